/*
 * Exercises the knockout chart screen under Robolectric against the backend behind the SignedInApp
 * rule's api. Tests seed data with blocking api calls, start the screen with the league under
 * "league_bean" and the chart type under "int_key", tap its views and drain the main looper before
 * asserting. Where the result is stored server-side it is read back through the same api, so a
 * test passes only when screen and backend agree.
 */
package com.callevex.trac.camera.activity.league.knockoutchart

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.SelectLeagueTeamDialog
import androidx.lifecycle.ViewModelProvider
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.activity.league.knockout.LeagueKnockoutMatchFragment
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListViewModel
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.PreGenerateGameBean
import com.callevex.trac.camera.dialog.ResetKnockoutChartDialog
import com.callevex.trac.camera.http.request.PreCreateKnockoutMatchRequest
import java.time.Duration
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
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

/** An organiser puts two of the league's teams into the final of a knockout chart and generates it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueKnockoutChartActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    /**
     * Runs the tasks already posted to the main looper; clicks and dialog transactions land there,
     * so views show their effect only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Robolectric gives the list no real layout pass, so it has no child views until measured and
     * laid out here. measure(0, 0) passes MeasureSpec 0, which is UNSPECIFIED with size 0, and the
     * 1000 by 3000 bounds decide how many rows become children; getChildAt returns null past the
     * last laid-out row.
     */
    private fun RecyclerView.row(index: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 3000)
        return getChildAt(index)
    }

    @Test
    fun finalWithTwoTeamsIsGenerated() {
        val (league, teams) = runBlocking {
            val (id, ids) = app.league("A", "B")
            api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!! to ids
        }
        // int_key 0 is the two-team final chart, the first type in the next test's list.
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueKnockoutChartActivity::class.java)
            .putExtra("league_bean", league).putExtra("int_key", 0)
        val activity = Robolectric.buildActivity(LeagueKnockoutChartActivity::class.java, intent).setup().get()
        idle()
        val generate = activity.findViewById<View>(R.id.tv_generate)
        // With no team placed there is nothing to generate.
        assertFalse(generate.isEnabled)

        fun place(slot: Int, team: Int) {
            // The league's teams load in the background; until they are in, the picker is empty.
            lateinit var dialog: SelectLeagueTeamDialog
            // Each attempt taps the slot and needs exactly one picker, since single() throws on
            // none or two; it succeeds only once the picker's list has rows.
            waitUntil {
                activity.findViewById<View>(slot).performClick()
                idle()
                dialog = activity.supportFragmentManager.fragments.filterIsInstance<SelectLeagueTeamDialog>().single()
                (dialog.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount > 0).also {
                    // An empty picker is closed and the looper drained, so the next attempt's
                    // single() finds only the newly opened one.
                    if (!it) dialog.dismiss().also { idle() }
                }
            }
            // Rows of the outer list are groups, each with a nested rv_list of teams, so the team
            // index is a position within group 0.
            val group = dialog.requireView().findViewById<RecyclerView>(R.id.rv_list).row(0)
            group.findViewById<RecyclerView>(R.id.rv_list).row(team).performClick()
            dialog.requireView().findViewById<View>(R.id.tv_commit).performClick()
            idle()
        }
        // Home takes team A and away team B, the order of teams, which the final assertEquals
        // depends on.
        place(R.id.iv_home, 0)
        place(R.id.iv_away, 1)
        assertTrue(generate.isEnabled)
        generate.performClick()
        // The screen closes itself after generating, so finishing marks the backend write as done.
        waitUntil { activity.isFinishing }

        // single() also asserts that exactly one game was pre-generated.
        val final = runBlocking { api.listPreGameOfLeague(GetGamePageRequest(leagueGameId = league.leagueGameId)) }!!.data!!.single()
        assertEquals(teams, listOf(final.homeTeamId, final.awayTeamId))
    }

    @Test
    fun chartSizeFollowsTheChosenKnockoutType() {
        // The position in this list is the int_key value: types 0 to 3 give the 2-enter-1,
        // 4-enter-2, 8-enter-4 and 16-enter-8 charts.
        listOf(MatchChart2Enter1Fragment::class, MatchChart4Enter2Fragment::class, MatchChart8Enter4Fragment::class, MatchChart16Enter8Fragment::class)
            .forEachIndexed { type, chart ->
                val intent = Intent(RuntimeEnvironment.getApplication(), LeagueKnockoutChartActivity::class.java)
                    .putExtra("league_bean", LeagueBean(leagueGameName = "Spring Cup")).putExtra("int_key", type)
                val controller = Robolectric.buildActivity(LeagueKnockoutChartActivity::class.java, intent).setup()
                assertEquals(chart, controller.get().supportFragmentManager.fragments.filterIsInstance<MatchChartFragment>().single()::class)
                // Each activity is destroyed before the next type is tried.
                controller.destroy()
            }
    }

    @Test
    fun semiFinalChartIsSavedOnItsOwnBackground() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueKnockoutChartActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameName = "Spring Cup")).putExtra("int_key", 1)
        val controller = Robolectric.buildActivity(LeagueKnockoutChartActivity::class.java, intent).setup()
        val chart = controller.get().supportFragmentManager.fragments.filterIsInstance<MatchChart4Enter2Fragment>().single()
        controller.get().findViewById<View>(R.id.tv_save).performClick()
        // The image is drawn on this background at the next frame, which closing the screen forgoes
        // (the gallery write can't run here).
        assertEquals(R.drawable.bg_match_chart_4_2, shadowOf(chart.binding.clContainer.background).createdFromResId)
        controller.destroy()
    }

    @Test
    fun generatedChartOpenedFromTheKnockoutTabIsResetAfterItsCountdown() {
        val (league, teams) = runBlocking {
            val (id, ids) = app.league("A", "B")
            // Home and away are given as ids[1] and ids[0], the reverse of teams; the chart check
            // compares sets, so the order doesn't matter.
            api.preGenerateEliminationGames(PreCreateKnockoutMatchRequest(0, id, mutableListOf(PreGenerateGameBean(ids[1], ids[0], 1))))
            api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!! to ids
        }
        val tab = LeagueKnockoutMatchFragment()
        showLeagueFragments(league, tab)
        // Scoped to the hosting activity, this is the instance the tab writes into; a size of 1
        // means the tab has loaded the one seeded game.
        val shared = ViewModelProvider(tab.requireActivity())[LeagueMatchListViewModel::class.java]
        waitUntil { shared.knockoutMatchListSize.value == 1 }
        tab.requireView().findViewById<View>(R.id.tv_see_chart).performClick()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric records the intent the tab starts instead of launching it, so the chart
        // screen is built from that intent, consumed by nextStartedActivity.
        waitUntil { shadowApp.peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(LeagueKnockoutChartActivity::class.java, shadowApp.nextStartedActivity).setup().get()
        val chart = activity.supportFragmentManager.fragments.filterIsInstance<MatchChart2Enter1Fragment>().single().getChartView()
        assertEquals(teams.toSet(), chart.getAllPutTeamIds().toSet())

        activity.getTitleView()!!.rightTitleView.performClick()
        idle()
        val reset = activity.supportFragmentManager.fragments.filterIsInstance<ResetKnockoutChartDialog>().single().requireView().findViewById<View>(R.id.btn_reset)
        // Reset is refused until its five-second countdown ends.
        assertFalse(reset.isEnabled)
        // Advances the looper clock six seconds, one past the countdown, running the timer's
        // posted ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(reset.isEnabled)
        reset.performClick()
        // The chart empties on screen first; the backend list is then checked too, so the reset
        // was stored and not only drawn.
        waitUntil { chart.getAllPutTeamIds().isEmpty() }
        assertTrue(runBlocking { api.listPreGameOfLeague(GetGamePageRequest(leagueGameId = league.leagueGameId)) }!!.data!!.isEmpty())
    }
}
