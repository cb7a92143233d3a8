/*
 * Drives the screen shown at the end of a recording and checks what reaches the backend or the
 * connected camera. start creates a match, reads its pre-game setup back from the backend, sets
 * gameMode 0 and the scoring flag, applies any per-test edit, and launches the activity with that
 * setup. scoreOnServer reads the setup again, so the asserts compare against what the backend
 * holds after the screen has acted. Only the last test calls camera.connect(), and it does so
 * before start so the screen finds the camera.
 */
package com.callevex.trac.camera.activity.camera.startlive

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.common.base.dialog.LoadingDialog
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.dialog.ChooseTeamScoreDialog
import com.callevex.trac.camera.dialog.SaveVideoUploadDisplayDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.websocket.ConnectedCamera
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast

/**
 * Saving a finished match's result from the screen the recorder opens at its end ("bool_key" true):
 * the score is typed in the score dialog and saved on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class SetVideoTitleActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * recordScoringNeedsTheCamera relies on this camera never being connected.
     */
    @get:Rule
    val camera = ConnectedCamera()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * cameraVideoId goes in as "id_key", with 0 when no camera video exists. edit runs after the
     * defaults, so it can also override gameId, gameMode or the scoring flag. The game id is
     * returned with the activity so the test can read the backend afterwards.
     */
    private fun start(recordScoring: Boolean, cameraVideoId: Long = 0L, edit: PregameSetUpTeamBean.() -> Unit = {}): Pair<Long, SetVideoTitleActivity> {
        val api = app.api
        val gameId = runBlocking { app.match() }.first
        // The double !! makes the test fail right here if the backend returns no response or no
        // data.
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!
            .apply { this.gameId = gameId; gameMode = 0; isRecordScoring = recordScoring }.apply(edit)
        val ctx = RuntimeEnvironment.getApplication()
        // The cast picks the Parcelable overload of putExtra.
        val intent = Intent(ctx, SetVideoTitleActivity::class.java)
            .putExtra("live_pregame_setup_info", setUp as Parcelable).putExtra("bool_key", true).putExtra("id_key", cameraVideoId)
        // Idling after setup runs the work the screen posts while starting, before the test reads
        // any views.
        return gameId to Robolectric.buildActivity(SetVideoTitleActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Returning both scores as a pair lets one equals check home and away together.
     */
    private fun scoreOnServer(gameId: Long): Pair<Int, Int> =
        runBlocking { app.api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.let { it.getHomeScore() to it.getAwayScore() }

    @Test
    fun typedScoreIsSavedForTheMatch() {
        val (gameId, activity) = start(recordScoring = false)
        // Tapping the score field opens ChooseTeamScoreDialog instead of editing in place, and
        // idle commits that fragment transaction before the dialog is looked up.
        activity.findViewById<android.view.View>(R.id.input_score_info).findViewById<EditText>(R.id.edt_content).performClick()
        idle()
        // single() fails if the dialog is missing or shown twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChooseTeamScoreDialog>().single()
        // The score inputs live in the dialog's own window, not the activity's view tree.
        val view = dialog.requireDialog().window!!.decorView
        view.findViewById<EditText>(R.id.edt_home_team_score).setText("3")
        view.findViewById<EditText>(R.id.edt_away_team_score).setText("")
        // The away score cleared: OK stays off until both are there.
        assertFalse(view.findViewById<Button>(R.id.btn_ok).isEnabled)
        view.findViewById<EditText>(R.id.edt_away_team_score).setText("2")
        view.findViewById<Button>(R.id.btn_ok).performClick()
        idle()
        assertEquals("3", activity.findViewById<TextView>(R.id.tv_home_score).text.toString())

        activity.findViewById<Button>(R.id.btn_finish).performClick()
        // The save goes to the backend asynchronously, so the test waits for the screen to finish
        // before reading the score back.
        waitUntil { activity.isFinishing }
        // The stored pair must match what was typed: 3 for home and 2 for away.
        assertEquals(3 to 2, scoreOnServer(gameId))
    }

    @Test
    fun anOvertimeScoreWithoutAShootoutIsNotShown() {
        // The regular score is 2–1 and the overtime away score is 3 with no shootout, so the
        // screen must show 2 and 1 and ignore the overtime figure.
        val (_, activity) = start(recordScoring = false) { updateHomeScore(2); updateAwayScore(1); updateOverTimeAwayScore(3) }
        assertEquals("2" to "1", activity.findViewById<TextView>(R.id.tv_home_score).text.toString() to
            activity.findViewById<TextView>(R.id.tv_guest_score).text.toString())
    }

    @Test
    fun recordScoringNeedsTheCamera() {
        val (gameId, activity) = start(recordScoring = true)
        activity.findViewById<Button>(R.id.btn_finish).performClick()
        idle()
        // The app's toast uses a custom view, so its text is read from tv_message.
        assertEquals(activity.getString(R.string.common_no_connect_camera),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
        assertFalse(activity.isFinishing)
        // Nothing is saved when the camera check fails, so the backend keeps the 0–0 of a fresh
        // match.
        assertTrue(scoreOnServer(gameId) == (0 to 0))
    }

    @Test
    fun titleSavedOnTheCameraThatKeepsTheScoreEndsTheLoadingAndCloses() {
        camera.connect()
        // The recording's "id" from the device's JSON becomes the screen's "id_key", so the title
        // is saved against that video.
        val videoId = camera.device.addVideo("Recording", null, null, 0L).get("id").asLong
        val (_, activity) = start(recordScoring = true, cameraVideoId = videoId)
        val title = activity.findViewById<android.view.View>(R.id.input_video_title).findViewById<EditText>(R.id.edt_content)
        // The input says what it is, as create match's inputs do.
        assertEquals(activity.getString(R.string.camera_screens_title),
            activity.findViewById<android.view.View>(R.id.input_video_title).findViewById<TextView>(R.id.tv_title).text.toString())
        title.setText("")
        // No title: Finish stays off.
        assertFalse(activity.findViewById<Button>(R.id.btn_finish).isEnabled)
        title.setText("Cup final")
        activity.findViewById<Button>(R.id.btn_finish).performClick()
        // This is a function rather than a value so each call looks again, because the dialog only
        // appears once the camera answers.
        fun upload() = activity.supportFragmentManager.fragments.filterIsInstance<SaveVideoUploadDisplayDialog>().firstOrNull()
        waitUntil { upload() != null }
        // By the time the upload dialog shows, no LoadingDialog may still be attached.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingDialog && it.isAdded })
        // single() also shows that saving the title edited the one recording instead of adding
        // another.
        assertEquals("Cup final", camera.device.videos.single().get("videoTitle").asString)
        upload()!!.requireDialog().findViewById<Button>(R.id.btn_right).performClick()
        assertTrue(activity.isFinishing)
    }
}
