/*
 * Compound view that keeps a video player and an event seek bar in step in both directions. Player
 * progress pushes the current position into the seek bar, and a seek on the bar moves the player.
 * An expand button toggles a flag, swaps its icon, reports the new state and redraws the player's
 * cover board. The other public methods forward directly to either the player or the seek bar.
 */
package com.callevex.trac.camera.player

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.databinding.VideoAnalysisSeekbarEventPlayerViewBinding

class VideoAnalysisSeekBarEventPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding = VideoAnalysisSeekbarEventPlayerViewBinding.inflate(context.inflater, this, true)
    private var expanded = false
    /**
     * Receives the new expanded state after each toggle; nothing is sent while it is null.
     */
    var onExpandCallBack: ((Boolean) -> Unit) ?= null

    init {
        // Overrides the false initializer, so the first click collapses the view and shows the
        // left icon.
        expanded = true
        initListeners()
    }

    fun initListeners() {
        // On every progress change, the player's current position is read back and pushed into the
        // seek bar.
        binding.playerView.onProgressChangeCallback = {
            setSeekBarPosition(getCurrentDuration())
        }
        // The position chosen on the bar is passed straight to the player.
        binding.playerSeekbar.onSeekBarCallBack = {
            binding.playerView.seekTo(it)
        }
        binding.ivExpand?.setDebouncedClickListener {
            expanded = !expanded
            if (expanded) {
                binding.ivExpand.setImageResource(R.drawable.ic_horn_right_w)
            } else {
                binding.ivExpand.setImageResource(R.drawable.ic_horn_left_w)
            }
            onExpandCallBack?.invoke(expanded)
            // The cover board is redrawn after every toggle, in both directions.
            binding.playerView.redrawCoverBoard()
        }
    }

    private fun setSeekBarPosition(currentPosition: Long) {
        binding.playerSeekbar.setSeekBarPosition(currentPosition)
    }

    /**
     * 暂停视频
     */
    fun pause() {
        binding.playerView.onVideoPause()
    }

    /**
     *  获取当前播放位置
     *  return 当前播放时间点 - long 时间点
     */
    fun getCurrentDuration() = binding.playerView.currentDuration

    /**
     * 获取视频总时长
     */
    fun getTotalDuration() = binding.playerView.totalDuration

    /**
     * 重置界面
     */
    fun reset() {
        // Only the player is released; the seek bar keeps its position until resetSeekBar is
        // called.
        binding.playerView.releaseVideo()
    }

    /**
     * 精确定位到指定时间点
     * @param position 定位的时间点
     */
    fun seekTo(position: Long) {
        binding.playerView.seekTo(position)
    }

    /**
     * Both arguments default to null and reach the seek bar unchanged.
     */
    fun setEventData(dataList: ArrayList<ActionEventBean>? = null, homeTeamId: Long? = null) {
        binding.playerSeekbar.setData(dataList, homeTeamId)
    }

    fun showEvents(
        timeDataList: ArrayList<Long>,
        isPlay: Boolean = false,
        isChooseEvent: Boolean = false
    ) {
        binding.playerView.playFromEvents(timeDataList, isPlay, isChooseEvent)
    }

    fun resetSeekBar() {
        binding.playerSeekbar.scrollToPosition(0, false)
    }

    fun setVideoUrl(url: String, title: String?) {
        binding.playerView.playUrl(url, title)
    }

    fun setCanDraw(canDraw: Boolean) {
        binding.playerView.setCanDraw(canDraw)
    }

    /**
     * Assigning replaces any listener set earlier.
     */
    fun setOnPlayerStateListener(onPlayerStateListener: VideoAnalysisEventPlayerView.PlayerStateListener) {
        binding.playerView.onPlayerStateListener = onPlayerStateListener
    }


    fun applyGameMode() {
        // Only the seek bar changes; the player is left as it is.
        binding.playerSeekbar.enableCompactMode()
    }

    /**
     * The seek bar's length is set here and is not taken from getTotalDuration.
     */
    fun setVideoTotalDuration(totalDuration: Long) {
        binding.playerSeekbar.setVideoTotalDuration(totalDuration)
    }

    fun setViewRoundCorner(radius: Float) {
        binding.playerView.setViewRoundCorner(radius)
    }

    fun release() {
        // Clears only the drawn paths; the video itself is released by reset.
        binding.playerView.clearPaths()
    }

    companion object
}
