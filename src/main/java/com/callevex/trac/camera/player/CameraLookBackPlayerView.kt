/*
 * Plays back a recording by rebuilding the stream URL with a start time on every seek, so the
 * player's own position restarts at zero and seekOffset is added back to get the real time.
 * totalDuration, set by setPlayBackTimeMillSecond, is the 100% of the seek bar and the value used
 * to detect the end. Seek-bar drags reload the stream at once, while the 15-second step buttons
 * update the text and bar immediately and reload one second later. The seeking flag holds the
 * display at the target until the state listener reports PLAYING.
 */
package com.callevex.trac.camera.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.startup.async.PlayStartUp
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.view.CoverDrawBoard
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.wifi.WifiConnectUtil
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.text.SimpleDateFormat
import com.callevex.common.utils.Logger

class CameraLookBackPlayerView : StandardGSYVideoPlayer {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isShowDragProgressTextOnSeekBar = true
        initBindings()
    }

    constructor(context: Context) : this(context, null)

    companion object {
    }

    /**
     * Recording length in ms. It stays zero until setPlayBackTimeMillSecond runs, and every
     * percent-to-time conversion scales by it.
     */
    private var totalDuration: Long = 0L
    /**
     * Start time of the current stream; positions reported by the player are relative to this
     * value.
     */
    private var seekOffset: Long = 0L
    /**
     * Set when the computed time reaches totalDuration, and cleared only by setPlayUrl.
     */
    private var playEnded: Boolean = false
    /**
     * True from a step press until the state listener sees PLAYING. While true, the text stays at
     * seekOffset and player ticks don't move the seek bar.
     */
    private var seeking: Boolean = false
    /**
     * Mirrors the draw board state; while it is true during playback, the bottom bar is kept
     * visible.
     */
    private var canDraw = false

    private val centerTimeLayout = findViewById<LinearLayout>(R.id.ll_center_time)
    private val centerTimeText = findViewById<TextView>(R.id.tv_center_time)
    private val centerTimeArrow = findViewById<ImageView>(R.id.iv_center_time_arrow)
    /**
     * The previous drag preview time, compared against the next one to choose the arrow direction.
     */
    private var lastPosition = 0L
    override fun getLayoutId(): Int {
        return R.layout.camera_look_back_player_view
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending step reload so a detached view does not start a new stream.
        removeCallbacks(delaySeekStepRunnable)
    }


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (fromUser) {
            // Progress is a percent, so progress 25 with totalDuration 600000 previews 150000 ms.
            val seekTime = progress * totalDuration / 100
            showCenterTime(seekTime)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        mLoadingProgressBar.setGone()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
        val targetTime = seekBar.progress * totalDuration / 100
        // The new stream starts at the dropped position, which becomes the new seekOffset.
        setPlayUrl(targetTime)
        centerTimeLayout.setGone()
    }

    override fun clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_ERROR) {
            //如果播放结束了，同时有点击播放，就重头开始播放
            if (Math.abs(getCurrentPlayTime() - totalDuration) < 1500L) {
                setPlayUrl()
                return
            }
        }
        super.clickStartIcon()
    }

    private fun ignoreClick(view: View?) {
    }

    private fun showCenterTime(currentPosition: Long) {
        // The arrow keeps rotation 0 for forward movement and flips to 180 for backward or
        // unchanged time.
        if (currentPosition > lastPosition) {
            centerTimeArrow.rotation = 0f
        } else {
            centerTimeArrow.rotation = 180f
        }
        SpanUtils.with(centerTimeText)
            .append(CommonUtil.stringForTime(currentPosition))
            .append("/" + CommonUtil.stringForTime(totalDuration))
            .setClickSpan(context.getColorRes(R.color.common_color_388bff), false, this::ignoreClick)
            .create()
        centerTimeLayout.setVisible()
        lastPosition = currentPosition
    }

    private fun getCurrentPlayTime(): Long {
        return getCurrentPositionWhenPlaying() + seekOffset
    }

    private fun getCurrentTextViewTime() = try {
        // Folds "mm:ss" or "hh:mm:ss" into ms, so "01:30" gives (1*60+30)*1000 = 90000. Because
        // the parse starts from the displayed target, repeated step taps accumulate before any
        // reload. Unparsable text falls back to the real play time.
        mCurrentTimeTextView.text.toString().split(":").fold(0L) { acc, s -> acc * 60 + s.trim().toLong() } * 1000L
    } catch (e: Exception) {
        getCurrentPlayTime()
    }

    private fun setCurrentTimeTextView(currentTime: Long) {
        mCurrentTimeTextView.text = CommonUtil.stringForTime(currentTime)
    }

    /**
     * Left empty so that reloading at an offset does not zero the time and bar shown to the user.
     */
    override fun resetProgressAndTime() {
        // 进度和时间由 seekOffset 自行控制，这里不重置
    }

    /**
     * With the default of 0, the stream restarts from the beginning. seekOffset must be set before
     * the URL is built, because the URL uses it as startTime. Clearing playEnded lets
     * setProgressAndTime show live time again.
     */
    private fun setPlayUrl(time: Long = 0L) {
        PlayStartUp.configure(true)
        seekOffset = time
        Logger.log("lookPlayerView $time ")
        val url = WebSocketManager.buildPlaybackUrl(
            isPanoramic = false,
            startTime = seekOffset,
            endTime = totalDuration
        )
        setUp(url, false, "")
        startPlayLogic()
        playEnded = false
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 回放中不走调整进度、调整亮度、调整声音等
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        if (fromUser && isShowDragProgressTextOnSeekBar) {
            val totalTimeDuration = totalDuration
            // This replaces the base text with a time taken as a percent of totalDuration.
            val position = progress * totalTimeDuration / 100
            setCurrentTimeTextView(position)
        }
    }

    /**
     * Entry point for playback. It starts 15 s before the end, so 100000 gives 85000, and anything
     * of 15000 or less starts at 0.
     */
    fun setPlayBackTimeMillSecond(recordTimeMillSecond: Long) {
        // 保存传输过来的时长,用于拖动进度
        totalDuration = recordTimeMillSecond
        // 默认进度
        val rewind = 15 * 1000L
        val startTime = if (recordTimeMillSecond - rewind > 0) recordTimeMillSecond - rewind else 0L
        // 设置进度条时间
        setCurrentTimeTextView(startTime)
        mTotalTimeTextView.text = CommonUtil.stringForTime(totalDuration)
        // 设置默认的进度条
        setSeekBarProgress(startTime)
        // 拉流播放进度
        setPlayUrl(startTime)
    }

    override fun setProgressAndTime(
        progress: Long,
        secProgress: Long,
        currentTime: Long,
        totalTime: Long,
        forceChange: Boolean
    ) {
        // currentTime counts from the stream start, so seekOffset 30000 plus currentTime 5000
        // shows 35000. The sum is clamped to the total, and reaching it pauses and marks the end.
        // The text follows a fixed priority: the end first, then a pending step target, then any
        // positive time. A sum of zero leaves the text unchanged.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        //计算时间偏差，调整进度时用的是拉流从seekOffset时间开始播放，进度为0；
        //所以进度增长时的时间 = currentTime + seekOffset;
        var currentDuration = currentTime + seekOffset
        if (currentDuration > totalDuration) {
            currentDuration = totalDuration
        }
        if (currentDuration == totalDuration) {
            //播放完成要暂停一下
            onVideoPause()
            playEnded = true
        }
        if (playEnded) {
            // 播放结束，时间显示为总时长
            setCurrentTimeTextView(totalDuration)
        } else if (seeking) {
            // 步进跳转中，显示跳转的目标时间
            setCurrentTimeTextView(seekOffset)
        } else if (currentDuration > 0) {
            setCurrentTimeTextView(currentDuration)
        }
    }

    override fun setTextAndProgress(secProgress: Int, forceChange: Boolean) {
        // Restores the total text after the base call, then moves the bar to the real time unless
        // the user is dragging or a step reload is pending.
        super.setTextAndProgress(secProgress, forceChange)
        mTotalTimeTextView.text = CommonUtil.stringForTime(totalDuration)
        val currentPlayTime = getCurrentPositionWhenPlaying() + seekOffset
        if (!mTouchingProgressBar && !seeking) {
            setSeekBarProgress(currentPlayTime)
        }
    }

    private fun setSeekBarProgress(currentPosition: Long) {
        // A zero total is replaced with 1 to avoid dividing by zero. For example, 45000 of 90000
        // gives 50.
        val totalDuration = totalDuration.let {
            if (it == 0L) 1L else it
        }
        val progress = currentPosition * 100 / totalDuration
        mProgressBar.progress = progress.toInt()
    }

    override fun startPlayLogic() {
        // Binds the network before the base start and unbinds it 1 s later; a repeated start
        // restarts that 1 s delay.
        WifiConnectUtil.bindNetwork()
        super.startPlayLogic()
        removeCallbacks(delayClearBindNetworkRunnable)
        postDelayed(delayClearBindNetworkRunnable, 1000L)
    }

    private val delayClearBindNetworkRunnable = Runnable {
        WifiConnectUtil.unbindNetwork()
    }

    /**
     * Each step press reposts this runnable, so only the last press within 1 s reloads the stream,
     * at the accumulated seekOffset.
     */
    private val delaySeekStepRunnable = Runnable {
        setPlayUrl(seekOffset)
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)
        if (view == null) {
            return
        }
        //绘画模式下保持底部栏显示
        if (view == mBottomContainer) {
            updateBottomContainerVisibility(view, visibility)
            return
        }
    }

    private fun updateBottomContainerVisibility(view: View, visibility: Int) {
        // While playing, drawing forces the bar visible; otherwise the requested state applies.
        // When not playing, the bar is always visible.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (canDraw) {
                super.setViewShowState(view, View.VISIBLE)
            } else {
                super.setViewShowState(view, visibility)
            }
        } else {
            super.setViewShowState(view, View.VISIBLE)
        }
    }

    /**
     * Wires the step buttons, the state listener that ends seeking, the draw board callbacks and
     * the start button.
     */
    private fun initBindings() {
        findViewById<ImageView>(R.id.iv_next_second).let {
            it.setDebouncedClickListener { seekByStep(true) }
        }
        findViewById<ImageView>(R.id.iv_back_second).let {
            it.setDebouncedClickListener { seekByStep(false) }
        }
        setGSYStateUiListener {
            Logger.log("CameraLookBackPlayerView setGSYStateUiListener it")
            when (it) {
                // Only PLAYING is handled: the reloaded stream is running, so player ticks may
                // drive the display again.
                CURRENT_STATE_PLAYING -> {
                    seeking = false
                }
            }
        }
        findViewById<CoverDrawBoard?>(R.id.draw_board)?.let { drawBoard ->
            drawBoard.setStarMoreViewVisible(false)
            drawBoard.canDraw = canDraw
            drawBoard.onMoreViewClickListener = View.OnClickListener {
                LandLayoutVideo.getMenuListener()?.onMoreClick()
            }
            drawBoard.onStartViewClickListener = View.OnClickListener {
                LandLayoutVideo.getMenuListener()?.onStartClick()
            }
            drawBoard.onCoverDrawListener = (object : CoverDrawBoard.OnCoverDrawListener {

                override fun onDrawStart() {

                }

                override fun onDrawStateChanged(startDraw: Boolean) {
                    canDraw = startDraw
                    // Passing VISIBLE here only matters when not drawing; while drawing, the bar
                    // is forced visible anyway.
                    updateBottomContainerVisibility(mBottomContainer, VISIBLE)
                }

                override fun onDrawEnd() {

                }
            })
        }

        findViewById<ImageView?>(R.id.iv_new_start)?.let { img -> img.setDebouncedClickListener { clickStartIcon() } }
    }


    override fun updateStartImage() {
        super.updateStartImage()
        // Chooses the custom start icon after the base update, from the current state.
        val iv = findViewById<ImageView>(R.id.iv_new_start) ?: return
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            iv.setImageResource(R.drawable.video_white_pause_icon)
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            iv.setImageResource(R.drawable.video_click_error_selector)
        } else {
            iv.setImageResource(R.drawable.video_white_play_icon)
        }
    }

    /**
     * lastToastTime and lastForward throttle the step toasts.
     */
    private var lastToastTime = 0L
    private var lastForward: Boolean = false
    /**
     * The target is the displayed time plus or minus 15 s. Going forward past the end clamps to
     * totalDuration minus 1000, so text showing 00:50 with a total of 60000 gives 65000, which
     * becomes 59000. Going back below 0 clamps to 0.
     */
    private fun seekByStep(forward: Boolean) {
        val step = 15 * 1000L
        //先把seekBar的进度提示更新了，最后再一起改变进度
        val targetTime = if (forward) {
            getCurrentTextViewTime() + step
        } else {
            getCurrentTextViewTime() - step
        }.let {
            if (forward && it >= totalDuration) {
                totalDuration - 1000
            } else if (!forward && it < 0L) {
                0L
            } else {
                it
            }
        }
        seekOffset = targetTime
        //控制toast提示，避免显示太多提示
        if (forward != lastForward || TimeUtil.currentTimeMillis() - lastToastTime > 2000L) {
            if (forward) {
                CustomToastUtil.showToast(
                    context.getString(R.string.live_recording_forward_second),
                    CustomToastUtil.Type.NONE
                )
            } else {
                CustomToastUtil.showToast(
                    context.getString(R.string.live_recording_back_second),
                    CustomToastUtil.Type.NONE
                )
            }
            lastToastTime = TimeUtil.currentTimeMillis()
        }
        //先更新进度条中的文字
        setCurrentTimeTextView(seekOffset)
        //再更新进度条的移动
        setSeekBarProgress(seekOffset)
        lastForward = forward
        //最后再去拉流
        seeking = true
        removeCallbacks(delaySeekStepRunnable)
        postDelayed(delaySeekStepRunnable, 1000L)
        //重新开始计时退出控制ui时间
        startDismissControlViewTimer()
    }


}
