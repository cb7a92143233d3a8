/*
 * Shows the camera stream full screen and lets the user switch between standard mode (0) and VR
 * mode (any other value). The mode is read from the "int_key" extra in initData. Playback starts
 * in every onResume and is stopped and released in every onPause, so it only runs while the screen
 * is in the foreground. Picking a different mode in the dialog restarts playback with that mode
 * and updates the label. A CameraConnectedEvent from EventBus closes the screen.
 */
package com.callevex.trac.camera.activity

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityCameraPreviewFullScreenBinding
import com.callevex.trac.camera.dialog.ChoosePlayerModelDialog
import org.greenrobot.eventbus.Subscribe
import app.event.CameraEvent
import app.event.CameraConnectedEvent
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/camera/camera_preview_full_screen_activity")
class CameraPreviewFullScreenActivity :
    BaseActivity<ActivityCameraPreviewFullScreenBinding>() {

    /**
     * 0 means standard mode. Any other value shows the VR label.
     */
    private var playMode: Int = 0

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        requireBinding().ivBack.setDebouncedClickListener {
            finish()
        }
        // The back and shrink buttons both just close the screen.
        requireBinding().ivSmall.setDebouncedClickListener {
            finish()
        }

        requireBinding().tvPlayModel.setDebouncedClickListener {
            val dialog = ChoosePlayerModelDialog.newInstance(playMode)
            dialog.onModelSelected = { model ->
                if (model != playMode) {
                    playMode = model
                    playVideo()
                }
            }
            dialog.show(supportFragmentManager)
        }
    }

    override fun initData() {
        requireBinding().ivBack.setScaleClickArea()
        // A missing extra defaults to 0, the standard mode.
        playMode = intent.getIntExtra("int_key", 0)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Called on each resume and on each mode change. It keeps the label in step with the mode that
     * is actually playing.
     */
    private fun playVideo() {

        val playerView = requireBinding().playerView
        playerView.startPlayModel(playMode)
        updatePlayModelText()
    }

    private fun updatePlayModelText() {
        if (playMode == 0) {
            requireBinding().tvPlayModel.setText(R.string.player_player_standard_model)
        } else {
            requireBinding().tvPlayModel.setText(R.string.player_player_vr_model)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // Other event types are ignored.
        when (event) {
            is CameraConnectedEvent -> {
                finish()
            }

            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // 全屏：隐藏状态栏+ActionBar
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // The player is released on every pause. onResume builds playback again through playVideo.
        requireBinding().playerView.stopAndRelease()
    }

    override fun onResume() {
        super.onResume()
        playVideo()
    }
}
