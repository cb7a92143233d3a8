package com.callevex.trac.camera.activity.camera.startlive.record.noscoring

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowAudioRecord

/**
 * Recording a match without scoring, with the camera connected and recording: "think again" in
 * the end dialog ends nothing; ending the game saves it as ended on the backend and stops the
 * camera's recording, which closes the screen. Commentary, once the microphone is allowed, sends
 * its sound to the camera until switched off.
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

    private var gameId = 0L

    /** The screen over a started game that the camera records, as the prepare screen leaves it. */
    private fun openRecording(): LiveNoScoringActivity {
        val gameId = runBlocking { app.match().first.also { api.startGame(GameStartRequest(it, 4)) } }.also { this.gameId = it }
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
        return screen!!.get().also { idle() }
    }

    @Test
    fun thinkingAgainEndsNothingAndEndingTheGameStopsTheRecording() {
        val activity = openRecording()
        fun scoringState() = runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }.data!!.scoringState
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

    @Test
    fun commentaryStreamsTheMicrophoneToTheCameraUntilSwitchedOff() {
        val activity = openRecording()
        fun tap() = activity.findViewById<View>(R.id.iv_audio_explain).performClick().also { idle() }
        fun shown() = activity.findViewById<TextView>(R.id.tv_audio_explain_state).text.toString()
        // A microphone that hands out a quarter second of sound every quarter second.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audio: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(250)
                audio.fill(7, offset, offset + size)
                return size
            }
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap()
        waitUntil { idle(); camera.device.commentaryAudio.size() > 0 && shown() == activity.getString(R.string.audio_record_explaining) }
        assertEquals(100 to 0, camera.device.mixVolumeWeight to camera.device.backVolumeWeight)
        assertTrue(camera.device.audioCommentary)

        Thread.sleep(1500)
        tap()
        waitUntil { idle(); !camera.device.audioCommentary }
        assertEquals(0 to 100, camera.device.mixVolumeWeight to camera.device.backVolumeWeight)
        assertEquals(activity.getString(R.string.audio_record_explain), shown())
        assertTrue(camera.device.commentaryAudio.toByteArray().all { it == 7.toByte() })
    }
}
