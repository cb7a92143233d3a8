/*
 * Exercises the knockout tab and the knockout flow through the api and the screens. The first test
 * shows LeagueKnockoutMatchFragment for a league that holds both a group fixture and a one-match
 * knockout. It checks that only the knockout is listed, labelled "Final", and counted as still
 * needing a time. The second test runs a four-team knockout to its end. The semi-finals are saved
 * and scored through the api, and the final's teams must fill in from the winners. The final is
 * then timed through the tab's dialog and scored. Finally, the chart opened from "See chart" must
 * place both winners in the final's card.
 */
package com.callevex.trac.camera.activity.league.knockout

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.knockoutchart.LeagueKnockoutChartActivity
import com.callevex.trac.camera.activity.league.knockoutchart.MatchChart4Enter2Fragment
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListAdapter
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListViewModel
import com.callevex.trac.camera.bean.PreGenerateGameBean
import com.callevex.trac.camera.constant.CommonConstant.MatchChartPosition
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.SetLeagueMatchTimeDialog
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.EndGameRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.request.PreCreateKnockoutMatchRequest
import app.event.EndGameEvent
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The knockout tab lists the league's knockout fixtures only, and asks for the times still to be set;
 * a knockout's later rounds wait for the winners of the round before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueKnockoutMatchFragmentTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun knockoutFixturesWaitForTheirTime() {
        val league = runBlocking {
            // A group fixture, which belongs to the group tab, and the final.
            val (id, ids, group) = app.leagueWithGroup("A", "B")
            api.preGenerateGroupGames(AutoCreateLeagueGroupMatchRequest(group.leagueGameGroupId, 0))
            api.preGenerateEliminationGames(PreCreateKnockoutMatchRequest(0, id, mutableListOf(PreGenerateGameBean(ids[1], ids[0], 1))))
            api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!!
        }
        val fragment = LeagueKnockoutMatchFragment()
        val activity = showLeagueFragments(league, fragment)
        // The view model is taken at activity scope, as the tab shares it, and its LiveData is
        // polled as the sign that the tab has loaded.
        val shared = ViewModelProvider(activity)[LeagueMatchListViewModel::class.java]
        // The value turns non-null once the tab has loaded its list.
        waitUntil { shared.knockoutMatchListSize.value != null }

        // The list is laid out so that its row exists as a child.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Only the knockout fixture is listed; the group fixture made above is left out.
        assertEquals(1, list.adapter!!.itemCount)
        // Labelled by its round; the final, the one match of its round, has no position after it.
        assertEquals("Final", list.getChildAt(0).findViewById<TextView>(R.id.tv_match_name).text.toString())
        // One knockout fixture still needs its time.
        assertEquals(1, shared.needSetTimeKnockoutMatchCount.value)
        // With one time outstanding, the header row is visible.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.ll_header).visibility)
    }

    @Test
    fun finalIsPlayedBetweenTheSemiFinalWinners() {
        val (league, teams) = runBlocking {
            val (id, ids) = app.league("A", "B", "C", "D")
            // The chart's semi-finals: A v B and C v D.
            api.preGenerateEliminationGames(PreCreateKnockoutMatchRequest(1, id, mutableListOf(
                PreGenerateGameBean(ids[1], ids[0], 1), PreGenerateGameBean(ids[3], ids[2], 2))))
            // The league info and team ids are returned as a pair for destructuring.
            api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!! to ids
        }
        // fixtures() reads the knockout's pre-generated fixtures from the server on each call, in
        // the order the server returns them.
        fun fixtures() = runBlocking { api.listPreGameOfLeague(GetGamePageRequest(leagueGameId = league.leagueGameId, gameScheduleType = 2)) }!!.data!!
        // Played and ended with its score, as the scoring screens end a game.
        fun play(gameId: Long, home: Int, away: Int) = runBlocking {
            // Each game is started before it is ended.
            api.startGame(GameStartRequest(gameId))
            api.endGameV2(EndGameRequest(gameId, home, away))
        }
        // The final (ring 0) waits for the semi-finals (ring 1).
        assertEquals(listOf(1, 1, 0), fixtures().map { it.gameScheduleCategoryId })
        // Both of the final's teams are null until the semi-finals are played.
        assertEquals(listOf(null, null), fixtures().last().let { listOf(it.homeTeamId, it.awayTeamId) })

        // The semi-finals, timed as the tab's time dialog sends them, end 80:75 and 68:71.
        fixtures().take(2).zip(listOf(80 to 75, 68 to 71)).forEach { (f, score) ->
            val id = runBlocking {
                // The fixture's ids, ring and position are copied into the saved game so that it
                // is tied to that fixture.
                api.saveGameV2(CreateMatchRequest(gameType = 0, leagueGameId = f.leagueGameId, gameScheduleType = 2, isConfirmed = true,
                    leagueGamePreGameId = f.leagueGamePreGameId, gameScheduleCategoryId = f.gameScheduleCategoryId, positionIndex = f.positionIndex,
                    homeTeamId = f.homeTeamId, awayTeamId = f.awayTeamId, gameTime = System.currentTimeMillis()))
            }!!.data.toString().toDouble().toLong()
            // 80:75 is a home win for A, and 68:71 is an away win for D.
            play(id, score.first, score.second)
        }
        // The final holds both winners: A from the first semi-final at home, D from the second away.
        assertEquals(listOf(teams[0], teams[3]), fixtures().single().let { listOf(it.homeTeamId, it.awayTeamId) })

        // On the knockout tab the final is timed like the semi-finals...
        val tab = LeagueKnockoutMatchFragment()
        showLeagueFragments(league, tab)
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val adapter = rows.adapter as LeagueMatchListAdapter
        // The tab shows three rows: two semi-finals and the final.
        waitUntil { adapter.itemCount == 3 }
        // The semi-finals were saved with a time, so the final is the one row whose gameTime is
        // still null.
        val final = adapter.data.indexOfFirst { it.gameTime == null }
        // The adapter index is used as the child index. The 3000-pixel height lays out all three
        // rows, so the index points at the right child.
        rows.apply { measure(0, 0); layout(0, 0, 1000, 3000) }.getChildAt(final).findViewById<View>(R.id.cl_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val time = tab.childFragmentManager.fragments.filterIsInstance<SetLeagueMatchTimeDialog>().single()
        // The dialog must name the two semi-final winners.
        assertEquals(listOf("Riverside A", "Riverside D"), listOf(time.getBinding().tvHomeTeamTitle.text.toString(), time.getBinding().tvAwayTeamTitle.text.toString()))
        time.getBinding().inputMatchDate.findViewById<View>(R.id.edt_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (time.childFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog).getBinding().tvFinish.performClick()
        time.getBinding().tvSetHomeTeam.performClick()
        time.getBinding().tvCommit.performClick()
        waitUntil { time.childFragmentManager.fragments.any { it is NormalDisplayDialog } }
        // As in the group flow, btnRight goes ahead with the commit.
        time.childFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().getBinding().btnRight.performClick()
        // The wait ends only when the reload shows all three rows timed.
        waitUntil { adapter.data.none { it.gameTime == null } && adapter.itemCount == 3 }
        // Ring 0 marks the final, so its game id is taken from that row.
        val finalGame = adapter.data.single { it.gameScheduleCategoryId == 0 }.gameId!!

        // ...played and scored...
        play(finalGame, 90, 86)
        val played = runBlocking { api.getGameInfo(MatchInfoRequest(finalGame)) }!!.data!!
        assertEquals(listOf(teams[0], teams[3]), listOf(played.homeTeamId, played.awayTeamId))
        // The final keeps its teams and its 90:86 score, and reads a scoringState of 2 after
        // endGameV2.
        assertEquals(listOf(90, 86, 2), listOf(played.homeScore, played.awayScore, played.scoringState))

        // ...and "See chart" shows it between the winners once the tab reloads after the game's end.
        EventBus.getDefault().post(EndGameEvent)
        waitUntil { adapter.data.single { it.gameId == finalGame }.scoringState == 2 }
        tab.requireView().findViewById<View>(R.id.tv_see_chart).performClick()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { shadowApp.peekNextStartedActivity() != null }
        // The chart activity is built from the Intent that "See chart" recorded, and its
        // MatchChart4Enter2Fragment supplies the chart view.
        val chart = Robolectric.buildActivity(LeagueKnockoutChartActivity::class.java, shadowApp.nextStartedActivity).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<MatchChart4Enter2Fragment>().single().getChartView()
        // The card under MatchChartPosition._2Enter1 is the one checked for the final's two teams.
        val finalCard = chart.getTeamData()[MatchChartPosition._2Enter1]!!
        assertEquals(listOf(teams[0], teams[3]), listOf(finalCard.homeTeam?.teamId, finalCard.awayTeam?.teamId))
    }
}
