// Stand-in for libpag (org.libpag), which no registry serves: a plain view that keeps its
// composition and, on play(), reports start and (unless it loops) end to its listeners on the main
// Looper after the file's duration times the repeat count. Nothing is drawn.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    private static final String ASSETS = "assets://";

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        /**
         * This stub never calls onAnimationRepeat or onAnimationUpdate, whereas libpag's PAGView
         * calls them on each repeat and each drawn frame.
         */
        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable endAnimation = new Runnable() {
        @Override
        public void run() {
            playing = false;
            progress = 1.0;
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationEnd(PAGView.this);
            }
        }
    };
    private PAGFile composition;
    private String path;
    private int repeatCount = 1;
    private double progress;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        this.path = composition == null ? null : composition.path();
        this.progress = 0;
    }

    /** Takes "assets://name" or a file path; returns whether the file exists. */
    public boolean setPath(String path) {
        this.path = path;
        if (path != null && path.startsWith(ASSETS)) {
            try {
                composition = PAGFile.Load(getContext().getAssets(), path.substring(ASSETS.length()));
                return true;
            } catch (IllegalArgumentException e) {
                composition = null;
                return false;
            }
        }
        // Here a file path is only checked for existence and the composition is left null; libpag
        // loads the file and makes it the composition.
        composition = null;
        return path != null && new java.io.File(path).exists();
    }

    public String getPath() {
        return path;
    }

    /** Zero or less loops forever. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public double getProgress() {
        return progress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        handler.removeCallbacks(endAnimation);
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PAGViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationStart(PAGView.this);
                }
            }
        });
        if (repeatCount > 0) {
            // Progress stays put while playing and becomes 1.0 only when endAnimation runs; libpag
            // advances it frame by frame.
            handler.postDelayed(endAnimation, PAGFile.DURATION_MS * repeatCount);
        }
    }

    public void stop() {
        handler.removeCallbacks(endAnimation);
        if (playing) {
            playing = false;
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCancel(this);
            }
        }
    }
}
