package com.callevex.trac.camera.activity.camera.connect

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.room.MyDataBase
import com.callevex.trac.camera.room.table.CameraWifiInfoTable
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo
import android.widget.TextView
import java.time.Duration

/**
 * With the phone already on the camera's Wi-Fi, the connect screen goes straight to the camera
 * (stand-in) and closes once the camera has taken the app in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class DeviceConnectActivityTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    private val application get() = RuntimeEnvironment.getApplication()

    private var screen: org.robolectric.android.controller.ActivityController<DeviceConnectActivity>? = null

    /** The screen stops listening to the camera before the next test. */
    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    /** The phone on this Wi-Fi. */
    private fun onWifi(ssid: String, bssid: String) {
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID(ssid)
        shadowOf(wifi).setBSSID(bssid)
        shadowOf(application.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
    }

    /** The phone on the camera's Wi-Fi (unless told otherwise), and the connect screen opened for that camera. */
    private fun openConnectScreen(onCameraWifi: Boolean = true): DeviceConnectActivity {
        if (onCameraWifi) onWifi("CAM_000001", "02:1a:11:ca:4e:01")
        val intent = Intent(application, DeviceConnectActivity::class.java)
            .putExtra("camera_device_info_bean", CameraDeviceInfoBean(name = "CAM_000001", serialNumber = "STANDIN000001"))
        screen = Robolectric.buildActivity(DeviceConnectActivity::class.java, intent).setup()
        return screen!!.get()
    }

    /** The system hands the app the Wi-Fi network it asked for. */
    private fun networkAvailable() {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(100)) }
    }

    @Test
    fun onTheCamerasWifiItConnectsAndCloses() {
        val activity = openConnectScreen()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_bottom).visibility)

        networkAvailable()
        waitUntil { DispatchWebSocketMessageManager.cameraRegister?.devToken != null }
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun joinsTheCamerasWifiAndKeepsItsAddress() {
        // Saved from an earlier connection, before the camera's Wi-Fi module was replaced.
        val saved = MyDataBase.getDatabase(application).getCameraWifiInfoDao()
        saved.insert(CameraWifiInfoTable(ssid = "CAM_000001", bssid = "02:1a:11:00:00:99"))
        onWifi("Home", "02:00:00:00:00:07")
        val activity = openConnectScreen(onCameraWifi = false)

        // The system joins the camera's network, then hands the app the network for the socket.
        onWifi("CAM_000001", "02:1a:11:ca:4e:01")
        networkAvailable()
        networkAvailable()
        waitUntil { activity.isFinishing }
        assertEquals("02:1a:11:ca:4e:01", saved.findBySsid("CAM_000001")!!.bssid)
    }

    @Test
    fun aCameraWifiNotFoundIsAskedForFiveTimesThenTheRetryButtonShows() {
        onWifi("Home", "02:00:00:00:00:07")
        val activity = openConnectScreen(onCameraWifi = false)
        val bottom = activity.findViewById<View>(R.id.fl_bottom)
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        repeat(5) {
            assertEquals(View.GONE, bottom.visibility)
            // The system finds no such network in time; the app asks again a second later.
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onUnavailable() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(View.VISIBLE, bottom.visibility)
    }

    @Test
    fun aCameraThatDoesNotAnswerIsTriedOnceMoreThenTheRetryButtonShows() {
        // Nothing listens where the camera should be (it is switched off).
        System.setProperty("camera.port", "1")
        val activity = openConnectScreen()
        val bottom = activity.findViewById<View>(R.id.fl_bottom)
        var attempts = 0
        val end = System.currentTimeMillis() + 15_000
        while (bottom.visibility != View.VISIBLE) {
            check(System.currentTimeMillis() < end) { "timed out" }
            if (shadowOf(application.getSystemService(ConnectivityManager::class.java)).networkCallbacks.isNotEmpty()) attempts++
            networkAvailable()
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        assertEquals(2, attempts)
        assertEquals(activity.getString(R.string.wifi_connect_fail), activity.findViewById<TextView>(R.id.tv_now_loading_title).text.toString())
        assertTrue(!activity.isFinishing)
    }
}
