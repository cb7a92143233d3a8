/*
 * Runs a press-and-hold voice input overlay for scoring events: a long press on the speech icon
 * checks a gate callback and the record permission, then shows the overlay, starts a countdown in
 * a MainScope and begins speech recognition. Partial transcripts are shown live. The final
 * transcript is corrected for homophones and handed to onRecognizerResultCallBack, whose non-null
 * reply marks success. Releasing the finger stops listening, while releasing over the close area
 * cancels at once. refreshResultView shows the success or failure styling and hides the overlay
 * either now or 2 seconds later, through refreshJob. Shared state such as result, isPressed,
 * isScaled and the two jobs links the touch handling, the countdown and the recognizer callbacks,
 * and setupSpeechOverlay must position the views before the first press.
 */
package com.callevex.trac.camera.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.callevex.common.extension.setDebouncedClickListener
import com.hjq.permissions.XXPermissions
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isPointInGlobalRect
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setRoundCornerOutlineFit
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.SpeechRecognitionBbScoringEventViewBinding
import com.callevex.trac.camera.manager.VoiceRecognizer
import com.callevex.trac.camera.util.AudioPlayerUtil
import com.callevex.trac.camera.util.ScoringVoiceBbAnalysisUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeechRecognitionBbScoringEventView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated into this layout during construction, so every bound child already exists when init
     * calls initView.
     */
    private val binding =
        SpeechRecognitionBbScoringEventViewBinding.inflate(
            context.inflater,
            this
        )

    /**
     * Created on first use, which includes the cancel() calls in updateRecordState and
     * onDetachedFromWindow, so a view that never recorded still builds one.
     */
    private val voiceManager by lazy {
        VoiceRecognizer()
    }
    /**
     * Coroutines run on the main thread so they can touch views directly; detaching cancels only
     * the children, never the scope itself.
     */
    private val scope = MainScope()
    private var vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    /**
     * Length of the countdown in seconds and the number of ticks, for example 8: the label goes 7,
     * 6 … 0 and recording stops at the eighth second.
     */
    private val maxCount = if (LanguageUtil.isChineseLocale()) 6 else 8

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                // Set before the gate check, so a long press that the callback rejects still keeps
                // ACTION_UP from treating the press as too short.
                isPressed = true

                val isCallBackEnable: Boolean = onLongClickCallBack?.invoke() ?: false
                if (isCallBackEnable.not()) {
                    return
                }


                // Without the permission, no recording starts on this press; once the permission
                // is granted the user must long-press again.
                if (XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                    // Order matters: the pending delayed hide is cancelled so it cannot close the
                    // new session, and updateRecordState calls voiceManager.cancel() before
                    // startVoiceRecord opens the new session; in the reverse order the new session
                    // would be cancelled.
                    refreshJob?.cancel()
                    resetDisplay()
                    updateRecordState(true)
                    startVoiceRecord()
                } else {
                    requestRecordPermission()
                }

                // Runs on both permission branches, but only when the gate callback allowed the
                // press. This is a 50 ms pulse at amplitude 10 on the 1 to 255 scale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(50, 10)
                    )
                } else {
                    vibrator.vibrate(50)
                }
            }
        })

    /**
     * refreshJob is the delayed hide after a result; recordJob is the per-second countdown.
     */
    private var refreshJob: Job? = null
    private var recordJob: Job? = null
    private var isRecording: Boolean = false
    /**
     * Stays null until the first setScaleState, so the first move over the close area animates,
     * but a first move outside does not.
     */
    private var isScaled: Boolean? = null

    /**
     * 是否正在录音中
     */
    private var isPressed: Boolean = false

    /**
     * Null while no outcome is known; set by refreshResultView and cleared on ACTION_DOWN, and
     * stopVoiceRecord only shows the analysing text while it is still null.
     */
    private var result: Boolean? = null

    /**
     * Receives the corrected final transcript; a non-null SpannableString counts as success and
     * replaces the shown text, and null counts as failure.
     */
    var onRecognizerResultCallBack: ((String) -> SpannableString?)? = null

    /**
     * Checked on long press and again on release; a missing callback counts as false, so the view
     * then ignores the gesture.
     */
    var onLongClickCallBack: (() -> Boolean)? = null


    constructor(context: Context) : this(context, null)

    init {
        initView()
    }

    /**
     * 重置显示状态
     */
    private fun resetDisplay() {
        // Shows the full count before the first tick, e.g. "8" in a non-Chinese locale.
        binding.tvCountTime.text =
            context.getString(R.string.speech_recognition_count_placeholder).format(
                maxCount.toString()
            )
        binding.tvVoiceStr.setText(R.string.speech_recognition_please_description_event)
        setResultState(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        if (LanguageUtil.isNotChineseLocale()) {
            binding.tvVoiceDescription.layoutParams.width = 0
            binding.llVoiceResult.minimumWidth = context.getDimensionOffset(R.dimen.dp88)
        }

        binding.clStartVoice.setRoundCornerOutlineFit(context.getDimension(R.dimen.dp12))
        // Every event goes to the gesture detector first so long presses are detected, and the
        // listener always returns true, consuming the whole gesture.
        binding.ivSpeech.setOnTouchListener { _, event ->

            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    result = null
                    isPressed = false
                }

                MotionEvent.ACTION_UP -> {

                    // A rejected gate on release leaves the current display and recognition
                    // untouched.
                    val isCallBackEnable: Boolean = onLongClickCallBack?.invoke() ?: false
                    if (isCallBackEnable.not()) {
                        return@setOnTouchListener true
                    }

                    // Release before any long press fired: a "too short" toast and an immediate
                    // failure. Execution continues, so the release-position check below still
                    // runs.
                    if (isPressed.not()) {
                        CustomToastUtil.showToast(
                            context.getString(R.string.speech_recognition_record_time_short),
                            type = CustomToastUtil.Type.QUESTION
                        )
                        refreshResultView(result = false, isNeedDelay = false)
                    }

                    // Release over the close area cancels: failure without delay or sound, and the
                    // pending hide is dropped. Otherwise listening stops, and the recognizer's
                    // final result decides the outcome.
                    if (binding.flOutsideClose.isPointInGlobalRect(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    ) {
                        refreshResultView(result = false, isNeedDelay = false)
                        refreshJob?.cancel()
                    } else {
                        stopVoiceRecord()
                    }
                }

                // Animates only on a change between inside and outside the close area, not on
                // every move event.
                MotionEvent.ACTION_MOVE -> {
                    /**
                     * 是否在目标View内
                     */
                    val tempStatus = binding.flOutsideClose.isPointInGlobalRect(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )
                    if (tempStatus) {
                        if (isScaled != true) {
                            setScaleState(true)
                        }
                    } else {
                        if (isScaled == true) {
                            setScaleState(false)
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }

        // A direct tap on the close area, e.g. after the analysing hint appears, ends the session
        // as a failure at once.
        binding.flOutsideClose.setDebouncedClickListener {
            refreshResultView(result = false, isNeedDelay = false)
        }
    }

    /**
     * 结束录音
     */
    fun refreshResultView(result: Boolean, isNeedDelay: Boolean = true) {
        // Stored first so that a later stopVoiceRecord does not overwrite the result text; the
        // countdown is cancelled in both paths.
        this.result = result
        recordJob?.cancel()
        // Delayed: the result stays visible for 2000 ms with a sound, then the overlay hides.
        // Immediate: updateRecordState(false) resets the display first, and setResultState below
        // then applies the result styling to the hidden overlay.
        if (isNeedDelay) {
            refreshJob = scope.launch {
                delay(2000)
                updateRecordState(false)
            }
            if (result) {
                AudioPlayerUtil.play(context, R.raw.score_voice_record_success)
            } else {
                AudioPlayerUtil.play(context, R.raw.score_voice_record_fail)
            }

        } else {
            updateRecordState(false)
        }
        setResultState(result)
    }

    /**
     * 申请录音权限
     */
    private fun requestRecordPermission() {

        XXPermissions.with(context)
            .permission(Manifest.permission.RECORD_AUDIO).request { permissions, allGranted ->
                if (allGranted.not()) {
                    // Only a denial is reported; a grant starts nothing by itself.
                    ToastUtils.showLongToast(R.string.please_apply_record_permission)
                }
            }
    }


    /**
     * 初始化目标View和录音按钮View的宽高和位置，使其录音按钮能够准确放置在初始View中
     */
    fun setupSpeechOverlay(
        bitmap: Bitmap,
        targetView: View,
        playerView: View
    ) {
        val params = binding.clStartVoice.layoutParams as LayoutParams
        params.topMargin = playerView.top + playerView.height / 2
        // 拿到视图起始位置
        val location = IntArray(2)
        // Screen coordinates are used as margins, so the overlay matches the source views only
        // when this layout starts at the screen origin; the views must also be laid out already,
        // or their sizes are 0.
        playerView.getLocationOnScreen(location)
        params.width = playerView.width
        params.height = playerView.height
        params.marginStart = location[0]
        params.topMargin = location[1]
        binding.clStartVoice.layoutParams = params
        //模拟设置录音图标 bitmap, targetView
        val ivSpeech = binding.ivSpeech
        ivSpeech.setImageBitmap(bitmap)
        // 设置目标View的位置和宽高
        val toLocation = IntArray(2)
        targetView.getLocationOnScreen(toLocation)
        val targetParams = ivSpeech.layoutParams as LayoutParams
        targetParams.width = targetView.width
        targetParams.height = targetView.height
        targetParams.marginStart = toLocation[0]
        targetParams.topMargin = toLocation[1]
        ivSpeech.layoutParams = targetParams

        // 设置目标View外扩View的宽高用于缩放
        val bigOutParams = binding.ivBigOut.layoutParams as LayoutParams
        // The enlarged ring is the target size plus dp12 in each dimension, e.g. a 48-pixel target
        // with dp12 of 36 px gives 84 px.
        bigOutParams.width = targetView.width + context.getDimensionOffset(R.dimen.dp12)
        bigOutParams.height = targetView.height + context.getDimensionOffset(R.dimen.dp12)
    }


    /**
     * 设置缩放状态
     */
    private fun setScaleState(isScale: Boolean) {

        // Over the close area it grows to 1.4x at full opacity; otherwise it goes back to 1.0x at
        // 0.6 opacity, over 100 ms, and the release hint shows only while not scaled.
        val scale = if (isScale) 1.4f else 1.0f
        val alpha = if (isScale) 1.0f else 0.6f
        binding.flOutsideClose.animate().scaleX(scale).scaleY(scale)
            .alpha(alpha).setDuration(100).start()
        isScaled = isScale
        binding.tvReleaseDisplay.setVisibleIf(isScale.not())
    }

    /**
     * 开始语音识别
     */
    private fun startVoiceRecord() {

        // Recognition starts only when the view's context is a FragmentActivity.
        if (context is FragmentActivity) {

            voiceManager.startListening(
                context as FragmentActivity, startCallBack = {}, resultCallBack = { text, isFinal ->
                    if (!text.isNullOrEmpty()) {
                        val result = if (LanguageUtil.isNotChineseLocale()) {
                            ScoringVoiceBbAnalysisUtil.correctEnglishHomophones(text)
                        } else {
                            ScoringVoiceBbAnalysisUtil.correctChineseHomophones(text)
                        }
                        if (isFinal) {

                            // Inside run, this is the callback's reply while result still means
                            // the corrected transcript, so a null reply shows the plain corrected
                            // text and fails.
                            onRecognizerResultCallBack?.invoke(result).run {
                                refreshResultView(result = this != null)
                                if (this != null) {
                                    binding.tvVoiceStr.text = this
                                } else {
                                    binding.tvVoiceStr.text = result
                                }
                            }

                        } else {
                            binding.tvVoiceStr.text = result
                        }

                    } else if (isFinal) {
                        refreshResultView(result = false)
                    }
                }, failCallBack = {
                    refreshResultView(result = false, isNeedDelay = false)
                    CustomToastUtil.showToast(it, type = CustomToastUtil.Type.ERROR)
                })
        }
    }

    /**
     * 停止录制
     */
    private fun stopVoiceRecord() {
        // Stopping lets the recognizer deliver its final result; while none has arrived, the
        // labels switch to analysing and a tap-to-cancel hint.
        voiceManager.stopListening()
        if (result == null) {
            binding.tvVoiceResult.setText(R.string.speech_recognition_analysis)
            binding.tvReleaseDisplay.setText(R.string.speech_recognition_click_cancel)
        }
    }

    /**
     * 读取中或者结束状态
     */
    private fun updateRecordState(isStart: Boolean) {
        isRecording = isStart
        // The overlay, close area and background are visible exactly while recording.
        binding.clStartVoice.setVisibleIf(isRecording)
        binding.flOutsideClose.setVisibleIf(isRecording)
        binding.viewBg.setVisibleIf(isRecording)
        // Any earlier countdown is always cancelled, so at most one countdown runs at a time.
        recordJob?.cancel()
        if (isStart) {
            recordJob = scope.launch {
                repeat(maxCount) {
                    delay(1000)
                    // Tick index 0 gives currentCount 1, so with maxCount 6 the label reads 5
                    // after one second and 0 after six seconds, when listening stops.
                    val currentCount = it + 1
                    binding.tvCountTime.text =
                        context.getString(R.string.speech_recognition_count_placeholder).format(
                            (maxCount - currentCount).toString()
                        )
                    if (currentCount == maxCount) {
                        stopVoiceRecord()
                    }
                }
            }
            // A clickable root consumes taps that would otherwise reach the views beneath the
            // overlay.
            binding.root.isClickable = true
            binding.ivBigOut.setVisible()
        } else {
            binding.root.isClickable = false
            resetDisplay()
            setScaleState(false)
            binding.ivBigOut.setGone()
        }
        // Runs in both directions, so ending the state also cancels any recognition still open.
        voiceManager.cancel()
    }


    private fun setResultState(result: Boolean?) {
        // All three states share the dp50 corner radius: a solid success or failure fill, or a
        // white outline with white transcript text while listening.
        val drawableCreator = DrawableCreator.Builder().setCornersRadius(context.getDimension(R.dimen.dp50))
        when (result) {
            true -> {
                binding.tvCountTime.setGone()
                binding.ivResultIcon.setImageResource(R.drawable.ic_voice_result_success)
                binding.ivResultIcon.setVisible()
                binding.tvVoiceResult.setText(R.string.speech_recognition_success)
                drawableCreator.setSolidColor(context.getColorRes(R.color.common_color_2abb7f))
            }

            false -> {
                binding.tvCountTime.setGone()
                binding.ivResultIcon.setImageResource(R.drawable.ic_voice_result_fail)
                binding.ivResultIcon.setVisible()
                binding.tvVoiceResult.setText(R.string.speech_recognition_fail)
                binding.tvVoiceStr.setTextColor(context.getColorRes(R.color.common_color_ef5c48))
                drawableCreator.setSolidColor(context.getColorRes(R.color.common_color_ef5c48))
            }

            else -> {
                binding.tvCountTime.setVisible()
                binding.ivResultIcon.setGone()
                binding.tvVoiceResult.setText(R.string.speech_recognition_view_listener)
                binding.tvReleaseDisplay.setText(R.string.speech_recognition_cancel)
                binding.tvVoiceStr.setTextColor(context.getColorRes(R.color.common_color_ffffff))

                drawableCreator.setStrokeWidth(context.getDimension(R.dimen.dp1))
                    .setStrokeColor(
                        context.getColorRes(R.color.common_color_ffffff)
                    )
            }

        }

        binding.llVoiceResult.background = drawableCreator.build()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the countdown and the delayed hide when the view leaves the window, but keeps
        // this MainScope usable if the view is attached again. Any active recognition session is
        // cancelled as well.
        scope.coroutineContext.cancelChildren()
        voiceManager.cancel()
    }

    companion object
}
