/*
 * Shows a VR video with its own play/pause button, time label, seek bar and full-screen button,
 * and hides those controls four seconds after play starts or after a tap shows them. Setup in init
 * registers the view with the host activity's lifecycle, configures the player and its event
 * listener, then wires the click and seek listeners. The playing, completed and seeking flags are
 * shared by the player callbacks and the user handlers. Frame callbacks move the seek bar only
 * while no drag is in progress, and a finished video makes the next button press call z(0) before
 * play resumes. ON_PAUSE puts the view into its paused state and ON_DESTROY calls the player's l()
 * and m().
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.callevex.common.extension.setDebouncedClickListener
import com.google.vr.sdk.widgets.video.VrVideoView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.VrVideoPlayerViewBinding
import com.callevex.trac.camera.util.TimeFormatter
import com.callevex.common.extension.expandTouchArea
import com.callevex.common.extension.setGone
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isDisplayed
import com.callevex.common.extension.isTouchInside
import com.callevex.common.extension.setVisible
import kotlin.math.abs
import com.callevex.common.utils.Logger
import com.callevex.common.utils.ArouterHelper
import vrvideo.VideoEventListener

/**
 * The host context must be a FragmentActivity: init and the full-screen button both cast to
 * it, so another context throws ClassCastException.
 */
class VrCustomControllerVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleEventObserver {

    // 初始化ViewBinding
    private val binding = VrVideoPlayerViewBinding.inflate(context.inflater, this)

    // 播放器状态
    private var isPlaying = false
    /**
     * Set only by onCompletion and cleared by load success, new frames and load errors; while true
     * the controller button takes the restart branch.
     */
    private var isCompleted = false
    /**
     * True between the start and end of a user drag on the seek bar, so frame updates leave the
     * bar where the finger is.
     */
    private var isSeeking = false

    /**
     * Read once at construction, so it reflects the orientation the view was created in, not later
     * rotations.
     */
    private val isLandscape = context.resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
   
    // 隐藏控制栏的Runnable
    private val hideRunnable = Runnable {
        binding.groupController.setGone()
    }

    init {
        // In a layout editor preview, skip the activity cast, player setup and listeners.
        if (isInEditMode) return
        // 添加生命周期观察
        (context as FragmentActivity).lifecycle.addObserver(this)

        // 初始化播放器
        initVideoPlayer()
        binding.ivFullScreen.expandTouchArea()
        // 初始化监听器
        initListeners()
    }

