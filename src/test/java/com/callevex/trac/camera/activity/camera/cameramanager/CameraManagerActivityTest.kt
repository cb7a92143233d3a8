/*
 * Connects a camera through the ConnectedCamera rule and its JvmNetwork shadow after putting one
 * video on the device, then waits until CameraInfoManager holds storage info before opening the
 * storage screen. It checks the free space and used share shown, opens the format confirm from the
 * title bar and waits out its count-down. After confirming, the screen must finish, with the
 * device's videos gone and all of its storage free.
 */
package com.callevex.trac.camera.activity.camera.cameramanager

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.websocket.ConnectedCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The camera's storage screen shows what the camera (stand-in) reports and formats the card once
 * the confirm dialog's count-down has run out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class CameraManagerActivityTest {

    @get:Rule
    val camera = ConnectedCamera()

    private var screen: ActivityController<CameraManagerActivity>? = null

    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun formatsTheCardAfterTheCountDown() {
        camera.device.addVideo("Friendly", 1L, "Home", 1_000L)
        camera.connect()
        // Opening the screen only after storage info has arrived means the figures read below come
        // from the connected camera.
        waitUntil { CameraInfoManager.getStorageInfo() != null }
        screen = Robolectric.buildActivity(CameraManagerActivity::class.java).setup()
        val activity = screen!!.get()
        // 43 GB of 64 GB free: a third used.
        assertEquals("43", activity.findViewById<TextView>(R.id.tv_current_storage).text.toString())
        // 33 is the used share in percent, about a third of the card.
        assertEquals(33, activity.findViewById<ProgressBar>(R.id.pb_storage).progress)

        (activity.getTitleView()!!.findViewById<View>(R.id.tv_content).parent as View).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog } }
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().view!!
            .findViewById<TextView>(R.id.btn_left)
        // The format button stays off while the count-down runs.
        assertFalse(confirm.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        waitUntil { activity.isFinishing }
        assertTrue(camera.device.videos.isEmpty())
        // Free space equal to total space shows that formatting emptied the card.
        assertEquals(camera.device.storageTotal, camera.device.storageFree)
    }
}
