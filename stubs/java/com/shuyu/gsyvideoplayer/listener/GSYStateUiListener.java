// Stand-in for GSYVideoPlayer, which no registry serves: told each CURRENT_STATE_* a player enters.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