    // 初始化播放器
    fun initVideoPlayer() {
        // An exception from any setup step is caught and printed; the steps after it are skipped,
        // but init still goes on to attach the listeners.
        try {
            // 设置播放器
            binding.playerView.apply {
                setDisplayMode(1)

                // 禁用原生控制栏，因为我们有自定义的
                setFullscreenButtonEnabled(false)
                setInfoButtonEnabled(false)
                setStereoModeButtonEnabled(false)
                setTransitionViewEnabled(false)
                val options = VrVideoView.Options()
                val uriStr =
                    "https://media-dev.example/test/test.mp4"

                w(
                    Uri.parse(uriStr),
                    options
                )
                setIsPlay(true)
                setEventListener(object : VideoEventListener() {
                    override fun onLoadSuccess() {
                        Logger.d("VrCustomVideoPlayerView onLoadSuccess ")
                        super.onLoadSuccess()
                        isCompleted = false
                    }

                    override fun onNewFrame() {
                        super.onNewFrame()
                        isCompleted = false
                        // 更新进度
                        val currentPosition = binding.playerView.currentPosition
                        // 根据currentPosition 计算进度
                        val progress = (currentPosition * 1.0f / binding.playerView.duration * 100).toInt()
                        binding.tvCurrentPlayTime.text = TimeFormatter.formatDuration(currentPosition)
                        Logger.d("VrCustomVideoPlayerView onNewFrame progress ${progress}" )
                        // 更新seekbar进度
                        if (!isSeeking){
                            binding.seekbar.progress = progress
                        }

                    }

                    override fun onLoadError(errorMessage: String?) {
                        isCompleted = false
                        Logger.d("VrCustomVideoPlayerView onLoadError errorMessage")
                    }

                    override fun onCompletion() {
                        super.onCompletion()
                        setIsPlay(false)
                        isCompleted = true
                        // Pins the bar to its end regardless of the percentage the last frame set.
                        binding.seekbar.progress = binding.seekbar.max
                        Logger.d("VrCustomVideoPlayerView onCompletion ")
                    }

                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setIsPlay(isPlay: Boolean) {
        isPlaying = isPlay
        binding.ivController.setImageResource(if (isPlay) R.mipmap.course_pause else R.mipmap.vr_play)
        // Going to play starts the hide timer; going to pause makes the controls visible.
        if (isPlay) {
            binding.playerView.y()
            scheduleHide()
        } else {
            binding.playerView.x()
            binding.groupController.setVisible()
        }
    }

    // 安排隐藏控制栏
    fun scheduleHide() {
        // Dropping any pending hide first keeps a single timer, so each call restarts the full
        // 4000 ms delay.
        binding.playerView.removeCallbacks(hideRunnable)
        binding.playerView.postDelayed(hideRunnable, 4000)
    }

    // 初始化监听器
    fun initListeners() {
        binding.ivController.setDebouncedClickListener {
            // A finished video is restarted on press: z(0) is called and the play state is set 200
            // ms later; otherwise the press toggles between play and pause.
            when{
                // 暂停和播放
                isCompleted -> {
                    // 重新开始
                    binding.playerView.z(0)
                    binding.playerView.postDelayed({
                        setIsPlay(true)
                    }, 200)

                }
                else -> {
                    setIsPlay(!isPlaying)
                }
            }
        }

        // 全屏按钮
        binding.ivFullScreen.setDebouncedClickListener {
          // In landscape the press finishes the host activity; in portrait it navigates to the
          // full-screen play route.
          if (isLandscape){
              (context as FragmentActivity).finish()
          }else{
              ArouterHelper.navigate("/play/full_screen_play_activity")
          }
          // 横竖屏
        }

        // SeekBar监听
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                // 拖动结束后跳转
                seekBar?.let { sb ->
                    val progress = sb.progress * 1.0f / sb.max
                    val seekTime = (progress * binding.playerView.duration).toLong()
                    binding.playerView.z(seekTime)
                }
            }
        })
    }


    /**
     * Horizontal positions of the last down and up events, used to tell a tap from a swipe.
     */
    private var touchDownX = 0f
    private var touchUpX = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Logger.d("VrCustomVideoPlayerView dispatchTouchEvent ${ev?.action} ${ev?.x} ${ev?.rawX}")
        when(ev?.action){
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
            }
            MotionEvent.ACTION_UP -> {
                // 这里可以处理点击事件
                touchUpX = ev.x
                // Taps on a visible control are left to that control; elsewhere a horizontal move
                // of at most 10 px counts as a tap. For example, down at 100 and up at 108 differ
                // by 8 and toggle the controls. Vertical movement is not checked.
                if (!isTouchOnControls(ev)){
                    if (abs(touchDownX - touchUpX) <= 10) {// 这里可以处理点击事件
                        if (binding.groupController.isDisplayed()) {
                            binding.groupController.setGone()
                        } else {
                            binding.groupController.setVisible()
                            scheduleHide()
                        }
                    }
                }
                // The event is always passed on, so the player and the controls still receive it
                // after the toggle.
                return super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_PAUSE -> {
                // Leaving the foreground pauses through the same path as the button, updating the
                // icon and showing the controls.
                setIsPlay(false)
            }

            Lifecycle.Event.ON_DESTROY->{
                binding.playerView.l()
                binding.playerView.m()
            }

            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending hide from running after the view has left the window.
        binding.playerView.removeCallbacks(hideRunnable)
        // The lifecycle observer stays, so the player is shut down when the activity is destroyed.
    }

    // 触摸点落在可见的控制按钮上时返回true
    fun isTouchOnControls(ev: MotionEvent): Boolean {
        // A control counts only if the touch is inside it and it is displayed, so a tap over
        // hidden controls brings them back.
        if (binding.ivController.isTouchInside(ev)){
            if (binding.ivController.isDisplayed()) return true
        }
        if (binding.tvPlayFast.isTouchInside(ev)){
            if (binding.tvPlayFast.isDisplayed()) return true
        }
        if (binding.ivFullScreen.isTouchInside(ev)){
            if (binding.ivFullScreen.isDisplayed()) return true
        }
        return false
    }

    companion object
}
