/*
 * Robolectric tests check the delete on the camera's network info screen. The screen is opened
 * with a CameraWifiInfoBean extra, and deleteOnScreen taps delete and confirms on the dialog's
 * left button. The camera's answer arrives as a WifiDeleteEvent on the default EventBus, which
 * Replies collects and awaitReply polls for. One test opens the screen directly for a network the
 * camera lacks, and the other reaches it from the scan screen's saved list.
 */
package com.callevex.trac.camera.activity.camera.camerawifi.info

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.camera.CameraWifiInfoBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.activity.camera.camerawifi.scan.CameraWifiScanActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.event.WifiDeleteEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The network info screen, opened from a saved network on the camera's network screen, asks the
 * camera (stand-in, over its WebSocket) to delete it; one the camera does not keep is refused and
 * the screen stays open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class CameraWifiInfoActivityTest {

    /**
     * The app is signed out here, and neither test calls its API.
     */
    @get:Rule
    val app = SignedInApp(signedIn = false)

    @get:Rule
    val camera = ConnectedCamera()

    /**
     * It builds a saved network in the camera's JSON form, in which only the ssid varies and the
     * bssid, connected flag, quality and encryption values are fixed.
     */
    private fun saved(ssid: String) = JsonObject().apply {
        addProperty("ssid", ssid)
        addProperty("bssid", "02:1a:11:00:00:02")
        addProperty("connected", 0)
        addProperty("rssiQuality", 2)
        addProperty("encType", 3)
    }

    /**
     * By default only the ssid travels, in the wifi_info_bean extra; the scan test passes the
     * intent the scan screen started instead.
     */
    private fun deleteOnScreen(ssid: String, intent: Intent = Intent(RuntimeEnvironment.getApplication(), CameraWifiInfoActivity::class.java)
            .putExtra("wifi_info_bean", CameraWifiInfoBean(ssid = ssid))): CameraWifiInfoActivity {
        val activity = Robolectric.buildActivity(CameraWifiInfoActivity::class.java, intent).setup().get()
        // The name shown must match the ssid before the delete is tapped.
        assertEquals(ssid, activity.findViewById<android.widget.TextView>(R.id.tv_wifi_name).text.toString())
        activity.findViewById<View>(R.id.btn_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single()
        // btn_left confirms the delete, and the method returns without waiting for the camera.
        dialog.view!!.findViewById<View>(R.id.btn_left).performClick()
        return activity
    }

    /**
     * Replies is an EventBus subscriber that keeps every WifiDeleteEvent result in arrival order,
     * in a copy-on-write list that awaitReply reads while events are added.
     */
    class Replies {
        val results = java.util.concurrent.CopyOnWriteArrayList<Boolean?>()

        @Subscribe
        fun onDelete(event: WifiDeleteEvent) {
            results.add(event.result)
        }
    }

    /** The first reply of a run can take a while: everything on its way loads for the first time. */
    private fun awaitReply(replies: Replies) {
        // It polls for up to 20 s, sleeping 20 ms and idling the main looper each round, and the
        // check throws once the deadline passes with no reply.
        val end = System.currentTimeMillis() + 20_000
        while (replies.results.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no reply from the camera" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aNetworkTheCameraDoesNotKeepLeavesTheScreenOpen() {
        camera.device.savedWifi.add(saved("Clubhouse"))
        camera.connect()

        val replies = Replies()
        EventBus.getDefault().register(replies)
        val activity = deleteOnScreen("Open-Guest")
        // The camera answers that it has no such network.
        awaitReply(replies)
        // Unregistering before the asserts keeps the subscriber from outliving this test.
        EventBus.getDefault().unregister(replies)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one reply came, and it was false.
        assertEquals(listOf(false), replies.results)
        // The refused delete leaves the screen open.
        assertFalse(activity.isFinishing)
        // The camera still keeps its only saved network.
        assertEquals(listOf("Clubhouse"), camera.device.savedWifi.map { it.get("ssid").asString })
    }

    @Test
    fun aSavedNetworkOpenedFromTheNetworkScreenIsDeleted() {
        camera.device.savedWifi.add(saved("Clubhouse"))
        camera.connect()
        val scan = Robolectric.buildActivity(CameraWifiScanActivity::class.java).setup()
        val list = scan.get().findViewById<RecyclerView>(R.id.rv_camera_connected_wifi)
        // The saved list on the scan screen fills from the camera, which holds the single
        // Clubhouse entry.
        waitUntil { list.adapter!!.itemCount == 1 }
        // measure(0, 0) and a fixed layout create the first row's view holder so its info icon can
        // be tapped.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_wifi_Info).performClick()
        val ctx = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }

        // The info screen is built from the intent the scan screen started, so it gets the extras
        // the scan screen really sends.
        val activity = deleteOnScreen("Clubhouse", shadowOf(ctx).nextStartedActivity)
        waitUntil { activity.isFinishing }
        assertTrue(camera.device.savedWifi.isEmpty())
        // The scan screen is torn down here because no @After method does it in this class.
        scan.pause().stop().destroy()
    }
}
