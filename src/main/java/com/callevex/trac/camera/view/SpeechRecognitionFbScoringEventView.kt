/*
 * Shows a hold-to-talk overlay for voice entry of football scoring events. The caller passes a
 * bitmap of the pressed button, the event list and the squad numbers to showSpeechBubble, and a
 * long press on that copy starts speech recognition. The ivSpeech touch listener drives the whole
 * flow: a long press starts recording and a countdown, dragging onto the close target arms
 * cancellation, and lifting either discards the attempt or stops listening. Final text is cleaned
 * of homophones and passed to onRecognizerResultCallBack, and refreshResultView turns the answer
 * into a success or failure style before setRecordingState hides the panel. The countdown and the
 * delayed close run as jobs in a MainScope; state changes cancel them, and so does detaching the
 * view.
 */
package com.callevex.trac.camera.view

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
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isPointInGlobalRect
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.SpeechFootballEventNameItemBinding
import com.callevex.trac.camera.databinding.SpeechRecognitionFbScoringEventViewBinding
import com.callevex.trac.camera.manager.VoiceRecognizer
import com.callevex.trac.camera.util.AudioPlayerUtil
import com.callevex.trac.camera.util.ScoringVoiceFbAnalysisUtil
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.extension.setDebouncedClickListener

/**
 * The suppression covers the custom OnTouchListener on ivSpeech, which handles every touch itself
 * instead of going through performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class SpeechRecognitionFbScoringEventView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated with this layout as parent; both init blocks rely on it being declared above them.
     */
    private val binding =
        SpeechRecognitionFbScoringEventViewBinding.inflate(context.inflater, this)

    /**
     * Length of the recording window in seconds; when the countdown reaches zero it stops
     * listening.
     */
    private val countdownSeconds = if (LanguageUtil.isChineseLocale()) 6 else 8
    private val voiceManager by lazy { VoiceRecognizer() }
    private var countdownJob: Job? = null // 用于取消倒计时
    private var resultJob: Job? = null // 用于取消显示录音结果的job
    /**
     * True from a granted long press until setRecordingState(false); only this class changes it.
     */
    var isStarted: Boolean = false
        private set
    /**
     * Receives the cleaned final transcript. A non-null return marks the attempt as successful and
     * is shown in place of the text; null marks it as failed.
     */
    var onRecognizerResultCallBack: ((String) -> SpannableString?)? = null
    /**
     * Checked on long press and again on finger up; returning false turns off recording and all
     * release handling for that gesture.
     */
    var onLongClickCallBack: (() -> Boolean)? = null

    /**
     * Owns the countdown and delayed-close jobs; onDetachedFromWindow cancels its children but not
     * the scope itself.
     */
    private val scope = MainScope()

    constructor(context: Context) : this(context, null)

    /**
     * Kotlin runs initializers and init blocks in declaration order, so binding is already
     * inflated here.
     */
    init {
        adjustVoiceDescriptionMargins()
    }

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private var isLongPressed = false // 标记是否触发过长按
    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            // Fires once the finger has been held; isLongPressed lets ACTION_UP tell a long press
            // from a short tap.
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                isLongPressed = true
                val result =
                    onLongClickCallBack
                        ?.invoke() ?: false
                // When the callback returns false nothing happens here, not even the vibration.
                if (result) {
                    context.run {
                        if (XXPermissions.isGranted(
                                context,
                                android.Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            // Cancels a delayed close left from the previous attempt so it cannot
                            // hide the panel mid-recording. setRecordingState must come before
                            // startVoiceRecord because it ends with voiceManager.cancel().
                            resultJob?.cancel()
                            resetViews()
                            setRecordingState(true)
                            startVoiceRecord()
                        } else {
                            // Only asks for the permission; granting it does not start recording,
                            // so the user has to long press again.
                            requestRecordAudioPermission()
                        }
                    }
                    // 使用震动提示
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // A 50 ms one-shot at amplitude 10 on a 1–255 scale. It vibrates whether
                        // recording started or the permission was requested.
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                50,
                                10
                            )
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(50)
                    }
                }
            }
        })

    /**
     * Outcome of the current press: null until refreshResultView stores true or false. ACTION_DOWN
     * clears it and stopVoiceRecord reads it.
     */
    private var isResult: Boolean? = null

    init {
        // 挖孔屏时左边距留出刘海高度
        (context as FragmentActivity).lifecycleScope.launch {
            // The cast above throws unless the context is a FragmentActivity. The 500 ms wait runs
            // in the activity's lifecycle scope, so it is dropped if the activity is destroyed
            // first.
            delay(500)
            if (ImmersionBar.hasNotchScreen(context)) {
                val layoutParams = binding.llEventDetailRoo.layoutParams as LayoutParams
                layoutParams.leftMargin = ImmersionBar.getNotchHeight(context)
            }

        }
        // The gesture detector sees each event first, so onLongPress can fire between the DOWN and
        // UP handled below. Returning true keeps MOVE and UP events coming to this view.
        binding.ivSpeech.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isResult = null
                    isLongPressed = false
                }

                // isScaled makes the animation run only when the finger crosses into or out of the
                // close target, not on every move.
                MotionEvent.ACTION_MOVE -> {
                    if (binding.flOutsideClose.isPointInGlobalRect(
                            event.rawX.toInt(),
                            event.rawY.toInt()
                        )
                    ) {
                        if (isScaled != true) {
                            scaleOutsideClose(true)
                        }
                    } else {
                        if (isScaled == true) {
                            scaleOutsideClose(false)
                        }
                    }
                }

                // On a short tap, the toast and an immediate failure close happen first. The
                // close-target check below still runs, so stopVoiceRecord is reached even though
                // nothing was recording.
                MotionEvent.ACTION_UP -> {
                    // 结束录音
                    val result =
                        onLongClickCallBack
                            ?.invoke() ?: false
                    if (result) {
                        if (!isLongPressed) {
                            CustomToastUtil.showToast(
                                context.getString(R.string.speech_recognition_record_time_short),
                                CustomToastUtil.Type.QUESTION
                            )
                            refreshResultView(isResult = false, isNeedDelay = false)
                        }
                        // Releasing over the close target discards the attempt at once; cancelling
                        // resultJob stops any pending delayed close.
                        if (binding.flOutsideClose.isPointInGlobalRect(
                                event.rawX.toInt(),
                                event.rawY.toInt()
                            )
                        ) {
                            refreshResultView(isResult = false, isNeedDelay = false)
                            resultJob?.cancel()
                        } else {
                            // Any other release stops listening and leaves success or failure to
                            // the final result callback.
                            stopVoiceRecord()
                        }
                    }
                }
            }

            true
        }


        // Tapping the close target also ends the attempt as a failure, with no delay and no sound.
        binding.flOutsideClose.setDebouncedClickListener {
            refreshResultView(isResult = false, isNeedDelay = false)
        }


    }


    /**
     * Builds a new adapter on each call; each pair is (event name, sub-name).
     */
    fun setEventList(eventListStr: List<Pair<String, String>>) {
        binding.rvEventListDisplay.adapter = EventListStrAdapter(eventListStr.toMutableList())
    }

    /**
     * With delay, the result sound plays and the panel stays visible for 2 s before closing;
     * without delay it closes at once. updateResultStyle runs last, so in the immediate case it
     * overrides the neutral style that setRecordingState(false) applied through resetViews.
     */
    private fun refreshResultView(isResult: Boolean, isNeedDelay: Boolean = true) {
        this.isResult = isResult
        // Stops the countdown so it cannot call stopVoiceRecord after the result is in.
        countdownJob?.cancel()
        if (isNeedDelay) {
            resultJob = scope.launch {
                delay(2000)
                setRecordingState(false)
            }
            if (isResult) {
                AudioPlayerUtil.play(context, R.raw.score_voice_record_success)
            } else {
                AudioPlayerUtil.play(context, R.raw.score_voice_record_fail)
            }
        } else {
            setRecordingState(false)
        }
        updateResultStyle(isResult)
    }

    /**
     * Expects home and away joined by '/': "11/9" sets home to "11" and away to "9". A string
     * without '/' makes split[1] throw.
     */
    fun setSquadInfo(allSquadNumberStr: String) {
        val split = allSquadNumberStr.split("/")
        binding.tvHomeSquadInfo.text = split[0]
        binding.tvAwaySquadInfo.text = split[1]

    }

    /**
     * Null until the first scale animation, then tracks whether the close target is enlarged.
     */
    private var isScaled: Boolean? = null

    /**
     * Binds each (name, sub-name) pair into one event cell.
     */
    inner class EventListStrAdapter(dataList: MutableList<Pair<String, String>>) :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
            R.layout.speech_football_event_name_item,
            dataList
        ) {
        override fun convert(
            holder: BaseViewHolder,
            item: Pair<String, String>
        ) {
            val binding: SpeechFootballEventNameItemBinding =
                holder.getViewBinding(SpeechFootballEventNameItemBinding::bind)
            // Each space becomes a line break, so a two-word name shows on two lines.
            binding.tvEventName.text = item.first.replace(" ", "\n")
            binding.tvEventChildName.text = item.second
            // Non-Chinese locales get an extra 4 dp of top padding.
            if (LanguageUtil.isNotChineseLocale()) {
                binding.root.setPadding(0, context.getDimensionOffset(R.dimen.dp4), 0, 0)
            }
        }

    }

    //申请录音权限
    private fun requestRecordAudioPermission() {
        // The callback only reacts when it receives false, by showing a toast; nothing else
        // happens on grant.
        XXPermissions.with(
            context
        ).permission(
            android.Manifest.permission.RECORD_AUDIO
        ).request { permissions, isGrand ->
            if (!isGrand) {
                ToastUtils.showLongToast(R.string.please_apply_record_permission)
            }
        }
    }

    /**
     * Copies the given bitmap into ivSpeech, sized to targetView and given targetView's screen
     * coordinates as start and top margins. It also fills the event list and squad info for this
     * session.
     */
    fun showSpeechBubble(
        bitmap: Bitmap,
        targetView: View,
        eventListStr: List<Pair<String, String>>,
        allSquadNumberStr: String
    ) {
        setEventList(eventListStr.toMutableList())
        setSquadInfo(allSquadNumberStr)
        // 设置图片
        binding.ivSpeech.apply {
            setImageBitmap(bitmap)
            // 获取目标view在屏幕上的坐标
            val locations = IntArray(2)
            targetView.getLocationOnScreen(locations)
            val layoutParams = layoutParams as LayoutParams
            layoutParams.width = targetView.width
            layoutParams.height = targetView.height
            layoutParams.marginStart = locations[0]
            layoutParams.topMargin = locations[1]
            this.layoutParams = layoutParams
        }
        (binding.ivBigOut.layoutParams as LayoutParams).apply {
            // The ivBigOut view is the target size plus 12 dp in each dimension, so a 48 dp target
            // gives 60 dp.
            width = targetView.width + context.getDimensionOffset(R.dimen.dp12)
            height = targetView.height + context.getDimensionOffset(R.dimen.dp12)
        }
    }

    //缩放
    private fun scaleOutsideClose(isScale: Boolean) {
        // Hovering enlarges to 1.4x at full alpha; otherwise the target returns to 1x at 0.6
        // alpha, over 100 ms. The release hint hides while hovering.
        val scale = if (isScale) 1.4f else 1f
        binding.flOutsideClose.animate().scaleX(scale).scaleY(scale).alpha(
            if (isScale) 1f else 0.6f
        ).setDuration(100).start()
        this.isScaled = isScale
        binding.tvReleaseDisplay.setVisibleIf(!isScale)
    }

    //开始录音
    private fun startVoiceRecord() {
        // Outside a FragmentActivity nothing is started and no callback fires.
        val activity = context as? FragmentActivity
        if (activity != null) {
            voiceManager.startListening(
                activity,
                startCallBack = {
                },
                resultCallBack = { text, isFinal ->
                    if (!text.isNullOrEmpty()) {
                        // 根据语言环境调用不同的替换方法
                        val cleanedText = if (LanguageUtil.isNotChineseLocale()) {
                            // Homophone cleanup depends on the locale. Partial results are shown
                            // as they arrive; only the final one is judged.
                            ScoringVoiceFbAnalysisUtil.replaceEnglishHomophones(text.toString())
                        } else {
                            ScoringVoiceFbAnalysisUtil.replaceChineseHomophones(text.toString())
                        }
                        // Final text: a non-null callback result means success and keeps its
                        // spans. Otherwise the cleaned text stays visible under the failure style.
                        if (isFinal) {
                            val spannableString =
                                onRecognizerResultCallBack?.invoke(cleanedText)
                            refreshResultView(spannableString != null)
                            if (spannableString != null) {
                                binding.tvVoiceStr.text =
                                    spannableString// 显示回调处理后的内容
                            } else {
                                binding.tvVoiceStr.text = cleanedText
                            }
                        } else {
                            binding.tvVoiceStr.text = cleanedText
                        }
                    } else if (isFinal) {
                        // Empty final text counts as a failed recognition.
                        refreshResultView(isResult = false)
                    }
                },
                failCallBack = {
                    refreshResultView(isResult = false, isNeedDelay = false)
                    CustomToastUtil.showToast(it, CustomToastUtil.Type.ERROR)
                })
        }
    }

    //结束录音
    private fun stopVoiceRecord() {

        voiceManager.stopListening()
        // If no outcome has been recorded yet, the panel switches to the analyzing text while the
        // final result is awaited. After a result, the text is left as it is.
        if (isResult == null) {
            binding.tvVoiceResult.setText(R.string.speech_recognition_analysis)
            binding.tvReleaseDisplay.setText(R.string.speech_recognition_click_cancel)
        }
    }

    //适配一下英文文字边距
    private fun adjustVoiceDescriptionMargins() {
        // Called from the first init block, before any layout pass, so the 2 dp left and 60 dp
        // right margins apply from the first layout.
        if (LanguageUtil.isNotChineseLocale() && binding.tvVoiceDescription.layoutParams is LayoutParams) {
            if (binding.tvVoiceDescription.layoutParams is LayoutParams) {
                (binding.tvVoiceDescription.layoutParams as LayoutParams).apply {
                    // 设置左边距和右边距
                    leftMargin = context.getDimensionOffset(R.dimen.dp2)
                    rightMargin = context.getDimensionOffset(R.dimen.dp60)
                }
            }
        }
    }


    //录音状态  true：开始录音  false: 结束录音
    private fun setRecordingState(start: Boolean) {
        // Visibility of the panel, event detail list, close target and dimmed background all
        // follow start.
        isStarted = start
        binding.clStartVoice.setVisibleIf(isStarted)
        binding.llEventDetailRoo.setVisibleIf(isStarted)
        binding.flOutsideClose.setVisibleIf(isStarted)
        binding.viewBg.setVisibleIf(isStarted)
        countdownJob?.cancel() // 取消之前的倒计时
        if (start) {
            // For six seconds: after 1 s it shows 5, and after 6 s it shows 0 and stops listening.
            // refreshResultView or another setRecordingState call cancels the job earlier.
            countdownJob = scope.launch {
                repeat(countdownSeconds) {
                    delay(1000)
                    binding.tvCountTime.text =
                        String.format(
                            context.getString(R.string.speech_recognition_count_placeholder),
                            (countdownSeconds - 1 - it).toString()
                        )
                    if (it == countdownSeconds - 1) {
                        stopVoiceRecord()
                    }

                }
            }
            // A clickable root consumes the touches that reach it, so views beneath the overlay
            // get none while recording.
            binding.root.isClickable = true
            binding.ivBigOut.setVisible()

        } else {
            // Closing restores neutral text and style and shrinks the close target back.
            binding.root.isClickable = false
            resetViews()
            scaleOutsideClose(false)
            binding.ivBigOut.setGone()
        }
        // Runs on both start and stop, which cancels any earlier session; callers must start
        // listening after this.
        voiceManager.cancel()//中断录音
    }

    //根据结果刷新
    private fun updateResultStyle(isSuccess: Boolean?) {
        // Pill background with 50 dp corners; each branch sets its fill before build.
        val shape = DrawableCreator.Builder().setCornersRadius(context.getDimension(R.dimen.dp50))
        when {
            // Success: green fill and check icon, with the countdown hidden.
            isSuccess == true -> {
                binding.tvCountTime.setGone()
                binding.ivResultIcon.setImageResource(R.drawable.ic_fb_voice_result_success)
                binding.ivResultIcon.setVisible()
                binding.tvVoiceResult.setText(R.string.speech_recognition_success)
                binding.tvVoiceResult.setTextColor(context.getColorRes(R.color.common_color_ffffff))
                shape.setSolidColor(context.getColorRes(R.color.common_color_2abb7f))
                binding.viewVoiceLine.setBackgroundColor(context.getColorRes(R.color.common_color_ffffff))

            }

            // Failure also turns the transcript red; success leaves the white color set by the
            // neutral branch.
            isSuccess == false -> {
                binding.tvCountTime.setGone()
                binding.ivResultIcon.setImageResource(R.drawable.ic_fb_voice_result_fail)
                binding.ivResultIcon.setVisible()
                binding.tvVoiceResult.setText(R.string.speech_recognition_fail)
                binding.tvVoiceResult.setTextColor(context.getColorRes(R.color.common_color_ffffff))
                binding.tvVoiceStr.setTextColor(context.getColorRes(R.color.common_color_ef5c48))
                shape.setSolidColor(context.getColorRes(R.color.common_color_ef5c48))
                binding.viewVoiceLine.setBackgroundColor(context.getColorRes(R.color.common_color_ffffff))
            }

            // Neutral listening state used by resetViews: white outline, white transcript and a
            // visible countdown.
            isSuccess == null -> {
                shape.setSolidColor(context.getColorRes(R.color.common_color_ffffff))
                binding.tvCountTime.setVisible()
                binding.ivResultIcon.setGone()
                binding.tvVoiceResult.setText(R.string.speech_recognition_view_listener)
                binding.tvVoiceResult.setTextColor(context.getColorRes(R.color.common_color_292520))
                binding.tvReleaseDisplay.setText(R.string.speech_recognition_cancel)
                binding.tvVoiceStr.setTextColor(context.getColorRes(R.color.common_color_ffffff))
                binding.viewVoiceLine.setBackgroundColor(context.getColorRes(R.color.common_color_292520))
                shape.setStrokeWidth(context.getDimension(R.dimen.dp1))
                    .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))

            }
        }
        binding.llVoiceResult.background = shape.build()

    }

    //重置ui弹窗
    private fun resetViews() {
        // Shows the full count before the first tick, e.g. 8 in non-Chinese locales.
        binding.tvCountTime.text =
            String.format(
                context.getString(R.string.speech_recognition_count_placeholder),
                countdownSeconds.toString()
            )
        binding.tvVoiceStr.setText(R.string.speech_recognition_please_description_event)
        updateResultStyle(null)


    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending jobs but keeps this MainScope usable, so countdown and delayed close
        // still work if the view is attached again. Any active recognition session is cancelled
        // as well.
        scope.coroutineContext.cancelChildren()
        voiceManager.cancel()
    }

    companion object
}
