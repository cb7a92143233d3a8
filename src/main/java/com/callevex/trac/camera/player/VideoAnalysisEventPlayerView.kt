/*
 * Extends the GSY standard player with event-based navigation, five-second skips, a spinner
 * overlay and a drawing board laid over the video. The constructor builds the spinner, starts the
 * progress timer and wires all controls, and the timer is cancelled on detach and recreated on
 * attach. `playFromEvents` stores the event times that the section buttons search against the
 * current position. It may also defer a seek in `pendingSeekPosition` until the state listener
 * first reports playing. Drawn paths live in the companion `pathList`, shared by every instance,
 * and are rescaled onto the board whenever it is redrawn.
 */
package com.callevex.trac.camera.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isPortrait
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CoverDrawPathBean
import com.callevex.trac.camera.startup.async.PlayStartUp
import com.callevex.trac.camera.view.CoverDrawBoard
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.animation.AnimationDecoderFactory
import app.animation.ApngAssetSource
import com.callevex.common.utils.Logger
import java.util.Timer
import java.util.TimerTask

class VideoAnalysisEventPlayerView : StandardGSYVideoPlayer {
    private val ivPlay = findViewById<ImageView>(R.id.iv_play)
    private val ivBackSection = findViewById<ImageView>(R.id.iv_back_section)
    private val ivNextSection = findViewById<ImageView>(R.id.iv_next_section)
    private val drawBoard = findViewById<CoverDrawBoard>(R.id.draw_board)

