package com.callevex.trac.camera.activity.main.fragment.mine

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.CameraPreviewFullScreenActivity
import com.callevex.trac.camera.activity.camera.cameramanager.CameraManagerActivity
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.http.request.UpdateUserInfoRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mine tab of the main screen shows the signed-in user's name and masked phone number, and the
 * connected camera's (stand-in) battery, temperature and storage as the camera reports them, with
 * its storage screen and full-screen preview, and offers newer firmware from the backend (stand-in)
 * once a day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class MainMineFragmentTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    private val screens = mutableListOf<ActivityController<MainContainerActivity>>()

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    private fun mineTab() = Robolectric.buildActivity(MainContainerActivity::class.java).setup().also { screens.add(it) }.get().also {
        it.findViewById<RadioButton>(R.id.rb_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheSignedInUsersName() {
        runBlocking {
            app.api.updateUserInfo(UpdateUserInfoRequest().apply { userName = "Lena Ross" })
            UserManager.saveUserInfo(app.api.getUserInfo(SelectUseridRequest()).data!!)
        }
        val main = mineTab()
        assertEquals("Lena Ross", main.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals(main.getString(R.string.main_mine_mobile_placeholder, "*******8000"), main.findViewById<TextView>(R.id.tv_mobile).text.toString())
    }

    @Test
    fun showsTheConnectedCamerasStatusUntilItIsDisconnected() {
        camera.connect()
        val main = mineTab()
        fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
        waitUntil { text(R.id.tv_camera_storage) == "48.0" }
        // The camera the connect screen connects to, as its binding names it.
        CameraInfoManager.updateCameraInfo(CameraDeviceInfoBean(name = "Pitch camera"))
        waitUntil { text(R.id.tv_camera_device_name) == "Pitch camera" }
        assertEquals(main.getString(R.string.main_mine_camera_storage_placeholder, "GB", "64.0", "GB"), text(R.id.tv_camera_total_storage))

        // The camera reports on its own as its battery runs down, it warms up and is put on the charger.
        camera.device.setPower(35)
        camera.device.setTemperature(58)
        camera.device.setCharging(true)
        waitUntil { text(R.id.tv_camera_power) == "35" && text(R.id.tv_camera_temperature) == "58" && main.findViewById<View>(R.id.iv_camera_charge_state).visibility == View.VISIBLE }

        fun disconnectDialog(): View {
            main.findViewById<View>(R.id.tv_disconnect_camera).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return main.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last { it.isAdded }.view!!
        }
        // "Not now" keeps the camera connected.
        disconnectDialog().findViewById<View>(R.id.btn_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, WebSocketManager.isConnect())
        Thread.sleep(1600) // the button takes one tap per 1.5 s
        disconnectDialog().findViewById<View>(R.id.btn_right).performClick()
        waitUntil { main.findViewById<View>(R.id.camera_config_info_view).visibility == View.GONE }
        assertFalse(WebSocketManager.isConnect())
    }

    @Test
    fun connectedFromTheTabItsCameraPanelOpensTheStorageAndTheFullScreenPreview() {
        val main = mineTab()
        camera.connect()
        val panel = main.findViewById<View>(R.id.camera_config_info_view)
        waitUntil { panel.visibility == View.VISIBLE }
        val screens = shadowOf(main.application)
        fun open(id: Int) = panel.findViewById<View>(id).also { assertTrue(it.isShown) }.performClick().let {
            waitUntil { screens.peekNextStartedActivity() != null }
            screens.nextStartedActivity.component!!.className
        }
        assertEquals(CameraManagerActivity::class.java.name, open(R.id.tv_camera_storage_manager))
        assertEquals(CameraPreviewFullScreenActivity::class.java.name, open(R.id.iv_full_screen))
    }

    @Test
    fun offersNewerFirmwareOnceADay() {
        // The backend offers firmware newer than the camera's own.
        camera.connect()
        val first = mineTab()
        fun FragmentActivity.offer() = supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().lastOrNull { it.isAdded }
        first.findViewById<View>(R.id.camera_ota_view).performClick()
        waitUntil { first.offer() != null }
        // "Later" puts the offer off.
        first.offer()!!.view!!.findViewById<View>(R.id.btn_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Checked again on a new main screen the same day: the row's dot shows the update, the offer stays away.
        val main = mineTab()
        val ota = main.findViewById<View>(R.id.camera_ota_view)
        ota.performClick()
        waitUntil { ota.findViewById<View>(R.id.view_red).visibility == View.VISIBLE }
        assertTrue(main.offer() == null)
    }
}
