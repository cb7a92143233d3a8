// Stand-in for GSYVideoPlayer, which no registry serves: told the progress (percent), buffered
// percent, position and duration (ms) on each progress tick while playing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
