/*
 * Shows a live camera preview on top of GSY's standard video player and keeps it playing. The
 * constructor reads the XML flags first, then builds the loading overlay, the state listener, a
 * gradient strip and the model and full-screen buttons. setPlayUrl starts playback and a 6 s retry
 * timer, and startPlayLogic binds the network only for about a second around each start. GSY state
 * changes are turned into PlayListener callbacks and show or hide the loading overlay. The
 * released flag is set by startPlayLogic and stopAndRelease, and the retry runnable reads it to
 * decide whether to restart.
 */
package com.callevex.trac.camera.player.playmanager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.animation.AnimationDecoderFactory
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.CameraModelSwitchLayoutBinding
import com.callevex.trac.camera.dialog.ChoosePlayerModelDialog
import com.callevex.trac.camera.player.PlayListener
import com.callevex.trac.camera.player.PlayListenable
import com.callevex.trac.camera.startup.async.PlayStartUp
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.wifi.WifiConnectUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.callevex.common.utils.Logger
import java.util.Timer
import java.util.TimerTask

/**
 * 直播播放器
 */
class CameraPreviewPlayerView : StandardGSYVideoPlayer, PlayListenable {

    companion object

    /**
     * Stream model index. 0 shows the standard label and any other value shows the VR label. Only
     * 1 asks buildRealtimeUrl for the VR stream. The dialog callback changes it.
     */
    private var playModel = 0

    private var playListener: PlayListener? = null
    private var retryTimer: Timer? = null
    /**
     * Stays null until the first startPlayLogic. RetryPlayRunnable restarts only when this is
     * exactly false, so timer ticks before any start or after stopAndRelease only hide the loading
     * overlay.
     */
    private var released: Boolean? = null

    /**
     * These are nullable because readAttributes fills them through a safe call. They are tested
     * with == true or == false, so null counts as neither.
     */
    private var showSwitchButton: Boolean? = false
    private var showFullScreenButton: Boolean? = false
    private var keepScreenOn: Boolean? = false
    private lateinit var ivLoading: ImageView

    /**
     * startPlayLogic posts this 1000 ms after each start, which unbinds the network that it bound
     * just before.
     */
    private val delayClearBindNetworkRunnable = Runnable {
        WifiConnectUtil.unbindNetwork()
    }

    private val apngDrawable = AssetStreamLoader(context, "apng/icon_special_white_loading.png")

    private val loadingAnimator = AnimationDecoderFactory(apngDrawable)

    constructor(context: Context) : this(context, null)

    /**
     * readAttributes must run first, because addBackgroundView and addSwitchStreamButtonView read
     * the flags it sets. In edit mode the method returns early, so ivLoading is never assigned.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) return
        readAttributes(context, attrs)
        addLoadingView(context)
        bindGSYStateListener()
        addBackgroundView(context)
        addSwitchStreamButtonView(context)
    }

    override val currentPosition: Long
        get() = currentPositionWhenPlaying

    /**
     * A frame is returned only when the render view is a GSYTextureView; any other render view
     * gives null.
     */
    fun getCurrentBitmap(): Bitmap? {
        val view = renderProxy?.showView
        return if (view is GSYTextureView) view.getBitmap() else null
    }

    override fun getLayoutId(): Int {
        return R.layout.empty_normal_control_video
    }

    override val playerView: View
        get() = this


    /**
     * stopAndRelease cancels the timer again; cancelling here first stops any tick that is already
     * scheduled before the release happens.
     */
    override fun onDetachedFromWindow() {
        cancelRetryTimer()
        stopAndRelease()
        super.onDetachedFromWindow()
    }

    /**
     * This is left empty, so no base-class handling runs on a transient audio loss.
     */
    override fun onLossTransientAudio() {

    }

    private fun showLoading() {
        loadingAnimator.start()
        ivLoading.setVisible()
    }

    private fun hideLoading() {
        loadingAnimator.stop()
        ivLoading.setGone()
    }

