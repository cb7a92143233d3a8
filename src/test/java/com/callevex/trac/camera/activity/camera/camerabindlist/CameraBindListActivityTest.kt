/*
 * Creates an organisation, marks it paid, stores it as the user's org and binds one camera through
 * app.api before opening the bound-camera list. The adapter's data must show that organisation
 * with that camera. The unbind callback then opens a NormalDisplayDialog twice: the right button
 * leaves the binding in place, and the left one, enabled only after the count-down, removes the
 * camera from the API's list and from the adapter's data. dialog() picks the dialog currently
 * added, since a dismissed one can stay listed.
 */
package com.callevex.trac.camera.activity.camera.camerabindlist

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.BindCameraRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The owner lists the organisation's bound cameras and unbinds one through the confirm dialog,
 * whose unbind button only works after its count-down, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraBindListActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Reads the device list of the single organisation from the API; orEmpty turns a missing list
     * into an empty one so size and isEmpty still work.
     */
    private fun bound() = runBlocking { app.api.getBindDeviceList(BaseCommonRequest()) }.data!!.single().orgDeviceList.orEmpty()

    @Test
    fun unbindsTheCameraAfterTheCountDown() {
        // paid() runs inside also, right after the organisation is created and before the camera
        // is bound to it.
        val org = runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside FC")).also { app.paid() } }.data!!
        UserManager.setOrgInfoDto(org)
        runBlocking { app.api.bindDevice(BindCameraRequest("CAM_000001", "02:00:00:00:00:01", "STANDIN000001")) }

        val activity = Robolectric.buildActivity(CameraBindListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_bind_list)
        waitUntil { list.adapter != null }
        val orgs = (list.adapter as CameraBindAdapter).data
        assertEquals(listOf("Riverside FC"), orgs.map { it.orgName })
        val camera = orgs.single().orgDeviceList!!.single()
        assertEquals("CAM_000001", camera.name)

        // "Not now" leaves the camera bound.
        (list.adapter as CameraBindAdapter).unBindCallBack(camera)
        // Idling shows the dialog so its view exists before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        dialog(activity).view!!.findViewById<View>(R.id.btn_right).performClick()
        // Two seconds of looper time let any delayed work from the dismissal run before the
        // binding is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, bound().size)

        (list.adapter as CameraBindAdapter).unBindCallBack(camera)
        shadowOf(Looper.getMainLooper()).idle()
        val left = dialog(activity).view!!.findViewById<View>(R.id.btn_left)
        // The unbind button stays off while the count-down runs; six seconds of main-looper time
        // take it past the end.
        assertTrue(!left.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(left.isEnabled)
        left.performClick()
        // Both conditions together mean the server dropped the camera and the screen reloaded; the
        // organisation row itself stays.
        waitUntil { bound().isEmpty() && (list.adapter as CameraBindAdapter).data.single().orgDeviceList.isNullOrEmpty() }
    }

    /**
     * last { it.isAdded } skips the first, dismissed dialog if it is still among the fragments and
     * takes the one now shown.
     */
    private fun dialog(activity: CameraBindListActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last { it.isAdded }
}
