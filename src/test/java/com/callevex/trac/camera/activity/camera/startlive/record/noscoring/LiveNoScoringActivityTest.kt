package com.callevex.trac.camera.activity.camera.startlive.record.noscoring

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Recording a match without scoring, with the camera connected and recording: "think again" in
 * the end dialog ends nothing; ending the game saves it as ended on the backend and stops the
 * camera's recording, which closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class LiveNoScoringActivityTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()
    private val api get() = app.api

    private var screen: ActivityController<LiveNoScoringActivity>? = null

    /** The screen stops listening to the camera before the next test. */
    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun thinkingAgainEndsNothingAndEndingTheGameStopsTheRecording() {
        val gameId = runBlocking { app.match().first.also { api.startGame(GameStartRequest(it, 4)) } }
        fun scoringState() = runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }.data!!.scoringState
        // The camera records the game, as the prepare screen left it.
        camera.connect()
        WebSocketManager.sendMessage(StartLiveRequestBean().apply { this.gameId = gameId; videoType = 1 }.tDataEncryptToJsonString())
        waitUntil { camera.device.devState == 1 }
        // As the camera's registration hands it over: recording (play type 1) since now.
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply {
            this.gameId = gameId
            playType = 1
            recordStartTime = TimeUtil.currentTimeMillis()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveNoScoringActivity::class.java)
            .putExtra("live_pregame_setup_info", setUp)
        screen = Robolectric.buildActivity(LiveNoScoringActivity::class.java, intent).setup()
        val activity = screen!!.get()
        idle()
        fun endDialog() = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last()

        activity.findViewById<View>(R.id.btn_end_game).performClick()
        idle()
        endDialog().rightCallback!!.invoke()
        idle()
        assertEquals(1, scoringState())

        // Taps closer than 1.5 s apart count as one.
        Thread.sleep(1500)
        activity.findViewById<View>(R.id.btn_end_game).performClick()
        idle()
        endDialog().leftCallback!!.invoke()
        waitUntil { idle(); activity.isFinishing }
        assertEquals(2, scoringState())
        assertEquals(0, camera.device.devState)
        assertEquals(gameId, camera.device.videos.single().get("gameId").asLong)
    }
}
