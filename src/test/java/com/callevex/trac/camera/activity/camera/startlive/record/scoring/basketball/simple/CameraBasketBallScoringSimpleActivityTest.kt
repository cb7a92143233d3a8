/*
 * Drives the simple basketball scoring screen under Robolectric against a backend reached through
 * the SignedInApp rule. A match is made and started, its pre-game data is fetched and adjusted,
 * and the screen is opened with that data as an intent extra. Each check polls with waitUntil,
 * idling the main looper and re-reading backend events until the expected state appears.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.simple

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.ScoringAllFunctionGuideDialog
import com.callevex.trac.camera.view.FloatButton
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameStartRequest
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

/**
 * Simple basketball scoring of a game already under way: a "-2" tapped for a team still on 0
 * leaves it at 0, and a home two-pointer is saved on the backend and shown as 2 : 0. The floating
 * guide button shows the simple basketball guide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraBasketBallScoringSimpleActivityTest {

    /**
     * The annotation goes on the getter because JUnit reads rules from public fields or methods,
     * and a Kotlin property's backing field is private.
     */
    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private var screen: ActivityController<CameraBasketBallScoringSimpleActivity>? = null

    /** The screen stops listening to events before the next test. */
    @After
    fun closeScreen() {
        // The safe calls skip teardown when the test failed before the screen was built, and the
        // lifecycle steps run in Android's order.
        screen?.pause()?.stop()?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun twoPointerIsSavedAndAScoreNeverDropsBelowZero() {
        // Destructures the pair from match. The first item is the game id, which startGame also
        // receives, and the second is the home team id used below to find the home event.
        val (gameId, homeId) = runBlocking { app.match(sportType = 2).also { api.startGame(GameStartRequest(it.first, 1)) } }
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply {
            isRecordScoring = false
            this.gameId = gameId
        }
        // Guards the case under test: the started game must read state 1 before the screen opens.
        assertEquals(1, setUp.scoringState)
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraBasketBallScoringSimpleActivity::class.java)
            .putExtra("live_pregame_setup_info", setUp)
        screen = Robolectric.buildActivity(CameraBasketBallScoringSimpleActivity::class.java, intent).setup()
        val activity = screen!!.get()
        idle()
        fun events() = runBlocking { api.listGameEvents(MatchInfoRequest(gameId)) }!!.data!!
        fun score(id: Int) = activity.findViewById<TextView>(id).text.toString()

        // Tag "1" of a phone layout is "-2", tag "0" is "+2".
        activity.findViewById<View>(R.id.away_score_view).findViewWithTag<View>("1").performClick()
        // The away "-2" is still saved as one event. Waiting for it keeps it from racing the home
        // tap, and the away score read afterwards shows it left that team at 0.
        waitUntil { idle(); events().size == 1 }
        activity.findViewById<View>(R.id.home_score_view).findViewWithTag<View>("0").performClick()
        waitUntil { idle(); score(R.id.tv_home_score) == "2" }
        assertEquals("0", score(R.id.tv_away_score))
        val twoPointer = events().single { it.teamId == homeId }
        assertEquals(10102, twoPointer.thirdLevel)

        (activity.window.decorView as ViewGroup).children.filterIsInstance<FloatButton>().single().getChildAt(0).performClick()
        idle()
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<ScoringAllFunctionGuideDialog>().single()
        // createdFromResId names the resource the image was loaded from, so this checks which
        // guide picture is shown.
        assertEquals(R.drawable.basketball_simple_function_guide_image,
            shadowOf(guide.requireView().findViewById<ImageView>(R.id.iv_scoring_guide).drawable).createdFromResId)
    }
}
