package com.callevex.trac.camera.activity.otaupgrade

import android.app.Application
import android.content.Intent
import android.view.View
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.trac.camera.websocket.ConnectedCamera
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The camera's firmware update: refused below the configured battery level, run on the charger,
 * the camera (stand-in) ending on the new version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class CameraOtaUpgradeActivityTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    private val screens = mutableListOf<ActivityController<CameraOtaUpgradeActivity>>()

    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        CameraInfoManager.setPowerInfo(null)
        CameraInfoManager.setCharging(false)
    }

    /** Opened as the mine tab's camera panel opens it, with the new version the backend offered. */
    private fun open(): CameraOtaUpgradeActivity {
        val newVersion = CameraNewVersionInfoBean().apply {
            hasNewVersion = true
            upgradeStrategy = 1
            version = camera.device.nextFirmwareVersion
            downloadLink = "http://127.0.0.1/firmware.bin"
        }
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
        val activity = open()
        activity.findViewById<View>(R.id.btn_download).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(camera.device.nextFirmwareVersion, camera.device.firmwareVersion)
    }
}
