// Stand-in for GSYVideoPlayer, which no registry serves: holds the view a player draws its video
// into.
package com.shuyu.gsyvideoplayer.render;

import android.view.View;

public class GSYRenderView {
    private final View mShowView;

    public GSYRenderView(View showView) {
        mShowView = showView;
    }

    public View getShowView() {
        return mShowView;
    }
}
