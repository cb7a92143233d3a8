// Stand-in for GSYVideoPlayer, which no registry serves: the standard controls on top of
// GSYVideoPlayer. Each state shows or hides the top and bottom bars, start button, loading view
// and cover (through setViewShowState, so subclasses can keep a bar shown). It has no icons or
// drag dialogs of its own: start icon, enlarge/shrink images and dialogs are left to subclasses.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Subclasses give their layout; the stand-in has none of its own. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getEnlargeImageRes() {
        return 0;
    }

    @Override
    public int getShrinkImageRes() {
        return 0;
    }

    @Override
    protected void updateStartImage() {
    }

    /** Parts the layout lacks are skipped, so setViewShowState never gets null. */
    private void show(View view, int visibility) {
        if (view != null) {
            setViewShowState(view, visibility);
        }
    }

    private void showWidgets(int bars, int start, int loading, int thumb) {
        show(mTopContainer, bars);
        show(mBottomContainer, bars);
        show(mStartButton, start);
        show(mLoadingProgressBar, loading);
        show(mThumbImageViewLayout, thumb);
    }

    @Override
    protected void changeUiToNormal() {
        showWidgets(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showWidgets(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showWidgets(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        showWidgets(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showWidgets(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        showWidgets(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        showWidgets(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void hideAllWidget() {
        show(mTopContainer, View.INVISIBLE);
        show(mBottomContainer, View.INVISIBLE);
        show(mStartButton, View.INVISIBLE);
    }

    /** No drag dialogs are shown, so there is nothing to dismiss. */
    protected void dismissProgressDialog() {
    }

    protected void dismissVolumeDialog() {
    }

    protected void dismissBrightnessDialog() {
    }
}
