package com.callevex.trac.camera.activity.otaupgrade

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.http.request.FirmVersionInfoRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.WebSocketManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The camera's firmware update: refused below the configured battery level, run on the charger,
 * the camera (stand-in) restarting on the version the backend (stand-in) offered, which the mine tab
 * then shows with no upgrade offered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class CameraOtaUpgradeActivityTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        CameraInfoManager.setPowerInfo(null)
        CameraInfoManager.setCharging(false)
    }

    /** Opened as the mine tab's camera panel opens it, with the new version the backend offers for the camera's. */
    private fun open(): CameraOtaUpgradeActivity {
        val newVersion = runBlocking { app.api.getFirmwareVersion(FirmVersionInfoRequest(camera.device.firmwareVersion)) }.data!!
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraOtaUpgradeActivity::class.java)
            .putExtra("camera_new_version_info_bean", newVersion)
            .putExtra("string_key", camera.device.firmwareVersion)
        return Robolectric.buildActivity(CameraOtaUpgradeActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    @Test
    fun aLowBatteryKeepsTheUpdateOffUntilTheCameraCharges() {
        AppConfigManager.saveAppConfigBean(runBlocking { app.api.getSysConfig(BaseCommonRequest()) }.data!!)
        camera.device.powerPercent = 20
        camera.connectOnWifi()
        waitUntil { CameraInfoManager.getPowerInfo() != null }

        // 20 % is below the 30 % the backend asks for.
        assertFalse(open().findViewById<View>(R.id.btn_download).isEnabled)

        camera.device.setCharging(true)
        waitUntil { CameraInfoManager.isCharging() }
        // The mine tab's firmware row asks the camera its version and the backend for newer: its dot shows the update.
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup().also { screens.add(it) }.get()
        main.findViewById<RadioButton>(R.id.rb_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ota = main.findViewById<View>(R.id.camera_ota_view)
        ota.performClick()
        waitUntil { ota.findViewById<View>(R.id.view_red).visibility == View.VISIBLE }
        val activity = open()
        activity.findViewById<View>(R.id.btn_download).performClick()
        waitUntil { activity.isFinishing }
        // The camera downloaded and installed the version the backend offered, its progress shown as it went.
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.progress_upgrade_bar).progress)
        assertEquals("5.109.1.1001", camera.device.firmwareVersion)

        // It restarts on it; connected again, the row reports the installed version and offers no upgrade.
        waitUntil { !WebSocketManager.isConnect() }
        camera.connect()
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); ota.findViewById<View>(R.id.view_red).visibility == View.GONE }
        ota.performClick()
        waitUntil { shadowOf(main.application).peekNextStartedActivity() != null }
        val current = Robolectric.buildActivity(CameraOtaUpgradeActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().also { screens.add(it) }.get()
        assertEquals(current.getString(R.string.camera_ota_current_version, "5.109.1.1001"), current.findViewById<TextView>(R.id.tv_current_upgrade_info).text.toString())
        assertEquals(View.GONE, current.findViewById<View>(R.id.btn_download).visibility)
    }
}
