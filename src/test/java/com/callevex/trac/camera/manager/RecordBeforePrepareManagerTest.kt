package com.callevex.trac.camera.manager

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.LivePrepareActivity
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.UseCameraSimDisplayFragment
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.dialog.ChooseLiveRecordDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.websocket.ConnectedCamera
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * With a camera connected, the record button on a match's video page asks live or record and,
 * once the camera has told whether it is uploading, opens the prepare screen for the match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class RecordBeforePrepareManagerTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    private lateinit var screen: ActivityController<MatchDetailActivity>
    private val ctx get() = RuntimeEnvironment.getApplication()

    // The manager signs up for the camera's replies once, when first used; the rule drops every subscriber between tests.
    @Before
    fun listen() {
        if (!EventBus.getDefault().isRegistered(RecordBeforePrepareManager)) EventBus.getDefault().register(RecordBeforePrepareManager)
    }

    @After
    fun close() {
        screen.pause().stop().destroy()
        ActivityStack.getInstance().clear()
        CameraInfoManager.updateDevState(null)
    }

    /** The paid organisation's match open on its video page; its record button tapped and live or record chosen. */
    private fun choose(option: Int): Long {
        val (gameId, home) = runBlocking { app.match(sportType = 2) }
        UserManager.setTeamInfoDto(TeamBean(home, "Hawks"))
        screen = Robolectric.buildActivity(MatchDetailActivity::class.java,
            Intent(ctx, MatchDetailActivity::class.java).putExtra("id_key", gameId)).setup()
        val activity = screen.get()
        val button = activity.findViewById<TextView>(R.id.btn_right)
        // Set once the match is loaded and the camera seen connected.
        waitUntil { button.text.toString() == activity.getString(R.string.match_detail_record_upload_video) }
        button.performClick()
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<ChooseLiveRecordDialog>().firstOrNull() }
        waitUntil { dialog()?.view != null }
        dialog()!!.requireView().findViewById<View>(option).performClick()
        return gameId
    }

    @Test
    fun recordOpensThePrepareScreenForTheMatch() {
        camera.connect()
        val gameId = choose(R.id.ll_choose_record)
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        val intent = shadowOf(ctx).nextStartedActivity
        assertEquals(LivePrepareActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra("play_type", 0))
        assertEquals(gameId, intent.getParcelableExtra<MathDetailBean>("match_detail_bean")?.gameId)
    }

    @Test
    fun liveWithoutCameraNetworkOffersNetworkSetUp() {
        // The camera's Wi-Fi is off: it reports no connectivity.
        camera.device.wifiEnable = false
        camera.connectOnWifi()
        choose(R.id.ll_choose_live)
        val activity = screen.get()
        val notice = { activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().firstOrNull() }
        waitUntil { notice()?.view != null }
        assertEquals(activity.getString(R.string.dialog_camera_no_network_title), notice()!!.getBinding().tvTitle.text.toString())
        assertNull(shadowOf(ctx).peekNextStartedActivity())
    }

    @Test
    fun liveOverTheCamerasSimCardShowsTheSimNotice() {
        // The camera.sim setting gives the camera stand-in a SIM card; on no Wi-Fi, it streams over it.
        System.setProperty("camera.sim", "Stand-in Mobile")
        try {
            camera.connect()
            waitUntil { CameraInfoManager.getNetworkStatus()?.using == "sim" }
            choose(R.id.ll_choose_live)
            waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
            val prepare = Robolectric.buildActivity(LivePrepareActivity::class.java, shadowOf(ctx).nextStartedActivity).setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(prepare.get().supportFragmentManager.findFragmentById(R.id.fl_container) is UseCameraSimDisplayFragment)
            prepare.pause().stop().destroy()
        } finally {
            System.clearProperty("camera.sim")
        }
    }
}
