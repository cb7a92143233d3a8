/*
 * Seeds an organisation, two teams and a match through app.api, then reaches MatchDetailActivity
 * the way the app does: ActivityStack is given the application, MainContainerActivity goes on top,
 * and RouteNavigator starts the detail. Robolectric records that start, and the test builds the
 * detail from the recorded intent. Ending goes end button, confirmation dialog, then score dialog,
 * and the result is checked by polling getGameInfo on the backend.
 */
package com.callevex.trac.camera.activity.match.detail

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.imageutil.ActivityStack
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.KnockoutRankConfirmScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.manager.UserManager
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
import org.robolectric.annotation.Config

/**
 * A created match opened from its list entry (by its id, as the list does): the detail shows its
 * teams; ending it with a tied score is refused, with 3 : 1 the backend holds it ended.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    /**
     * ActivityStack is a singleton, so screens left in it would carry into the next test.
     */
    @After
    fun clearScreens() = ActivityStack.getInstance().clear()

    @Test
    fun matchIsEndedWithItsScore() {
        val gameId = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 }).data!!
            val home = team("Lions")
            // Set before the match is saved, so the current team is the home side.
            UserManager.setTeamInfoDto(home)
            // The id comes back as an untyped value; going through Double means a form such as
            // "42.0" still becomes 42, which toLong on the string would reject.
            api.saveGameV2(CreateMatchRequest(homeTeamId = home.teamId, awayTeamId = team("Owls").teamId, gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
        }
        // As on the main screen's match list: the route fetches the match on the screen on top.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        RouteNavigator.navigate("/match/detail_activity", "id_key", gameId)
        // The start is recorded once the route has run; polling covers any delay before that.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Built from the recorded intent, so the detail gets the id_key extra that the route set.
        val controller = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // The team names appear only after the detail has fetched the match.
        waitUntil { activity.findViewById<TextView>(R.id.tv_home_team_name).text.toString() == "Lions" }
        assertEquals("Owls", activity.findViewById<TextView>(R.id.tv_guest_team_name).text.toString())

        activity.findViewById<android.view.View>(R.id.btn_end).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.fragments.first { it is NormalDisplayDialog } as NormalDisplayDialog).getBinding().btnLeft.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val scores = activity.supportFragmentManager.fragments.first { it is KnockoutRankConfirmScoreDialog } as KnockoutRankConfirmScoreDialog
        scores.getBinding().edtHomeScore.setText("2")
        scores.getBinding().edtAwayScore.setText("2")
        scores.getBinding().btnEndGame.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tied score is refused: the score dialog stays added.
        assertTrue(scores.isAdded)
        // Past the double-tap guard of the button (it reads the wall clock).
        Thread.sleep(1600)
        scores.getBinding().edtHomeScore.setText("3")
        scores.getBinding().edtAwayScore.setText("1")
        scores.getBinding().btnEndGame.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Ending is sent asynchronously, so the backend is polled until scoringState reads 2.
        waitUntil { runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!.scoringState == 2 }
        val game = runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!
        assertEquals(3 to 1, game.homeScore to game.awayScore)
        // The detail is taken through the rest of its lifecycle.
        controller.pause().stop().destroy()
    }
}