    /**
     * The loading image is 100 dp wide, as tall as its content and centred. It starts hidden.
     */
    private fun addLoadingView(context: Context) {
        val loadingView = ImageView(context)
        val lp = FrameLayout.LayoutParams(context.getDimensionOffset(R.dimen.dp100), FrameLayout.LayoutParams.WRAP_CONTENT)
        loadingView.layoutParams = lp
        lp.gravity = Gravity.CENTER
        ivLoading = loadingView

        loadingView.setImageDrawable(loadingAnimator)
        addView(ivLoading)
        hideLoading()
    }

    private fun addSwitchStreamButtonView(context: Context) {
        // The layout is attached to this view and added after the gradient strip, so the buttons
        // draw above it.
        val viewBinding = CameraModelSwitchLayoutBinding.inflate(context.inflater, this, true)
        viewBinding.tvModel.setVisibleIf(showSwitchButton == true)
        // The dialog needs the activity's supportFragmentManager. For any other context the label
        // can still be visible, but it has no click handler and no text set here.
        if (showSwitchButton == true && context is FragmentActivity) {
            viewBinding.tvModel.setDebouncedClickListener {
                ChoosePlayerModelDialog.newInstance(playModel).apply {
                    onModelSelected = { index: Int ->
                        if (index != playModel) {
                            // The stream restarts only when the choice changes. The index is
                            // passed in explicitly because playModel is updated only after this
                            // call.
                            startPlayModel(index)
                        }
                        playModel = index

                        setModelText(viewBinding.tvModel, index)
                    }
                }.show(context.supportFragmentManager)
            }
            setModelText(viewBinding.tvModel, playModel)
        }
        viewBinding.ivFullScreen.setVisibleIf(showFullScreenButton == true)

        // This listener is attached even when the button is hidden. It passes the current
        // playModel under "int_key".
        viewBinding.ivFullScreen.setDebouncedClickListener {
            RouteNavigator.navigate("/camera/camera_preview_full_screen_activity", "int_key", playModel)
        }
    }

