/*
 * Full-screen playback screen for a camera, reached through the route below. Two optional extras
 * shape its behaviour. The Long extra sets the player's start time in initData. The Boolean extra,
 * when true, makes the screen post SwitchAudioRecordEvent(false) on open and
 * SwitchAudioRecordEvent(true) on exit. The back button, the back key and any CameraConnectedEvent
 * all leave through sendBackEventAndFinish, so the closing event is posted on each of these exits.
 */
package com.callevex.trac.camera.activity.camera.startlive

import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.getDimension
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityCameraLookBackBinding
import app.event.CameraConnectedEvent
import app.event.SwitchAudioRecordEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/camera/camera_look_back_activity")
class CameraLookBackActivity : BaseActivity<ActivityCameraLookBackBinding>() {
    /**
     * Each lazy read returns null if the extra is absent or has another type. Then no start time
     * is set, and no audio events are posted.
     */
    val longExtra: Long? by lazy { intent.extras?.get("long_key") as? Long }
    val boolExtra: Boolean? by lazy { intent.extras?.get("bool_key") as? Boolean }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        mViewBinding.tvBackRecord.setDebouncedClickListener {
            sendBackEventAndFinish()
        }
    }

    override fun initData() {
        longExtra?.let { mViewBinding.playerView.setPlayBackTimeMillSecond(it) }
        // Matched by the true event in sendBackEventAndFinish.
        if (boolExtra == true) EventBus.getDefault().post(SwitchAudioRecordEvent(false))
    }

    /**
     * Needed for onCameraDisconnectEvent to receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onSetupComplete() {
        super.onSetupComplete()
        // Applied after setup, in pixels, from the sp10 dimension.
        mViewBinding.tvBackRecord.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp10))
    }

    private fun sendBackEventAndFinish() {
        if (boolExtra == true) EventBus.getDefault().post(SwitchAudioRecordEvent(true))
        finish()
    }

    /**
     * Any CameraConnectedEvent closes the screen, whatever it contains.
     */
    @Subscribe
    fun onCameraDisconnectEvent(event: CameraConnectedEvent) {
        sendBackEventAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so these calls precede
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key routes it through the shared exit path; other keys keep default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendBackEventAndFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun createImmersionBar(): ImmersionBar {
        val immersionBar = super.createImmersionBar()
        // Hides both the status bar and the navigation bar.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        return immersionBar
    }
}
