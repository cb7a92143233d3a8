package com.callevex.trac.camera.websocket

import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import app.config.AppConfig
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.google.gson.JsonObject
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork
import stubs.camera.CameraStandIn
import java.net.InetAddress

/**
 * The camera stand-in on a free loopback port, and the app connected and registered with it as
 * after the connect screen. Use as `@get:Rule val camera = ConnectedCamera()` with
 * `@Config(shadows = [ConnectedCamera.JvmNetwork::class])`; `camera.device` is the stand-in.
 */
class ConnectedCamera : ExternalResource() {

    /** The Wi-Fi network the system hands out resolves names as this machine does. */
    @Implements(Network::class)
    class JvmNetwork : ShadowNetwork() {
        @Implementation
        fun getAllByName(host: String): Array<InetAddress> = InetAddress.getAllByName(host)
    }

    lateinit var device: CameraStandIn

    override fun before() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
        // As after the app's start: the startups are done.
        AppStartupProviderConfig.setCompleteAllSdkInit(true)
        device = CameraStandIn().start(0)
        System.setProperty("camera.port", device.port().toString())
    }

    /** Connects as the app does once on the camera's Wi-Fi, and waits for the registration. */
    fun connect() {
        WebSocketManager.connect()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(100)) }
        val end = System.currentTimeMillis() + 15_000
        while (DispatchWebSocketMessageManager.cameraRegister?.devToken == null) {
            check(System.currentTimeMillis() < end) { "camera did not register" }
            Thread.sleep(20)
        }
    }

    /** The camera on the clubhouse Wi-Fi, connected, and its network status asked as the camera panel asks for it. */
    fun connectOnWifi() {
        device.savedWifi.add(JsonObject().apply {
            addProperty("ssid", "Clubhouse"); addProperty("bssid", "02:1a:11:00:00:02"); addProperty("connected", 1)
            addProperty("rssiQuality", 2); addProperty("encType", 3)
        })
        connect()
        WebSocketManager.sendMessage(BaseCameraRequest("obtain network status").tDataEncryptToJsonString())
        val end = System.currentTimeMillis() + 15_000
        while (CameraInfoManager.getNetworkStatus() == null) {
            check(System.currentTimeMillis() < end) { "no network status" }
            Thread.sleep(20)
        }
    }

    override fun after() {
        CameraInfoManager.setNetworkStatus(null)
        CameraInfoManager.setCharging(false)
        CameraInfoManager.setStorageInfo(null)
        val open = WebSocketManager.isConnect()
        WebSocketManager.close()
        // The socket's close reaches the app later and releases the connection again: let that
        // pass here, not in the next test.
        val end = System.currentTimeMillis() + 3_000
        while (open && WebSocketManager.isManuallyClose() && System.currentTimeMillis() < end) Thread.sleep(20)
        device.shutdown()
        System.clearProperty("camera.port")
        // EventBus hands background posts to the main thread by one message at a time; one left
        // queued when the test ends would hold back every later post to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
