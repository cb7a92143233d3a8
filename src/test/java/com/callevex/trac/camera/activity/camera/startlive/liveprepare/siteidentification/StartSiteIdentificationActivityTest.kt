package com.callevex.trac.camera.activity.camera.startlive.liveprepare.siteidentification

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.widget.TextView
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.record.noscoring.LiveNoScoringActivity
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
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
import org.robolectric.shadows.ShadowToast

/**
 * Confirming the court for a match with AI scoring, as the prepare screen's court page opens this
 * one: the game starts without scoring on the backend, its video record is made and the camera
 * starts recording.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class StartSiteIdentificationActivityTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    private var screen: ActivityController<StartSiteIdentificationActivity>? = null

    /** The screen stops listening to the camera, and the set-up it handed on is dropped, before the next test. */
    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
        LiveRecordingJumpUtil.currentSetUpBean = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmedCourtStartsTheGameAndTheCameraRecording() {
        val api = app.api
        val gameId = runBlocking { app.match() }.first
        val start = StartLiveRequestBean().apply { this.gameId = gameId; videoType = 1; halfCourtSelection = 2 }
        val match = MathDetailBean(gameId = gameId, homeTeamName = "Hawks", awayTeamName = "Owls", gameSportType = 2, gameMode = 0, isOpenAi = 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), StartSiteIdentificationActivity::class.java)
            .putExtra("single_object_key", JsonUtils.toJson(start)).putExtra("match_detail_bean", match as Parcelable)
        screen = Robolectric.buildActivity(StartSiteIdentificationActivity::class.java, intent).setup()
        val activity = screen!!.get()
        idle()
        fun confirm() {
            activity.findViewById<TextView>(R.id.tv_start).performClick()
            idle()
            activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().getBinding().btnRight.performClick()
            idle()
        }

        // Confirmed before the camera is connected: only a notice.
        confirm()
        assertEquals(activity.getString(R.string.common_no_connect_camera),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
        assertFalse(activity.isFinishing)

        camera.connect()
        Thread.sleep(1500) // the start button takes one tap per 1.5 s
        confirm()
        // The route runs through the interceptor on another thread: the next screen starts later.
        waitUntil { activity.isFinishing && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(1, camera.device.devState) // recording
        assertEquals(4, runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.scoringModelType)
        val video = runBlocking { api.listGameVideos(GetVideoListByIdRequest(gameId)) }.data!!.videoList!!.single()
        // The recording screen without scoring opens for the game, its new video and the chosen half.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveNoScoringActivity::class.java.name, next.component!!.className)
        val setUp = next.getParcelableExtra<PregameSetUpTeamBean>("live_pregame_setup_info")!!
        assertEquals(listOf(gameId, video.videoId, 2L), listOf(setUp.gameId, setUp.videoIndex?.toLong(), setUp.halfCourtSelection?.toLong()))
    }
}
