package com.callevex.trac.camera.websocket

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import app.config.AppConfig
import app.event.CameraStorageInfoEvent
import app.event.CameraVideoListEvent
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.websocket.request.LocalCameraVideoRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork
import stubs.camera.CameraStandIn
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [WebSocketManagerTest.JvmNetwork::class])
class WebSocketManagerTest {
    /** The Wi-Fi network the system hands out resolves names as this machine does. */
    @Implements(Network::class)
    class JvmNetwork : ShadowNetwork() {
        @Implementation
        fun getAllByName(host: String): Array<InetAddress> = InetAddress.getAllByName(host)
    }

    private lateinit var camera: CameraStandIn
    private val events = LinkedBlockingQueue<Any>()
    private val subscriber = Subscriber(events)

    class Subscriber(private val events: LinkedBlockingQueue<Any>) {
        @Subscribe
        fun onStorage(event: CameraStorageInfoEvent) {
            events.put(event)
        }

        @Subscribe
        fun onVideoList(event: CameraVideoListEvent) {
            events.put(event)
        }
    }

    @Before
    fun startCamera() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
        camera = CameraStandIn().start(0)
        System.setProperty("camera.port", camera.port().toString())
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun stopCamera() {
        EventBus.getDefault().unregister(subscriber)
        val open = WebSocketManager.isConnect()
        WebSocketManager.close()
        // The socket's close reaches the app later and releases the connection again: let that
        // pass here, not in the next test's connection.
        val end = System.currentTimeMillis() + 3_000
        while (open && WebSocketManager.isManuallyClose() && System.currentTimeMillis() < end) Thread.sleep(20)
        camera.shutdown()
        System.clearProperty("camera.port")
        // EventBus hands background posts to the main thread by one message at a time; one left
        // queued when the test ends would hold back every later post to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun connect() {
        WebSocketManager.connect()
        // The system hands the app the Wi-Fi network it asked for.
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.toList()
            .forEach { it.onAvailable(ShadowNetwork.newInstance(100)) }
    }

    @Test
    fun registersWithTheCameraAndGetsItsStorage() {
        connect()

        // After "regist" the app asks for the storage status and the camera answers it.
        val event = events.poll(10, TimeUnit.SECONDS)
        assertNotNull(event as? CameraStorageInfoEvent)
        assertEquals(camera.storageFree, CameraInfoManager.getStorageInfo()!!.free)
        assertNotNull(DispatchWebSocketMessageManager.cameraRegister?.devToken)
    }

    @Test
    fun listsTheTeamsVideosOnTheCameraNewestFirst() {
        camera.addVideo("Friendly", 1L, "Home team", 1_000L)
        camera.addVideo("Cup match", 1L, "Home team", 2_000L)
        camera.addVideo("Other club's game", 2L, "Other team", 3_000L)
        connect()
        assertNotNull(events.poll(10, TimeUnit.SECONDS) as? CameraStorageInfoEvent)

        WebSocketManager.sendMessage(LocalCameraVideoRequest().apply { teamId = 1L }.tDataEncryptToJsonString())

        val list = (events.poll(10, TimeUnit.SECONDS) as CameraVideoListEvent).cameraVideoList!!
        assertEquals(listOf("Cup match", "Friendly"), list.map { it.videoTitle })
    }
}
