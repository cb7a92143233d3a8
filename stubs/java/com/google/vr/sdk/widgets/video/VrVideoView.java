// Stand-in for the Google VR SDK video widget (com.google.vr.sdk.widgets.video), which no registry
// serves: a renderer stand-in that shows nothing. A loaded video lasts 10 s; while playing, the
// position advances one second per frame tick on the main Looper, each tick reported as a new
// frame, and the end is reported as completion.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The URI's content and the options are ignored, so every load succeeds and onLoadError is never
 * called. The display-mode and button setters only store values. One frame Runnable on this view's
 * queue drives playback through the shared playing, position and duration fields. pauseRendering
 * stops its ticks but leaves playing true, so resumeRendering can restart them.
 */
public class VrVideoView extends FrameLayout {
    private static final long DURATION_MS = 10000L;
    private static final long FRAME_MS = 1000L;

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int TYPE_MONO = 1;
        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(position + FRAME_MS, duration);
            if (listener != null) {
                listener.onNewFrame();
            }
            if (position >= duration) {
                playing = false;
                if (listener != null) {
                    listener.onCompletion();
                }
            } else {
                postDelayed(this, FRAME_MS);
            }
        }
    };
    private VrVideoEventListener listener;
    private Uri uri;
    private int displayMode;
    private boolean fullscreenButtonEnabled = true;
    private boolean infoButtonEnabled = true;
    private boolean stereoModeButtonEnabled = true;
    private boolean transitionViewEnabled = true;
    private boolean playing;
    private long position;
    private long duration;

    public VrVideoView(Context context) {
        super(context);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
        this.fullscreenButtonEnabled = enabled;
    }

    public void setInfoButtonEnabled(boolean enabled) {
        this.infoButtonEnabled = enabled;
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
        this.stereoModeButtonEnabled = enabled;
    }

    public void setTransitionViewEnabled(boolean enabled) {
        this.transitionViewEnabled = enabled;
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    /** Loads the video and starts playing it, as the widget does. */
    public void loadVideo(Uri uri, Options options) {
        this.uri = uri;
        this.position = 0;
        this.duration = DURATION_MS;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadSuccess();
                }
                playVideo();
            }
        });
    }

    public void playVideo() {
        if (duration == 0 || playing) {
            return;
        }
        playing = true;
        postDelayed(frame, FRAME_MS);
    }

    public void pauseVideo() {
        playing = false;
        removeCallbacks(frame);
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, Math.min(positionMs, duration));
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void pauseRendering() {
        removeCallbacks(frame);
    }

    public void resumeRendering() {
        if (playing) {
            removeCallbacks(frame);
            postDelayed(frame, FRAME_MS);
        }
    }

    public void shutdown() {
        playing = false;
        removeCallbacks(frame);
        listener = null;
    }
}
