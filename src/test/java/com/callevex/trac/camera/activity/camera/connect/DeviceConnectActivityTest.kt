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

    /** The phone on the camera's Wi-Fi, and the connect screen opened for that camera. */
    private fun openConnectScreen(): DeviceConnectActivity {
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID("CAM_000001")
        shadowOf(application.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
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
