/*
 * Runs the simple football scoring screen under Robolectric with a match made through the
 * SignedInApp rule, handing it pre-game data as the score type screen does. One game is walked
 * through in order: a goal refused before the start, the start confirmed in its dialog, a home
 * goal saved and shown, then the end chosen and confirmed. Steps whose effects come back from the
 * backend are polled with waitUntil, which idles the main looper and re-reads state until it
 * matches.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.simple

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.camera.startlive.SetVideoTitleActivity
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RecordEndChooseDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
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
import org.robolectric.shadows.ShadowToast

/**
 * Simple football scoring opened from a match's score type without the camera: a goal tapped
 * before the game starts is refused, and once the game is started a home goal is saved on the
 * backend and shown as 1 : 0; ending the game there saves it as ended 1 : 0 and goes on to the
 * video title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraFootballScoringSimpleActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private var screen: ActivityController<CameraFootballScoringSimpleActivity>? = null

    /** The screen stops listening to events before the next test. */
    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun goalBeforeTheStartIsRefusedAndAGoalAfterItIsSaved() {
        val (gameId, homeId) = runBlocking { app.match() }
        // As the match's score type screen hands it over: no camera recording, simple version.
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply {
            isRecordScoring = false
            this.gameId = gameId
            scoringModelType = 1
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraFootballScoringSimpleActivity::class.java)
            .putExtra("live_pregame_setup_info", setUp)
        screen = Robolectric.buildActivity(CameraFootballScoringSimpleActivity::class.java, intent).setup()
        val activity = screen!!.get()
        idle()
        // Reads the message from the toast's custom view, so the latest toast must carry a view
        // with tv_message.
        fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString()
        fun events() = runBlocking { api.listGameEvents(MatchInfoRequest(gameId)) }!!.data!!
        // Tag "0" inside a team's score view adds a goal, so one helper serves both sides by
        // taking the container id.
        fun goal(side: Int) = activity.findViewById<View>(side).findViewWithTag<View>("0").performClick()

        goal(R.id.away_score_view)
        idle()
        assertEquals(activity.getString(R.string.live_start_recording_activity_game_no_start), toast())
        // The refusal is checked twice, by the toast text and by the backend holding no event, so
        // a goal saved despite the warning still fails.
        assertEquals(0, events().size)

        activity.findViewById<View>(R.id.ll_start_game).performClick()
        idle()
        // single() fails unless the start opened exactly one confirmation dialog; its right
        // callback is invoked directly rather than through a tap.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single()
        dialog.rightCallback!!.invoke()
        waitUntil { idle(); activity.findViewById<View>(R.id.ll_end).visibility == View.VISIBLE }

        goal(R.id.home_score_view)
        waitUntil { idle(); activity.findViewById<TextView>(R.id.tv_home_score).text.toString() == "1" }
        // single() also proves the refused away goal left nothing behind.
        val goal = events().single()
        assertEquals(homeId, goal.teamId)
        assertEquals(101, goal.secondLevel)

        activity.findViewById<View>(R.id.ll_end).performClick()
        idle()
        activity.supportFragmentManager.fragments.filterIsInstance<RecordEndChooseDialog>().single()
            .requireView().findViewById<View>(R.id.btn_end_game).performClick()
        idle()
        // last() takes the newest confirmation dialog, since the start dialog may still be among
        // the fragments. Its left callback is the choice that ends the game, as the checks below
        // show.
        activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().leftCallback!!.invoke()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(SetVideoTitleActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        val game = runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }.data!!
        // The stored state moves to 2 and the score stays 1 : 0, matching what the screen showed.
        assertEquals(listOf(2, 1, 0), listOf(game.scoringState, game.homeScore, game.awayScore))
    }
}
