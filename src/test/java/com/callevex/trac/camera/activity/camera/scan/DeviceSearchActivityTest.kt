package com.callevex.trac.camera.activity.camera.scan

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.bind.DeviceBindActivity
import com.callevex.trac.camera.activity.camera.connect.DeviceConnectActivity
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * The organisation's owner looks for cameras over Bluetooth (the FastBle stand-in), binds the
 * camera the search hands over to the organisation (backend stand-in) and connects to it (camera
 * stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class DeviceSearchActivityTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    @Before
    fun ownAnOrganisation() {
        val org = runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside FC")).also { app.paid() } }.data!!
        UserManager.setOrgInfoDto(org)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*CameraConnectManager.getPermissions().toTypedArray())
    }

    /**
     * The [screen] the app's router opens next: the route runs through the interceptors on ARouter's
     * threads, then posts the start to the main thread, so the start comes later.
     */
    private fun started(screen: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
    }

    private fun bound() = runBlocking { app.api.getBindDeviceList(BaseCommonRequest()) }.data!!.single().orgDeviceList.orEmpty()

    @Test
    fun listsTheStandInCameraThenBindsAndConnectsIt() {
        // The owner's powers, as the team tab loads them.
        UserPowersManager.updatePowerInfo(runBlocking { app.api.getOrgTeamPowers(OrgIdTeamIdRequest(UserManager.getCurrentOrganize()!!.orgId)) }.data)
        val search = Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().get()
        val found = search.findViewById<RecyclerView>(R.id.rv_search_device)
        waitUntil { found.adapter!!.itemCount == 1 }
        assertEquals("StandInCam_000001", (found.adapter as DeviceInfoAdapter).data.single().name)

        // A tap hands it to the bind screen, which binds it to the organisation.
        found.measure(0, 0); found.layout(0, 0, 1000, 1000)
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bind = Robolectric.buildActivity(DeviceBindActivity::class.java, started(DeviceBindActivity::class.java)).setup().get()
        bind.findViewById<View>(R.id.btn_bind).performClick()
        waitUntil { bind.findViewById<View>(R.id.ll_camera_info).visibility == View.GONE }
        assertEquals(listOf("STANDIN000001"), bound().map { it.serialNumber })

        // "I know" opens the connect screen; on the camera's Wi-Fi it connects to the camera.
        bind.findViewById<View>(R.id.btn_know).performClick()
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("StandInCam_000001") }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        val connect = Robolectric.buildActivity(DeviceConnectActivity::class.java, started(DeviceConnectActivity::class.java)).setup()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
            .forEach { it.onAvailable(ShadowNetwork.newInstance(100)) }
        waitUntil { connect.get().isFinishing }
        assertTrue(DispatchWebSocketMessageManager.cameraRegister?.devToken != null)
        connect.pause().stop().destroy()
    }

    @Test
    fun bindsTheFoundCameraOnceOnly() {
        // The bind screen gets the camera as the search hands it over.
        val camera = CameraDeviceInfoBean(name = "CAM_000001", serialNumber = "STANDIN000001", mac = "02:00:00:00:00:01", newTag = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBindActivity::class.java)
            .putExtra("camera_device_info_bean", camera)
        val first = Robolectric.buildActivity(DeviceBindActivity::class.java, intent).setup().get()
        first.findViewById<View>(R.id.btn_bind).performClick()
        waitUntil { first.findViewById<View>(R.id.ll_camera_info).visibility == View.GONE }
        assertEquals(listOf("STANDIN000001"), bound().map { it.serialNumber })

        // Binding it again is refused with a dialog, and the organisation still has it once.
        val second = Robolectric.buildActivity(DeviceBindActivity::class.java, intent).setup().get()
        second.findViewById<View>(R.id.btn_bind).performClick()
        waitUntil { second.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.ll_camera_info).visibility)
        assertEquals(1, bound().size)
    }
}
