package com.callevex.trac.camera.activity.camera.scan

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.bind.DeviceBindActivity
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.UserManager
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
import java.time.Duration

/**
 * The organisation's owner looks for cameras over Bluetooth (the FastBle stand-in) and binds the
 * camera the search hands over to the organisation, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSearchActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Before
    fun ownAnOrganisation() {
        val org = runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside FC")).also { app.paid() } }.data!!
        UserManager.setOrgInfoDto(org)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*CameraConnectManager.getPermissions().toTypedArray())
    }

    private fun bound() = runBlocking { app.api.getBindDeviceList(BaseCommonRequest()) }.data!!.single().orgDeviceList.orEmpty()

    @Test
    fun aSearchWithNoCameraAroundEndsWithTheHint() {
        val search = Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().get()
        // The scan starts once the organisation's cameras are in, and ends after its time-out.
        waitUntil { search.resultsReceived }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.ll_no_device).visibility)
        assertTrue((search.findViewById<RecyclerView>(R.id.rv_search_device).adapter as DeviceInfoAdapter).data.isEmpty())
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
