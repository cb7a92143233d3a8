/*
 * Wraps the GSY standard player with a drawing overlay, a speed picker, an error retry and a start
 * interceptor. setUpPlay builds the player options and may start playback. Its onPrepared callback
 * enables rotation and marks the player prepared, which onActivityConfigChanged checks before
 * resizing. Play, pause and release go through getCurPlay, so they reach the full-window copy
 * while one exists. Draw mode, paths, speed, video info and the menu listener sit in the
 * companion, where both copies read them. The host activity's lifecycle events reset them on
 * destroy.
 */
package com.callevex.trac.camera.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.CoverDrawPathBean
import com.callevex.trac.camera.dialog.ChoosePlaySpeedDialog
import com.callevex.trac.camera.startup.async.PlayStartUp
import com.callevex.trac.camera.view.CoverDrawBoard
import com.callevex.trac.camera.websocket.WebSocketManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.callevex.common.utils.Logger
import com.callevex.common.utils.ActivityUtil
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * Several fields live in the companion object, so the inline player and the full-window copy
 * created by startWindowFullscreen share draw mode, paths, speed, video info and the menu
 * listener. They are cleared on ON_DESTROY and when the inline view is detached.
 */
class LandLayoutVideo : StandardGSYVideoPlayer, LifecycleEventObserver {


    /**
     * Returns the full-window player while one exists, otherwise this inline view, so resumePlay,
     * pausePlay and releasePlayer act on whichever copy is showing.
     */
    private fun getCurPlay(): GSYVideoPlayer {
        return if (fullWindowPlayer != null) fullWindowPlayer
        else this
    }

    /**
     * 例外播放中断
     */
    private var interceptPlay: Boolean? = null

    /**
     * Null and false behave alike. Only true makes startPlayLogic and clickStartIcon run
     * canClickStartPlay instead of playing, and only when that callback is set.
     */
    fun setInterceptorPlay(interceptorPlay: Boolean?) {
        interceptPlay = interceptorPlay
    }

    //视频播放试图点击
    var clickPlayerViewCallBack: (() -> Unit)? = null

    /**
     * Receives every GSY UI state change, forwarded by the listener registered in initBind.
     */
    var onPlayStateCallBack: ((state: Int) -> Unit)? = null

    /**
     * 是否可以分发事件
     */
    private var linkScroll = false

    /**
     * When true, the inline player asks its parent not to intercept touches, so a scrolling
     * container does not take the gesture. The full-window copy ignores the flag.
     */
    fun setLinkScroll(linkScroll: Boolean) {
        this.linkScroll = linkScroll
    }

    //外部辅助的旋转，帮助全屏
    private var orientationUtils: OrientationUtils? = null

    /**
     * Set in onPrepared. Together with paused it gates the player resize in
     * onActivityConfigChanged.
     */
    private var prepared = false

    //从后台返回前台的时候不自动旋转
    private var paused = false

    /**
     * Runs in place of starting playback when interceptPlay is true. While this is null, playback
     * starts normally whatever interceptPlay holds.
     */
    var canClickStartPlay: (() -> Unit)? = null

    private lateinit var tvPlaySpeed: TextView

    private lateinit var ivFullScreen: ImageView

