/*
 * Sets the app config's recording battery bar, and the camera's power and firmware through
 * CameraInfoManager. It then opens the prepare screen for a recording and steps through the pages
 * in fl_container, using each page's next button. The start request that the pages fill is read
 * back from the activity-scoped LivePrepareViewModel once the court page shows. CameraInfoManager
 * keeps its values between tests, so tearDown clears the power and version info set here.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.CameraResolutionRatioSetFragment
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.LowPowerStorageFragment
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.SiteIdentificationFragment
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.camera.CameraCurrentVersionInfo
import com.callevex.trac.camera.bean.camera.CameraPowerInfoBean
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.CameraInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Getting a match ready to record with a camera whose battery is below what recording needs: the
 * low-battery notice comes first, then the picture settings, then the court page, with the start
 * request filled from the match; on a basketball camera above firmware 5.105 Start waits for a court
 * to be chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivePrepareActivityTest {

    @get:Rule
    val app = SignedInApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        // Power and version info are cleared, so a later test does not start with this camera's
        // low battery or firmware.
        CameraInfoManager.setPowerInfo(null)
        CameraInfoManager.setCameraVersionInfo(null)
    }

    @Test
    fun lowBatteryNoticeThenSettingsThenCourt() {
        val ctx = RuntimeEnvironment.getApplication()
        // recordPreparePower is the only non-zero bar; the 20 set here is the figure the
        // low-battery notice is expected to quote.
        AppConfigManager.saveAppConfigBean(AppConfigDataBean(recordPreparePower = 20, recordPrepareStorage = 0, recordingLowPower = 0,
            recordingLowStorage = 0, recordingHighLowPower = 0, recordingHighLowStorage = 0, otaUpgradePower = 0))
        // A power level of 12 is below the 20 that recording needs, so the low-battery page comes
        // before any other.
        CameraInfoManager.setPowerInfo(CameraPowerInfoBean(12))
        CameraInfoManager.setCameraVersionInfo(CameraCurrentVersionInfo(firmwareVersion = "5.109.1.1001"))
        val match = MathDetailBean(gameId = 7L, homeTeamId = 5L, homeTeamName = "Hawks", awayTeamName = "Owls", homeOrgName = "North",
            awayOrgName = "South", gameSportType = 2, gameMode = 0, orgId = 3L)

        // Play type 1 opens the screen for recording; the match goes in as a Parcelable under the
        // key the screen reads.
        val activity = Robolectric.buildActivity(LivePrepareActivity::class.java,
            Intent(ctx, LivePrepareActivity::class.java).putExtra("play_type", 1).putExtra("match_detail_bean", match as Parcelable)).setup().get()
        idle()
        // This is a lambda, so each call reads whichever fragment fl_container holds at that
        // moment, after a page is replaced.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fl_container)!! }
        assertTrue(shown() is LowPowerStorageFragment)
        val notice = shown().requireView().findViewById<TextView>(R.id.tv_camera_state_display).text.toString()
        // The notice text is passed as the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(notice, notice.contains("20"))

        // Each next click replaces the page in the container; idle lets that transaction run
        // before the check.
        shown().requireView().findViewById<View>(R.id.btn_next).performClick()
        idle()
        assertTrue(shown() is CameraResolutionRatioSetFragment)
        shown().requireView().findViewById<View>(R.id.btn_next).performClick()
        idle()
        assertTrue(shown() is SiteIdentificationFragment)

        // A ViewModelProvider on the activity returns the instance scoped to it, the one the pages
        // write the request into.
        val request = ViewModelProvider(activity)[LivePrepareViewModel::class.java].startLiveRequest
        assertEquals(7L, request.gameId)
        // A video type of 1 follows from play type 1.
        assertEquals(1, request.videoType)
        // The home team is not the user's current team, so the away side counts as the user's own.
        assertEquals(listOf("Owls", "South", "Hawks", "North"),
            listOf(request.ourTeamName, request.ourOrgName, request.otherTeamName, request.otherOrgName))
        // The arrays are turned into lists because assertEquals on arrays compares by identity; a
        // null videoQuality fails the check.
        assertEquals(AppConfigManager.superDefinitionCodeRates.toList(), request.videoQuality?.toList())

        val start = shown().requireView().findViewById<View>(R.id.btn_start)
        // Start stays disabled until a court size is picked on this page.
        assertFalse(start.isEnabled)
        shown().requireView().findViewById<View>(R.id.rb_big_court).performClick()
        assertTrue(start.isEnabled)
        // Picking the big court sets courtType to 1 on the shared request, the same object read
        // above.
        assertEquals(1, request.siteAnnotation.courtType)
    }
}