    /**
     * This is a full-width strip, 42 dp tall, with a gradient from 50% black to transparent. It is
     * added only when at least one button is shown and the context is a FragmentActivity.
     */
    private fun addBackgroundView(context: Context) {
        if (showSwitchButton == true || showFullScreenButton == true) {
            if (context is FragmentActivity) {
                val backgroundView = View(context)
                backgroundView.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, context.getDimensionOffset(R.dimen.dp42))
                val drawable: Drawable = DrawableCreator.Builder()
                    .setGradientColor(context.getColor(R.color.common_alpha_50_color_000000), context.getColor(R.color.common_color_alpha_0_000000))
                    .build()
                backgroundView.background = drawable
                addView(backgroundView)
            }

        }

    }

    override fun setPlayListener(listener: PlayListener) {
        playListener = listener
    }

    override fun setSpeed(speed: Float) {
        setSpeedPlaying(speed, true)
    }

    /**
     * The old pending unbind is removed before the new one is posted, so only one is queued. With
     * repeated starts (for example a retry every 6 s), the unbind happens 1 s after the latest
     * start.
     */
    override fun startPlayLogic() {

        released = false
        showLoading()

        WifiConnectUtil.bindNetwork()

        super.startPlayLogic()
        removeCallbacks(delayClearBindNetworkRunnable)

        postDelayed(delayClearBindNetworkRunnable, 1000)
    }

    override fun bindGSYStateListener() {
        // PREPAREING and PLAYING_BUFFERING_START both report onSeek. PLAYING reports onPlay and
        // hides the loader. PAUSE reports onPause. AUTO_COMPLETE reports onComplete. ERROR hides
        // the loader and reports onStop. Any other state is ignored.
        setGSYStateUiListener { state: Int ->
            Logger.d("CustomVideoPlayerView setGSYStateUiListener $state")
            when (state) {
                CURRENT_STATE_PREPAREING -> {
                    playListener?.onSeek()

                    showLoading()
                }
                CURRENT_STATE_PLAYING -> {
                    // Mute is reapplied each time playback reaches PLAYING, but only when
                    // keepScreenOn is exactly false.
                    if (keepScreenOn == false) {
                        GSYVideoManager.instance().setNeedMute(true)
                    }
                    playListener?.onPlay()

                    hideLoading()
                }
                CURRENT_STATE_PLAYING_BUFFERING_START -> {
                    playListener?.onSeek()
                }

                CURRENT_STATE_PAUSE -> {
                    playListener?.onPause()
                }

                CURRENT_STATE_AUTO_COMPLETE -> {
                    playListener?.onComplete()

                    hideLoading()
                }

                CURRENT_STATE_ERROR -> {
                    hideLoading()

                    playListener?.onStop()
                }
            }
        }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下面
        mChangePosition = false
        //不给触摸音量，如果需要，屏蔽下面
        mChangeVolume = false
        //不给触摸亮度，如果需要，屏蔽下面
        mBrightness = false
    }

    // Every 6 s, restarts playback when the socket is connected but nothing is playing
    private fun startRetryPlayTimer() {
        // Cancelling first stops repeated setPlayUrl calls from stacking timers. The first tick
        // comes after 6000 ms. Ticks run on the Timer thread, so each one posts the check to the
        // UI thread.
        cancelRetryTimer()
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                Logger.i("CustomVideoPlayerView startRetryPlayTimer checkPlayStatus $mCurrentState ${isPlayingNow()}")
                post(RetryPlayRunnable(this@CameraPreviewPlayerView))
            }
        }, 6000, 6000)
    }

    private fun cancelRetryTimer() {
        // A cancelled Timer can't be scheduled again, which is why startRetryPlayTimer always
        // creates a new one. The reference is not cleared.
        retryTimer?.cancel()
    }

    private fun setModelText(textView: TextView, index: Int) {
        if (index == 0) {
            textView.setText(R.string.player_player_standard_model)
        } else {
            textView.setText(R.string.player_player_vr_model)
        }
    }

    /**
     * Each flag defaults to false when it is missing from the XML. With a null context, all three
     * end up null.
     */
    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.CameraPlayerViewStyle)
        showSwitchButton = array?.getBoolean(R.styleable.CameraPlayerViewStyle_show_switch_button, false)
        showFullScreenButton = array?.getBoolean(R.styleable.CameraPlayerViewStyle_show_full_screen_preview_button, false)
        keepScreenOn = array?.getBoolean(R.styleable.CameraPlayerViewStyle_keep_screen_on, false)
        array?.recycle()
    }

    /**
     * Each call configures PlayStartUp and sets the URL with caching off and an empty title. It
     * then starts playback and restarts the retry timer.
     */
    override fun setPlayUrl(url: String) {
        PlayStartUp.configure(true)

        setUp(url, false, "")


        startPlayLogic()
        startRetryPlayTimer()
    }

    override fun isPlayingNow(): Boolean {
        return gsyVideoManager.isPlaying
    }

    /**
     * The parameter shadows the field. With null, the stored this.playModel is used, so a stored
     * value of 1 leads to buildRealtimeUrl(true). The show type is set through GSYVideoType's
     * static setter.
     */
    fun startPlayModel(playModel: Int? = null) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
        if (playModel == null) {
            setPlayUrl(WebSocketManager.buildRealtimeUrl(this.playModel == 1))
        } else {
            setPlayUrl(WebSocketManager.buildRealtimeUrl(playModel == 1))
        }
        Logger.i("CustomVideoPlayerView startPlayModel ")
    }

    /**
     * Plays the preview again from the stored stream, e.g. after stopAndRelease on pause.
     */
    fun resetVideoPlayer() {
        startPlayModel()
    }

    override fun stopAndRelease() {
        // The flag is set before release so that a retry already posted to the queue sees true and
        // only hides the loader.
        released = true
        release()
        cancelRetryTimer()
    }

    /**
     * The check runs on the UI thread through post. It restarts only when the socket is connected,
     * nothing is playing and released is false; otherwise it hides the loader.
     */
    private class RetryPlayRunnable(private val view: CameraPreviewPlayerView) : Runnable {

        override fun run() {
            if (WebSocketManager.isConnect() && (view.isPlayingNow() == false) && view.released == false) {
                Logger.i("CustomVideoPlayerView startRetryPlayTimer startRetryPlay")
                view.showLoading()
                view.startPlayLogic()
            } else {
                view.hideLoading()
            }
        }
    }
}