    // 错误
    private var errorCount = 0;

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
        Logger.info(" LandLayoutVideo player onInfo $what $extra")
    }

    /**
     * Errors are counted over the life of this view. The first four restart playback through
     * startPlayLogic, which can itself be diverted to canClickStartPlay. From the fifth error on,
     * only the log entry remains.
     */
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        Logger.error("LandLayoutVideo player onError $what $extra")
        errorCount++;
        if (errorCount <= 4) {
            startPlayLogic()
        }
    }

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {
        if (this.isInEditMode) {

        }
    }

    constructor(context: Context?) : super(context) {
        if (this.isInEditMode) {

        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (this.isInEditMode) {

        }
    }

    /**
     * Each instance set up here, inline or full-window, replaces currentInstance, which
     * updateCollectState uses. The speed label is filled from the shared playSpeed, so a
     * full-window copy shows the speed chosen inline.
     */
    override fun init(context: Context) {
        super.init(context)
        Companion.currentInstance = this
        tvPlaySpeed = findViewById<TextView>(R.id.tv_play_speed)
        ivFullScreen = findViewById(R.id.fullscreen)

        ivFullScreen.setScaleClickArea()
        setSpeedLabel()
        GSYVideoType.setShowType(1)
        updateTitle()
        initBind(context)
    }

    /**
     * The full-window copy inflates the landscape layout and the inline player the normal one.
     * Lookups later in this class are null-checked because a view may be absent from one of them.
     */
    override fun getLayoutId(): Int {
        return if (mIfCurrentIsFullscreen) R.layout.sample_video_land
        else R.layout.sample_video_normal
    }


    /**
     * Registers this view as a lifecycle observer only when it is hosted by a FragmentActivity;
     * onDetachedFromWindow removes it. The orientation helper starts disabled until onPrepared
     * enables it.
     */
    private fun initBind(context: Context) {

        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }

        if (context is Activity) {
            orientationUtils = OrientationUtils(context, this);
            orientationUtils?.setEnable(false);
            this.post {
                // Built after a post and assigned to the base class's gestureDetector field.
                // Double taps go to touchDoubleUp. Single taps toggle the UI unless a seek, volume
                // or brightness drag is active or the player is in the error state.
                gestureDetector = GestureDetector(
                    getContext().applicationContext,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            touchDoubleUp(e)
                            return super.onDoubleTap(e)
                        }

                        override fun onLongPress(e: MotionEvent) {
                            super.onLongPress(e)
                        }

                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            if (!mChangePosition && !mChangeVolume && !mBrightness && mCurrentState != CURRENT_STATE_ERROR
                            ) {
                                onClickUiToggle(e)
                            }
                            return super.onSingleTapConfirmed(e)
                        }
                    })
            }
        }
        // 全屏
        fullscreenButton.setOnClickListener { view -> startFullscreenWithDraw(false) }

        // 倍速
        tvPlaySpeed.setOnClickListener {
            // The dialog opens with the shared speed string. A chosen speed updates the shared
            // value, the player rate and the label, so a later setUpPlay or a full-window copy
            // keeps it.
            val dialog = ChoosePlaySpeedDialog.newInstance(playSpeed)
            dialog.onSpeedSelected = { speed ->
                playSpeed = speed
                setSpeed(speed.toFloat());
                setSpeedLabel()
            }
            dialog.show((context as FragmentActivity).supportFragmentManager)
        }
        // Forwards each state to onPlayStateCallBack before logging it.
        setGSYStateUiListener { state -> onPlayStateCallBack?.invoke(state);Logger.log("LandLayoutVideo player state $state") }
        val drawView = findViewById<CoverDrawBoard>(R.id.draw_board)
        if (drawView != null) {
            // Waits 300 ms to give the board time to be laid out. It then rescales the shared
            // paths to the board's width and height and redraws.
            drawView.postDelayed({
                val scaledPaths = CoverDrawBoard.rescalePaths(
                    pathList, drawView.width, drawView.height
                )
                drawView.mPathList = scaledPaths
                drawView.invalidate()
            }, 300)
            // Without video info the star and more views stay hidden. With it, their visibility
            // follows isShowCollectIcon, and the star shows as collected only when collectionState
            // is 1.
            cloudVideoInfo?.run {
                drawView.setStarMoreViewVisible(isShowCollectIcon)
                updateCollectState(collectionState == 1)
            } ?: drawView.setStarMoreViewVisible(false)

            // Drawing starts from the shared draw mode, so a full-window copy opened by
            // startFullscreenWithDraw(true) begins with drawing enabled.
            drawView.canDraw = drawMode
            // The menu listener is looked up when the tap happens, so a listener set after this
            // point still receives it.
            drawView.onMoreViewClickListener = View.OnClickListener { view -> menuClickListener?.onMoreClick() }
            drawView.onStartViewClickListener = View.OnClickListener { view -> menuClickListener?.onStartClick() }

            drawView.onCoverDrawListener = (object : CoverDrawBoard.OnCoverDrawListener {
                override fun onDrawStart() {

                }

                // Stores the new mode in the shared flag and re-applies both bars. While drawing,
                // applyViewShowState keeps them visible.
                override fun onDrawStateChanged(startDraw: Boolean) {
                    drawMode = startDraw
                    applyViewShowState(mTopContainer, View.VISIBLE)
                    applyViewShowState(mBottomContainer, View.VISIBLE)
                }

                // Replaces the shared list with the board's own list, so boards set up later, and
                // draw_normal_board on a return to portrait, rescale these paths.
                override fun onDrawEnd() {
                    pathList = drawView.mPathList
                }
            })
        }
        findViewById<CoverDrawBoard>(R.id.draw_normal_board)?.resetBoard()
        // The custom start icon goes through clickStartIcon, so the same interception rule applies
        // to it.
        findViewById<ImageView>(R.id.iv_new_start)?.let { it.setDebouncedClickListener {
            clickStartIcon()
        } }
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.custom_shrink
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.custom_enlarge
    }

    /**
     * 如果移动端属于全屏模式，则横竖屏切换后，设置StandardGSYVideoPlayer的大小尺寸。
     */
    fun onActivityConfigChanged(activity: Activity?, newConfig: Configuration?) {
        // On a return to portrait, the inline board's paths are rescaled to its size after 300 ms.
        // The player is resized only when it is prepared and not paused. The speed label is
        // refreshed in every case.
        ActivityUtil.applyLayout(activity)
        if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val drawView = findViewById<CoverDrawBoard>(R.id.draw_normal_board)
            if (drawView != null) {
                drawView!!.postDelayed({
                    val scaledPaths = CoverDrawBoard.rescalePaths(
                        pathList, drawView.width, drawView.height
                    )
                    drawView.mPathList = scaledPaths
                    drawView.invalidate()
                }, 300)
            }
        }

        // 处于播放状态才能横竖屏切换
        if (prepared && !paused) {
            onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
        setSpeedLabel()
    }

    /**
     * 退出全屏
     */
    fun backFromFullscreen(): Boolean {
        // Returns the orientation to portrait, then asks the GSY manager to remove the full-window
        // player. The returned flag is that call's result.
        orientationUtils?.backToProtVideo()
        return com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addObserver in initBind, so a detached view no longer receives lifecycle
        // events. The shared state is reset first, since ON_DESTROY will not reach this view.
        if (context is FragmentActivity) {
            if (!mIfCurrentIsFullscreen) {
                onStateChanged(context as FragmentActivity, Lifecycle.Event.ON_DESTROY)
            } else if (currentInstance === this) {
                currentInstance = null
            }
            (context as FragmentActivity).lifecycle.removeObserver(this)
        }
    }

    /**
     * 设置播放URL
     *
     * @param playUrl           播放url
     * @param startPlay         是否立即开始播放
     * @param coverUrl          封面图url
     * @param videoInfBean      视频信息
     */
    fun setUpPlay(
        playUrl: String?,
        startPlay: Boolean = false,
        coverUrl: String? = null,
        videoInfBean: CloudVideoInfoBean? = null,
    ) {
        // The bean is shared, so the title, star and menu state of a later full-window copy come
        // from it. Null hides the star and more views there.
        cloudVideoInfo = videoInfBean
        PlayStartUp.configure(false)

        // A new cover view is created on each call. The default image is shown without a URL and
        // also serves as the placeholder while the URL loads.
        val coverImage = ImageView(context)
        coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
        if (coverUrl != null) coverImage.loadUrlImage(coverUrl, R.drawable.default_device_video_image)
        else coverImage.loadResImage(R.drawable.default_device_video_image)

        // 设置播放
        setSpeed(playSpeed.toFloat())

        val video = this
        // Auto-rotation and full screen by video size are off, so rotation happens only through
        // the orientation helper once onPrepared enables it. The URL plays without caching.
        val gsyVideoOption = GSYVideoOptionBuilder().setThumbPlay(true).setThumbImageView(coverImage)
            .setIsTouchWiget(true).setRotateViewAuto(false).setLockLand(false)
            .setShowDragProgressTextOnSeekBar(true).setAutoFullWithSize(false)
            .setShowFullAnimation(false).setNeedLockFull(true).setUrl(playUrl).setCacheWithPlay(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onStartPrepared(url: String, vararg objects: Any) {
                    super.onStartPrepared(url, *objects)
                }

                override fun onClickResume(url: String, vararg objects: Any) {
                    super.onClickResume(url, *objects)
                }

                // Enables the orientation helper according to isRotateWithSystem and marks this
                // view prepared.
                override fun onPrepared(url: String, vararg objects: Any) {
                    Debuger.printfError("***** onPrepared **** " + objects[0])
                    Debuger.printfError("***** onPrepared **** " + objects[1])
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils!!.isEnable = isRotateWithSystem
                    video.prepared = true
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    Debuger.printfError("***** onEnterFullscreen **** " + objects[0])
                    Debuger.printfError("***** onEnterFullscreen **** " + objects[1])
                }

                // Clears the shared draw mode, so the next full-window copy starts without drawing
                // unless startFullscreenWithDraw(true) sets it. The orientation then returns to
                // portrait.
                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    drawMode = false
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0])
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1])
                    orientationUtils?.backToProtVideo()
                }
            }).setLockClickListener { view, lock ->
                orientationUtils?.setEnable(!lock)

            }.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                Debuger.printfLog(" progress $progress secProgress $secProgress currentPosition $currentPosition duration $duration")
            }.build(this)

        // Clears interception first, so this start is not diverted to canClickStartPlay.
        if (startPlay) {
            setInterceptorPlay(false)
            startPlayLogic()
        }
    }

    /**
     * Fills the placeholder string with the shared speed string, for example "1" before any
     * choice.
     */
    private fun setSpeedLabel() {
        tvPlaySpeed.text =
            String.format(context.getString(R.string.player_set_speed_place_holder), playSpeed)
    }

    /**
     * Asks for confirmation only for URLs starting with http, with the Wi-Fi tip on and no cached
     * preview. Even then it asks only when the web socket is connected without an IP, or when
     * Wi-Fi is not connected. Local or cached sources never ask.
     */
    override fun isShowNetConfirm(): Boolean {
        val isNetUrl = mOriginUrl.startsWith("http") || mOriginUrl.startsWith("https")
        val cachePreview = this.getGSYVideoManager().cachePreview(
            mContext.applicationContext, mCachePath, mOriginUrl
        )
        if (isNetUrl && mNeedShowWifiTip && !cachePreview) {
            return (WebSocketManager.isConnect() && !WebSocketManager.hasIp()) ||
                    !CommonUtil.isWifiConnected(context)
        }
        return false
    }

    /**
     * 播放
     */
    fun resumePlay() {
        // Clearing paused lets configuration changes resize the player again.
        getCurPlay().onVideoResume(false)
        orientationUtils?.setIsPause(false)
        paused = false
    }

    /**
     * 停止
     */
    fun releasePlayer() {
        // Releases whichever copy is showing, then detaches the orientation helper's listener.
        getCurPlay().release()
        orientationUtils?.releaseListener()
    }

    /**
     * 暂停
     */
    fun pausePlay() {
        // Setting paused blocks the resize in onActivityConfigChanged until resumePlay runs.
        getCurPlay().onVideoPause()
        orientationUtils?.setIsPause(true)
        paused = true
    }

    /**
     * Only the full-window copy shows the title, and nothing changes without video info.
     */
    fun updateTitle() {
        cloudVideoInfo?.let {
            if (mIfCurrentIsFullscreen) {
                val titleV = findViewById<TextView>(R.id.title)
                titleV.text = it.videoTitle;
            }
        }
    }

    /**
     * 收藏状态
     */
    fun updateCollectState(isCollect: Boolean) {
        // Goes through currentInstance, the most recently set-up player, so a call on the inline
        // view reaches the full-window copy's board while it exists. Nothing happens when there is
        // no instance or no board.
        currentInstance?.findViewById<CoverDrawBoard>(R.id.draw_board)?.setStarViewCollect(isCollect)
    }

    /**
     * The base rule is applied first. Only the top and bottom bars are then re-applied through
     * applyViewShowState.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)
        if (view == mBottomContainer || view == mTopContainer) {
            applyViewShowState(view as View, visibility)
        }
    }

    /**
     * While playing, the bars follow the requested visibility unless drawing is on, and then they
     * stay visible. In any other state they are always shown. For example, a hide request during
     * playback without drawing hides them, but the same request while paused leaves them visible.
     */
    private fun applyViewShowState(view: View, visibility: Int) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (drawMode) {
                super.setViewShowState(view, View.VISIBLE)
            } else {
                super.setViewShowState(view, visibility)
            }
        } else {
            super.setViewShowState(view, View.VISIBLE)
        }
    }


    /**
     * After completion, the shown time and progress are reset to zero, here and in
     * changeUiToCompleteShow.
     */
    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setTextAndProgress(0, true)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setTextAndProgress(0, true)
    }

    /**
     * With a callback set and interception on, no playback starts and the callback runs instead.
     * This also applies to the retries from onError.
     */
    override fun startPlayLogic() {
        if (canClickStartPlay != null && interceptPlay == true) {
            canClickStartPlay?.invoke()
            return;
        }
        super.startPlayLogic()
    }

    /**
     * Uses the same interception rule as startPlayLogic, so the play button and the custom start
     * icon behave alike.
     */
    override fun clickStartIcon() {
        if (canClickStartPlay != null && interceptPlay == true) {
            canClickStartPlay?.invoke()
            return;
        }
        super.clickStartIcon()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 如果是全屏状态 不拦截事件
        if (linkScroll && !isIfCurrentIsFullscreen()) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Dismisses the progress, volume and brightness dialogs of the player passed in before the
     * base class restores the inline view. Network state listening then restarts.
     */
    override fun resolveNormalVideoShow(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        val player = gsyVideoPlayer as LandLayoutVideo
        player.dismissProgressDialog()
        player.dismissVolumeDialog()
        player.dismissBrightnessDialog()
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        listenerNetWorkState()
    }

    /**
     * Reports every touch-down to clickPlayerViewCallBack before normal dispatch, including
     * touches that child views later consume.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                clickPlayerViewCallBack?.invoke()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 全屏，自动旋转
     * */
    fun startFullscreenWithDraw(drawModel: Boolean) {
        // Sets the shared draw mode before the copy is created, so its board starts drawing or
        // not. The orientation helper rotates by click before the full-window copy opens.
        drawMode = drawModel
        orientationUtils!!.resolveByClick()
        startWindowFullscreen(context, false, true)
    }

    /**
     * Swaps the custom start icon by state: pause while playing, the error selector on error, and
     * play otherwise.
     */
    override fun updateStartImage() {
        super.updateStartImage()
        val startButton = findViewById<ImageView>(R.id.iv_new_start)
        if (startButton != null) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    startButton.setImageResource(R.drawable.video_white_pause_icon)
                }

                CURRENT_STATE_ERROR -> {
                    startButton.setImageResource(R.drawable.video_click_error_selector)
                }

                else -> {
                    startButton.setImageResource(R.drawable.video_white_play_icon)
                }
            }
        }
    }


    /**
     * Resets every shared field to its default on destroy. The path list is cleared in place, so a
     * board holding that same list object also loses its paths.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // 重置变量
                playSpeed = "1"
                drawMode = false
                cloudVideoInfo = null
                menuClickListener = null
                currentInstance = null
                pathList.clear()
            }

            else -> {

            }
        }
    }

    /**
     * Receives the more and start taps from the draw board through the shared listener.
     */
    interface MenuClickListener {
        fun onMoreClick()

        fun onStartClick()
    }


    companion object {
        /**
         * Points to the most recently set-up player. It is cleared on destroy, on detach of the
         * inline view, or on detach of a full-window copy that still holds it.
         */
        private var currentInstance: LandLayoutVideo? = null

        private var cloudVideoInfo: CloudVideoInfoBean? = null

        private var drawMode: Boolean = false

        private var menuClickListener: MenuClickListener? = null

        private var playSpeed = "1"

        /**
         * Holds the drawn paths shared by the inline and full-window boards. Each board rescales
         * them to its own size after layout.
         */
        private var pathList = arrayListOf<CoverDrawPathBean>()
        fun getMenuListener(): MenuClickListener? {
            return menuClickListener
        }

        /**
         * A single listener is stored for all instances. It stays set until ON_DESTROY or the
         * inline view's detach clears it.
         */
        fun setOnMenClickListener(menuClickListener: MenuClickListener?) {
            Companion.menuClickListener = menuClickListener
        }
    }

}