    private val loadingDrawable: ApngAssetSource =
        ApngAssetSource(context, "apng/icon_circle_white_loading.png")
    private val loadingAnimation: AnimationDecoderFactory = AnimationDecoderFactory(loadingDrawable)
    /**
     * Counts `onError` calls for the lifetime of this view; it gates automatic restarts.
     */
    private var errorCount = 0
    private lateinit var ivLoading: ImageView
    /**
     * Mirrors the board's drawing flag; `applyViewShowState` reads it to keep the bottom controls
     * shown while drawing.
     */
    private var canDraw = false
    private var progressTimer: Timer? = null
    var onPlayerStateListener: PlayerStateListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        GSYVideoType.setShowType(1)
        isShowDragProgressTextOnSeekBar = true// 设置是否显示滑动进度
        mDismissControlTime = 5000
        addLoadingView(context)
        startProgressTimer()
        bindControls()
    }

    /**
     * Event start times in milliseconds. The section buttons treat this list as ascending.
     */
    private var eventTimes: ArrayList<Long>? = null
    var onProgressChangeCallback: (() -> Unit)? = null
    private var pendingSeekPosition: Long? = null

    companion object {
        /**
         * Lives in the companion object, so every player instance reads and replaces the same
         * list.
         */
        var pathList = ArrayList<CoverDrawPathBean>()
    }

    interface PlayerStateListener {
        fun onStateChanged(status: Int)
    }

    fun isPlayingNow(): Boolean = isInPlayingState()

    val currentDuration: Long get() = currentPositionWhenPlaying
    val totalDuration: Long get() = duration

    private fun startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = Timer().apply {
                // Runs every 50 ms on the timer thread. `post` moves the callback onto the UI
                // thread, and nothing is posted while playback is not in a playing state.
                schedule(object : TimerTask() {
                    override fun run() {
                        if (isPlayingNow()) {
                            post {
                                onProgressChangeCallback?.invoke()
                            }
                        }
                    }
                }, 0, 50)
            }
        }
    }

    override fun seekTo(timeMs: Long) {
        // A target of exactly 0 is ignored apart from the log line. That is why the section
        // buttons' 0L fallback causes no seek, and why `playFromEvents` uses 1L for the start.
        if (timeMs != 0L) {
            super.seekTo(timeMs)
            // The listener receives 1001 when a seek starts and 1002 when it completes, in
            // addition to the player states forwarded from the state UI listener.
            onPlayerStateListener?.onStateChanged(1001)
            post { showLoading() }
        }
        Logger.info("VideoAnalysisEventPlayerView seekTo $timeMs")
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        onPlayerStateListener?.onStateChanged(1002)
        post { hideLoading() }
        Logger.info("VideoAnalysisEventPlayerView onSeekComplete ")
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        Logger.error("VideoAnalysisEventPlayerView player onError $what $extra")
        errorCount++
        if (errorCount <= 4) {
            startPlayLogic()
        }
    }

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
        if (what == 10008) {
            hideLoading()
        }
        Logger.debug("VideoAnalysisEventPlayerView onInfo $what")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After cancelling, the field is cleared so startProgressTimer creates a new timer on
        // reattach.
        progressTimer?.cancel()
        progressTimer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startProgressTimer()
    }

    override fun getLayoutId(): Int {
        return R.layout.video_analysis_event_layout_standard
    }

    private fun bindControls() {
        val backFiveView=findViewById<ImageView>(R.id.iv_back_five_second)
        backFiveView.setDebouncedClickListener {
            if (isInPlayingState()) {
                // At a position of 12000 ms this targets 7000 ms. The value is passed on as is,
                // without clamping.
                val seekTime=currentDuration-5*1000
                seekTo(seekTime)
                startDismissControlViewTimer()
            }
        }

        val nextFiveView=findViewById<ImageView>(R.id.iv_next_five_second)
        nextFiveView.setDebouncedClickListener {
            if (isInPlayingState()) {
                seekTo(currentDuration+5*1000)
                startDismissControlViewTimer()
            }
        }
        ivPlay.setDebouncedClickListener {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> pausePlay()
                CURRENT_STATE_PAUSE -> resumePlay()
                CURRENT_STATE_AUTO_COMPLETE,
                CURRENT_STATE_ERROR -> startPlayLogic()
                else -> resumePlay()
            }
            startDismissControlViewTimer()
        }
        ivBackSection.setDebouncedClickListener {
            // `takeWhile` stops at the first time not before the current position, so the last
            // kept element is the nearest earlier event. With [10000, 30000, 60000] at 35000 the
            // target is 30000. With no earlier event the result is 0L, which `seekTo` ignores.
            val startEvent = eventTimes?.takeWhile { it < currentDuration }?.lastOrNull() ?: 0L
            Logger.debug("VideoAnalysisEventPlayerView findLastEventStartTime $startEvent")
            seekTo(startEvent)
            startDismissControlViewTimer()
        }

        ivNextSection.setDebouncedClickListener {
            // Picks the first event strictly after the current position. With [10000, 30000,
            // 60000] at 35000 the target is 60000. When none exists the result is 0L, so no seek
            // happens.
            val startEvent = eventTimes?.find { it > currentDuration } ?: 0L
            Logger.debug("VideoAnalysisEventPlayerView findNextEventStartTime $startEvent")
            seekTo(startEvent)
            startDismissControlViewTimer()
        }
        setGSYStateUiListener {
            onPlayerStateListener?.onStateChanged(it)
            // The spinner is hidden only for playing, paused and completed states. Every other
            // state shows it.
            when (it) {
                CURRENT_STATE_PLAYING,
                CURRENT_STATE_PAUSE,
                CURRENT_STATE_AUTO_COMPLETE -> {
                    hideLoading()
                }

                else -> {
                    showLoading()
                }
            }
            if (it == CURRENT_STATE_PLAYING) {
                // The deferred seek runs the first time playback reports playing and is then
                // cleared, so later playing states do not seek again.
                pendingSeekPosition?.let { seekPosition ->
                    seekTo(seekPosition)
                    pendingSeekPosition = null
                }
            }
            Logger.debug("VideoAnalysisEventPlayerView setGSYStateUiListener $it")
        }
        drawBoard.setStarMoreViewVisible(false);
        drawBoard.canDraw = canDraw
        // The board is reset only in portrait. `setCanDraw` likewise only takes effect in
        // landscape.
        if (drawBoard.context.isPortrait()) {
            drawBoard.resetBoard()
        }
        // Posting defers the rescale until the board has been laid out, so its width and height
        // are real.
        drawBoard.post {
            redrawPaths(drawBoard)
        }
        drawBoard.onCoverDrawListener = object : CoverDrawBoard.OnCoverDrawListener {
            override fun onDrawStart() {

            }

            override fun onDrawStateChanged(isStartDraw: Boolean) {
                canDraw = isStartDraw
                // Forces the bottom container visible through `applyViewShowState`, which keeps it
                // shown while `canDraw` is true.
                applyViewShowState( mBottomContainer, View.VISIBLE)
            }

            override fun onDrawEnd() {
                // When a stroke ends, the shared list is replaced with the board's current path
                // list.
                pathList = drawBoard.mPathList
            }

        }

    }

    fun redrawCoverBoard() {
        drawBoard.post {
            redrawPaths(drawBoard)
        }
    }

    fun playFromEvents(
        timeDataList: ArrayList<Long>,
        isPlay: Boolean,
        isChooseEvent: Boolean?
    ) {
        eventTimes = timeDataList

        if (isPlay) {
            // An event seek uses the first stored time. Otherwise 1L is used instead of 0, since
            // `seekTo` drops a 0 target.
            val seekPos = if (isChooseEvent == true && timeDataList.isNotEmpty()) {
                timeDataList[0]
            } else {
                1L
            }

            // When already playing, the seek happens now and the progress bar is set by hand.
            // Otherwise playback starts and the seek waits for the playing state.
            if (isPlayingNow()) {
                seekTo(seekPos)
                // A percentage of the total duration. For example, 30000 of 120000 ms gives 25. An
                // unknown duration of 0 gives 0 instead of dividing by zero.
                val progress = if (totalDuration > 0) {
                    (seekPos * 1f / totalDuration * 100).toInt()
                } else {
                    0
                }
                mProgressBar.progress = progress
                // The seek was done directly, so any stale deferred seek is dropped.
                pendingSeekPosition = null
            } else {
                pendingSeekPosition = seekPos
                startPlayLogic()
            }
        }
    }

    private fun redrawPaths(drawBoard: CoverDrawBoard) {
        // Scales the shared paths to the board's current size before handing them to the board.
        val smoothedDrawPathList = CoverDrawBoard.rescalePaths(
            pathList, drawBoard.width, drawBoard.height
        )
        drawBoard.mPathList = smoothedDrawPathList
        drawBoard.invalidate()
    }

    fun setCanDraw(canDraw: Boolean) {
        val context = context
        if (context.isLandscape()) {
            this.canDraw = canDraw
            drawBoard.canDraw = canDraw
        }
    }

    fun setViewRoundCorner(radius: Float) {
        this.setRoundCornerOutlineFit(radius)
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)
        // Only the bottom container is routed through `applyViewShowState`; other views keep the
        // base behaviour.
        if (view == mBottomContainer) {
            applyViewShowState(view!!, visibility)
        }
    }

    // While drawing, the bottom controls stay visible
    private fun applyViewShowState(view: View, visibility: Int) {
        // When not playing, the container is always shown, whatever visibility was requested.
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

    override fun updateStartImage() {
        super.updateStartImage()
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            //播放状态,显示暂停
            ivPlay.setImageResource(R.drawable.video_analysis_start_icon)
        } else {
            //暂停状态,显示播放
            ivPlay.setImageResource(R.drawable.video_analysis_pause_icon)
        }
    }

    private fun addLoadingView(context: Context) {
        ivLoading = ImageView(context).also { loadingView ->
            val layoutParams =
                FrameLayout.LayoutParams(context.getDimensionOffset(R.dimen.dp45),
                    context.getDimensionOffset(R.dimen.dp45))
            loadingView.layoutParams = layoutParams
            // `gravity` is set after assignment but on the same params object, before `addView`,
            // so it is applied. The spinner stays centered over the video.
            layoutParams.gravity = Gravity.CENTER
            loadingView.setImageDrawable(loadingAnimation)
            addView(loadingView)
        }
    }

    private fun showLoading() {
        // The APNG animation runs only while the spinner is visible and is stopped when it is
        // hidden.
        loadingAnimation.start()
        ivLoading.setVisible()
    }

    private fun hideLoading() {
        loadingAnimation.stop()
        ivLoading.setGone()
    }

    fun pausePlay() {
        onVideoPause()
    }

    fun resumePlay() {
        onVideoResume()
    }

    fun clearPaths() {
        // Clears the list shared by all instances. The board keeps whatever it holds until the
        // next redraw.
        pathList.clear()
    }


    fun releaseVideo() {
        releaseVideos()
    }

    fun playUrl(url: String, title: String?) {
        PlayStartUp.configure(false)
        setUp(url, false, title)
        startPlayLogic()
    }
}
