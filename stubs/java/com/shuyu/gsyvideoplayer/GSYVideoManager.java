// Stand-in for GSYVideoPlayer, which no registry serves: one shared fake media engine that decodes
// nothing. A prepared URL becomes a 60 s media whose clock ticks every second (times the speed) on
// the main Looper: prepared, then progress ticks, then completion, told to the player view that
// prepared it. An empty URL fails with MEDIA_ERROR_UNKNOWN. Options and cache are kept, not used.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.List;

public class GSYVideoManager {
    /** Id of the full-window copy a player adds to its activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static final long MEDIA_DURATION_MS = 60_000L;
    private static final long TICK_MS = 1000L;

    private static GSYVideoManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GSYVideoPlayer mListener;
    private List<?> mOptionModelList;
    private boolean mNeedMute;
    private float mSpeed = 1f;
    private long mPosition;
    private long mDuration;
    private boolean mPlaying;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mPosition += (long) (TICK_MS * mSpeed);
            if (mPosition >= mDuration) {
                mPosition = mDuration;
                mPlaying = false;
                mListener.onBufferingUpdate(100);
                mListener.onAutoCompletion();
                return;
            }
            mListener.onBufferingUpdate(100);
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Closes the full-window player of the context's activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        View full = activity == null ? null : activity.findViewById(FULLSCREEN_ID);
        if (full instanceof GSYVideoPlayer) {
            ((GSYVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Stops the media; the player that held it goes back to its normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoPlayer listener = manager.mListener;
        manager.releaseMediaPlayer();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    public void setOptionModelList(List<?> optionModelList) {
        mOptionModelList = optionModelList;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    /** Nothing is cached by the fake engine. */
    public boolean cachePreview(Context context, File cacheDir, String url) {
        return false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public GSYVideoPlayer listener() {
        return mListener;
    }

    /** Hands the media to another view (the full-window copy and back). */
    public void setListener(GSYVideoPlayer listener) {
        mListener = listener;
    }

    public void prepare(GSYVideoPlayer listener, String url, float speed) {
        GSYVideoPlayer last = mListener;
        releaseMediaPlayer();
        if (last != null && last != listener) {
            last.onCompletion();
        }
        mListener = listener;
        mSpeed = speed;
        mHandler.post(() -> {
            if (mListener != listener) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                return;
            }
            mDuration = MEDIA_DURATION_MS;
            listener.onPrepared();
        });
    }

    public void start() {
        if (!mPlaying && mDuration > 0) {
            mPlaying = true;
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
    }

    public void seekTo(long position) {
        mPosition = Math.max(0, Math.min(position, mDuration));
        GSYVideoPlayer listener = mListener;
        mHandler.post(() -> {
            if (mListener == listener && listener != null) {
                listener.onSeekComplete();
            }
        });
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    public long getDuration() {
        return mDuration;
    }

    public void releaseMediaPlayer() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mPlaying = false;
        mPosition = 0;
        mDuration = 0;
    }
}
