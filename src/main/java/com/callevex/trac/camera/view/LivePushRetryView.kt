/*
 * A status frame for a live push stream. It polls the stream state over the websocket every 15 s
 * and turns green or red from the replies, and it lets the user ask for the stream to be pushed
 * again. show() must be called first: it makes the view visible, starts polling at once and
 * registers for EventBus camera events, which drive updateState. A tap, or the dialog's right
 * button, calls reliveStream. That restarts the timer with a delay and shows a loading animation
 * whose colour follows scoring and lastResult. Detaching cancels the timer and unregisters the
 * view.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.animation.AnimationDecoderFactory
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.ShowRetryViewEvent
import app.event.LivePullStreamErrorEvent
import app.event.LivePullStreamStateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.inflater
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.LivePushRetryViewBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import java.util.Timer
import java.util.TimerTask
import app.animation.ApngAssetSource
import org.greenrobot.eventbus.ThreadMode

class LivePushRetryView : FrameLayout{

    constructor(context: Context) : this(context, null)

    private val binding = LivePushRetryViewBinding.inflate(context.inflater, this)
    /**
     * Number of timer ticks since startTimer last ran; startTimer resets it, and updateState or
     * the status polls read it through the timeout check.
     */
    private var retryCount = 0
    private var retryTimer: Timer? = null
    private var scoring = false
    private var dialog: NormalDisplayDialog? = null
    /**
     * True from reliveStream until updateState reports a success or a non-manual failure; while
     * set, taps and the dialog's retry button send no further relive request.
     */
    private var retrying = false
    /**
     * Last result passed to updateState; it picks the green or red loading animation when not
     * scoring.
     */
    private var lastResult = false
    private var loadingDrawable: AnimationDecoderFactory? = null

    /**
     * Only cancels the timer. A cancelled Timer cannot be scheduled again, so startTimer always
     * builds a new one.
     */
    fun stopTimer() {
        retryTimer?.cancel()
    }

    private fun reliveStream() {
        // With isFirstLaunch false, the first status poll comes 15 s after the relive request
        // rather than at once.
        startTimer(false)
        retrying = true
        BaseCameraRequest("relive push stream").let {
            WebSocketManager.sendMessage(it.tDataEncryptToJsonString())
        }
        binding.tvLiveRetry.setGone()
        binding.ivLoading.setVisible()
        // The scoring style takes precedence over lastResult in choosing the animation colour.
        val loadingApng = if (scoring){
            "apng/live_push_stream_white_loading.png"
        }else if (lastResult) "apng/live_push_stream_green_loading.png"
        else "apng/live_push_stream_red_loading.png"
        ApngAssetSource(context, loadingApng).let {
            loadingDrawable = AnimationDecoderFactory(it)
            binding.ivLoading.setImageDrawable(loadingDrawable)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    }

    fun showErrorDialog(){
        // The dialog needs the activity's supportFragmentManager; with any other context no dialog
        // is shown.
        if (context !is FragmentActivity) return
        val activity = (context as FragmentActivity)
        // Dismiss any earlier dialog so that repeated failures leave only one on screen.
        dialog?.dismiss()
        NormalDisplayDialog.Builder()
            .setTitle(activity.getString(R.string.dialog_pull_stream_error_title))
            .setContent(activity.getString(R.string.dialog_pull_stream_error_content))
            .setLeftContent(activity.getString(R.string.dialog_pull_stream_error_seup_network))
            .setRightContent(activity.getString(R.string.dialog_pull_stream_error_retry_push))
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
            .apply {
                setLeftCallback {
                    this.dismiss()
                    navigate("/camera/camera_wifi_scan_activity")
                }
                setRightCallback {
                    this.dismiss()
                    if (!retrying)
                        reliveStream()
                }
            }.also {
                dialog =  it
                it.show(activity.supportFragmentManager)
            }
    }


    fun show(isScoring: Boolean = false){
        this.scoring = isScoring
        this.setVisible()
        startTimer(true)
        // show() may be called more than once, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding.root.setDebouncedClickListener{
            if (!retrying)
                reliveStream()
        }
    }

    /**
     * Each tick adds 15 s to retryCount. With isFirstLaunch, ticks fall at 0, 15 and 30 s: the
     * first two poll (15000 and 30000 are not over 30000) and the third (45000) reports failure,
     * so the timeout is 30 s. Otherwise ticks fall at 15, 30 and 45 s.
     */
    fun startTimer(isFirstLaunch: Boolean) {
        retryCount = 0
        stopTimer()
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                retryCount++
                // Report failure once more than 30 s of polling have passed
                if (retryCount * 15 * 1000L > 30 * 1000L) {
                    // TimerTask runs on the timer's thread, so the view update is posted to the UI
                    // thread; updateState(false, false) also stops the timer.
                    post {
                        updateState(false, false)
                    }
                }else {
                    BaseCameraRequest("live stream status").let {
                        WebSocketManager.sendMessage(it.tDataEncryptToJsonString())
                    }
                }
            }
        }, if (isFirstLaunch) 0L else 15 * 1000L, 15 * 1000L)
    }


    /**
     * isManualGet is true for status replies and false for error events or the timeout. A success
     * stops polling and clears the retry state. A non-manual failure shows the dialog and resets
     * the retry UI. A manual failure only recolours the view and lets polling continue.
     */
    private fun updateState(isResult: Boolean, isManualGet: Boolean) {
        lastResult = isResult
        val dc = DrawableCreator.Builder().setCornersRadius(context.getDimension(R.dimen.dp4))
            .setStrokeWidth(context.getDimension(R.dimen.dp1))
        val color = if (isResult) {
            context.getColor(R.color.common_color_2abb7f).also {
                if (retrying) {
                    CustomToastUtil.showResToast(R.string.live_push_stream_success_display, CustomToastUtil.Type.SUCCEED)
                    retrying =  false
                    binding.tvLiveRetry.setVisible()
                    binding.ivLoading.setGone()
                }
                stopTimer()
            }
        } else {
            context.getColor(R.color.common_color_e34935).also {
                if (!isManualGet) {
                    showErrorDialog()
                    binding.tvLiveRetry.setVisible()
                    binding.ivLoading.setGone()
                    retrying = false
                }
            }
        }
        // The scoring style fills the frame with the colour and uses white text, smaller on small
        // screens. The other style colours only the stroke and the text.
        if (scoring) {
            val textSize = if (ScreenUtils.isSmallScreen(context)) R.dimen.sp6 else R.dimen.sp10
            binding.tvLiveRetry.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(textSize))
            binding.tvLiveRetry.setTextColor(context.getColor(R.color.common_color_ffffff))
            dc.setSolidColor(color)
        } else {
            dc.setStrokeColor(color)
            binding.tvLiveRetry.setTextColor(color)
        }
        // Status replies keep the timer running so it can reach its timeout, though a success has
        // already stopped it above.
        if (!isManualGet)
            stopTimer()
        background = dc.build()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so the handlers touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverCameraEvent(cameraEvent: CameraEvent) {
        when (cameraEvent) {
            is LivePullStreamErrorEvent -> {
                updateState(isResult = false, isManualGet = false)
            }
            is LivePullStreamStateEvent -> {
                updateState(isResult = cameraEvent.result, isManualGet = true)
            }
            is ShowRetryViewEvent -> {
                setVisible()
            }
            is CameraConnectedEvent -> {
                setGone()
            }
        }
    }
}
