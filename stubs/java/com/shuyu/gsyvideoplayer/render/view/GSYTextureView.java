// Stand-in for GSYVideoPlayer, which no registry serves: the TextureView a player adds to its
// surface container; the fake engine draws nothing into it.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GSYTextureView extends TextureView {
    public GSYTextureView(Context context) {
        super(context);
    }

    public GSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
