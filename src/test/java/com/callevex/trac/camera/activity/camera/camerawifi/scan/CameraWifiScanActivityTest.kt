/*
 * Robolectric tests of the camera's network screen run against the connected camera. rv_wifi_list
 * shows the networks the camera finds, and rv_camera_connected_wifi shows those it has saved. Each
 * test waits on an adapter count before it taps anything. A found network is joined through
 * CameraConnectWifiDialog with a typed password, while a saved one is joined with the password the
 * camera kept. The controller is held in screen so closeScreen can tear it down after each test.
 */
package com.callevex.trac.camera.activity.camera.camerawifi.scan

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.CameraConnectWifiDialog
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The camera's network screen lists the networks the camera (stand-in) finds, strongest first, and
 * has the camera join the one tapped, with the password typed in, or a saved one again, showing the
 * network it is on; its switch turns the camera's Wi-Fi off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class CameraWifiScanActivityTest {

    @get:Rule
    val camera = ConnectedCamera()

    /**
     * It stays null until a test builds the screen, and the safe calls in closeScreen skip
     * teardown when none was built.
     */
    private var screen: ActivityController<CameraWifiScanActivity>? = null

    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    /**
     * It measures and lays the list out on every call so a view holder exists at the position, and
     * then returns that row's view.
     */
    private fun RecyclerView.row(position: Int): android.view.View {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * It reads the tv_wifi_name text of every row in adapter order.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tv_wifi_name).text.toString() }

    @Test
    fun aTappedNetworkIsJoinedWithItsPassword() {
        camera.connect()
        screen = Robolectric.buildActivity(CameraWifiScanActivity::class.java).setup()
        val activity = screen!!.get()
        val around = activity.findViewById<RecyclerView>(R.id.rv_wifi_list)
        // The camera reports three networks, and the expected names give the order the screen
        // shows them in.
        waitUntil { around.adapter!!.itemCount == 3 }
        assertEquals(listOf("Stadium-WiFi", "Clubhouse", "Open-Guest"), around.names())

        // Row 1 is Clubhouse, and tapping it opens the password dialog.
        around.row(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's view is the only CameraConnectWifiDialog on the screen.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CameraConnectWifiDialog>().single().view!!
        val password = dialog.findViewById<EditText>(R.id.edt_wifi_pwd)
        // Too short for a Wi-Fi password: OK stays off.
        password.setText("club")
        assertFalse(dialog.findViewById<TextView>(R.id.btn_ok).isEnabled)
        // A ten-character password enables OK, and the tap sends the join.
        password.setText("clubhouse1")
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()

        val saved = activity.findViewById<RecyclerView>(R.id.rv_camera_connected_wifi)
        // Once joined, Clubhouse appears in the saved list as its single entry.
        waitUntil { saved.adapter!!.itemCount == 1 }
        assertEquals(listOf("Clubhouse"), saved.names())
        // The camera stored the typed password and marks the network as connected.
        assertEquals("clubhouse1", camera.device.savedWifi.single().get("password").asString)
        assertEquals(1, camera.device.savedWifi.single().get("connected").asInt)
    }

    @Test
    fun aSavedNetworkIsJoinedAgainWithItsSavedPasswordAndShownAsCurrent() {
        // Stadium-WiFi is seeded as saved but not connected, together with its own password.
        camera.device.savedWifi.add(JsonObject().apply {
            addProperty("ssid", "Stadium-WiFi"); addProperty("bssid", "02:1a:11:00:00:01"); addProperty("connected", 0)
            addProperty("rssiQuality", 4); addProperty("encType", 3); addProperty("password", "stadium2024")
        })
        camera.connect()
        screen = Robolectric.buildActivity(CameraWifiScanActivity::class.java).setup()
        val activity = screen!!.get()
        val saved = activity.findViewById<RecyclerView>(R.id.rv_camera_connected_wifi)
        waitUntil { saved.adapter!!.itemCount == 1 }

        // The app sends the saved network without a password: the camera uses the one it saved.
        saved.row(0).performClick()
        val current = activity.findViewById<android.view.View>(R.id.ll_current_use_network)
        // The current-network block becomes visible once the camera reports the join.
        waitUntil { current.visibility == android.view.View.VISIBLE }
        assertEquals("Stadium-WiFi", activity.findViewById<TextView>(R.id.tv_current_use_network_name).text.toString())
        // The camera now marks its one saved network as connected.
        assertEquals(1, camera.device.savedWifi.single().get("connected").asInt)
    }

    @Test
    fun theSwitchTurnsTheCamerasWifiOff() {
        camera.connect()
        screen = Robolectric.buildActivity(CameraWifiScanActivity::class.java).setup()
        val activity = screen!!.get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_wifi_list).adapter!!.itemCount == 3 }

        // The switch view is tapped only after the three found networks have loaded.
        activity.findViewById<android.view.View>(R.id.iv_wifi_switch).performClick()
        // The found-network group is hidden once the switch has turned Wi-Fi off.
        waitUntil { activity.findViewById<android.view.View>(R.id.gp_wifi_list).visibility == android.view.View.GONE }
        // The camera's own wifiEnable flag is false afterwards.
        assertFalse(camera.device.wifiEnable)
    }
}
