/*
 * Sets the camera's network and storage in CameraInfoManager, and the app config for storage, then
 * opens the prepare screen through prepare() for recording or for going live. Each test checks
 * which page fl_container shows first and what follows a next click. Each screen opened is kept in
 * screens, so tearDown closes it. tearDown also resets the manager state and removes the
 * preference keys use_sim_start_live_key and app_config_data_bean, so a later test starts without
 * an earlier opt-out or config.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.LivePrepareActivity
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.camera.CameraNetworkStatusBean
import com.callevex.trac.camera.bean.camera.CameraStorageInfoBean
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.CameraInfoManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A camera on its SIM card: going live first warns about mobile data, until the user ticks "don't
 * remind me"; recording never warns. A camera short of storage shows that first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseCameraSimDisplayFragmentTest {

    @get:Rule
    val app = SignedInApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every screen a test opens, collected here so tearDown can close them all, including several
     * from one test.
     */
    private val screens = mutableListOf<ActivityController<LivePrepareActivity>>()

    @After
    fun tearDown() {
        // Screens were resumed by setup(), so each is paused and stopped before it is destroyed.
        screens.forEach { it.pause().stop().destroy() }
        CameraInfoManager.setNetworkStatus(null)
        CameraInfoManager.setStorageInfo(null)
        SpUtils.remove("use_sim_start_live_key")
        SpUtils.remove("app_config_data_bean")
    }

    /** The prepare screen as the match page opens it (play type 1 records, 2 goes live); the page it shows first. */
    private fun prepare(playType: Int): LivePrepareActivity {
        val ctx = RuntimeEnvironment.getApplication()
        val match = MathDetailBean(gameId = 7L, homeTeamName = "Hawks", awayTeamName = "Owls", gameSportType = 2, gameMode = 0)
        // The controller is kept before get(), and idle() lets the first page's fragment
        // transaction run before the caller looks.
        return Robolectric.buildActivity(LivePrepareActivity::class.java, Intent(ctx, LivePrepareActivity::class.java)
            .putExtra("play_type", playType).putExtra("match_detail_bean", match as Parcelable)).setup().also { screens.add(it) }.get().also { idle() }
    }

    /**
     * The container is read again on each call, so a check after a next click sees the replacing
     * page.
     */
    private fun LivePrepareActivity.shown() = supportFragmentManager.findFragmentById(R.id.fl_container)!!

    @Test
    fun liveOnSimWarnsUntilTheUserOptsOut() {
        // The camera reports only the SIM as in use, with a working connection.
        CameraInfoManager.setNetworkStatus(CameraNetworkStatusBean(wired = false, wifi = false, sim = true, using = "sim", connectivity = true))
        // Recording on the SIM goes straight to the picture settings, with no data warning.
        assertTrue(prepare(1).shown() is CameraResolutionRatioSetFragment)

        val live = prepare(2)
        assertTrue(live.shown() is UseCameraSimDisplayFragment)
        // Ticking "don't remind me" before next is what stops later live screens from warning.
        live.shown().requireView().findViewById<View>(R.id.chb_check).performClick()
        live.shown().requireView().findViewById<View>(R.id.btn_next).performClick()
        idle()
        assertTrue(live.shown() is CameraResolutionRatioSetFragment)

        // A new live screen, opened after the opt-out within the same test, skips the warning.
        assertTrue(prepare(2).shown() is CameraResolutionRatioSetFragment)
    }

    @Test
    fun lowStorageNoticeComesFirstThenTheSimNotice() {
        // Only recordPrepareStorage is non-zero, so storage is the only bar this camera can fall
        // short of.
        AppConfigManager.saveAppConfigBean(AppConfigDataBean(recordPreparePower = 0, recordPrepareStorage = 2048, recordingLowPower = 0,
            recordingLowStorage = 0, recordingHighLowPower = 0, recordingHighLowStorage = 0, otaUpgradePower = 0))
        // 1024 free is under the 2048 needed, so the storage notice is chosen first.
        CameraInfoManager.setStorageInfo(CameraStorageInfoBean(total = 64L * 1024 * 1024, free = 1024))
        CameraInfoManager.setNetworkStatus(CameraNetworkStatusBean(wired = false, wifi = false, sim = true, using = "sim", connectivity = true))
        val live = prepare(2)
        assertTrue(live.shown() is LowPowerStorageFragment)
        // The storage the camera needs, 2048 KB, in MB.
        val notice = live.shown().requireView().findViewById<TextView>(R.id.tv_camera_state_display).text.toString()
        // The spaces around the number make sure it is 2 on its own (2048 / 1024 = 2) and not part
        // of 2048 or 20.
        assertTrue(notice, notice.contains(" 2 "))
        live.shown().requireView().findViewById<View>(R.id.btn_next).performClick()
        idle()
        // After the storage notice, the SIM warning still follows for going live.
        assertTrue(live.shown() is UseCameraSimDisplayFragment)
    }
}
