/*
 * Checks the camera preview's full screen. Opened with 1 under int_key, it shows the VR mode label
 * and plays. The mode dialog switches it to the standard mode, and a camera-disconnected event
 * finishes it. The activity controller is kept in a field so the @After hook can pause, stop and
 * destroy the screen whatever the test's outcome.
 */
package com.callevex.trac.camera.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.event.CameraConnectedEvent
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.dialog.ChoosePlayerModelDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The camera's preview full screen, opened by the preview's full-screen button with its mode:
 * the mode can be switched, and the screen closes when the camera connection drops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraPreviewFullScreenActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    private var screen: ActivityController<CameraPreviewFullScreenActivity>? = null

    @After
    fun closeScreen() {
        // The field is null if the test failed before the controller was stored, and the safe
        // calls then skip the teardown.
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun switchesToTheStandardViewAndClosesWhenTheCameraDrops() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraPreviewFullScreenActivity::class.java).putExtra("int_key", 1)
        screen = Robolectric.buildActivity(CameraPreviewFullScreenActivity::class.java, intent).setup()
        val activity = screen!!.get()
        val mode = activity.findViewById<TextView>(R.id.tv_play_model)
        assertEquals(activity.getString(R.string.player_player_vr_model), mode.text.toString())
        // The main looper is idled first so that posted work runs before isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GSYVideoManager.instance().isPlaying)

        mode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The mode picker is a dialog fragment, and single() fails if none or more than one is
        // shown. Choosing standard and then tapping finish applies the new mode.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChoosePlayerModelDialog>().single().view!!
        dialog.findViewById<android.view.View>(R.id.ll_choose_standard).performClick()
        dialog.findViewById<android.view.View>(R.id.btn_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.player_player_standard_model), mode.text.toString())

        // An event whose second argument is false stands for the dropped connection, and the
        // screen must finish on it.
        EventBus.getDefault().post(CameraConnectedEvent(null, false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
