// Stand-in for GSYVideoPlayer, which no registry serves: the global scale type and render type;
// kept, but the fake engine draws nothing, so they change no layout.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_MATCH_FULL = -4;
    public static final int TEXTURE = 0;

    private static int sShowType = 0;
    private static int sRenderType = TEXTURE;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }
}
