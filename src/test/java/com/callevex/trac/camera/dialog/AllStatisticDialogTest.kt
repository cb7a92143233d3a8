/*
 * Checks that the team statistics page, filtered to Match, lists only the team's three newest
 * games, and that its "more data" link opens AllStatisticDialog with every game in basic and
 * advanced tables, adding further pages when the list is pulled up. Each test first creates games
 * and goal events through the app's API, then opens the main screen, switches to the team tab and
 * its statistics page, and picks Match through FilterDialogTaps. The rows helper reads a table's
 * adapter data and drops its first column, the game label, so assertions compare only counted
 * values. Lists are measured and laid out by hand so RecyclerView creates child views the test can
 * reach.
 */
package com.callevex.trac.camera.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.ActivityStack
import com.angcyo.tablayout.DslTabLayout
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.main.fragment.team.MainTeamFragment
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticDataFragment
import com.callevex.trac.camera.activity.main.fragment.team.fragment.teamstatistic.TeamStatisticFragment
import com.callevex.trac.camera.adapter.statistic.item.TeamStatisticDataAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/**
 * The team tab's team statistics page, game by game (Match), shows the newest games of the team;
 * its "more data" opens this dialog with every game, basic and advanced, as the backend stand-in
 * counts them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllStatisticDialogTest {

    @get:Rule
    val app = SignedInApp()

    /** The rows of a team table, each without its game label; null before it has any. */
    private fun rows(table: View?, basic: Boolean) = (table?.findViewById<RecyclerView>(R.id.rv_data)?.adapter as TeamStatisticDataAdapter?)
        ?.data?.map { (if (basic) it.basicStatistics else it.advancedStatistics)!!.drop(1) }

    /** Opens the team tab's team statistics page from the app's start, game by game (Match chosen in the data type filter). */
    private fun openMatchStatistics(): Pair<ActivityController<MainContainerActivity>, MemberStatisticDataFragment> {
        // ActivityStack gets the application before the main screen starts; each test clears it
        // again at its end.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        val team = main.get().supportFragmentManager.fragments.filterIsInstance<MainTeamFragment>().single()
        // Looked up afresh each time, because the statistics fragment only appears once the team
        // tab has been shown.
        fun stats() = team.childFragmentManager.fragments.filterIsInstance<TeamStatisticFragment>().singleOrNull()
        waitUntil { stats()?.view != null }
        team.requireView().findViewById<DslTabLayout>(R.id.team_tab_layout).getChildAt(1).performClick()
        // The first fragment in the statistics page's list is the table page every later check
        // reads.
        val page = stats()!!.fragmentList[0]
        FilterDialogTaps.screenData(stats()!!, R.id.rb_match)
        return main to page
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun moreDataListsEveryGameOfTheTeam() {
        runBlocking {
            val (first, hawks) = app.match()
            val owls = app.api.getGameInfo(MatchInfoRequest(first)).data!!.awayTeamId
            // The first game comes from app.match; three more between the same two teams are saved
            // on days 1 to 3, given in milliseconds. The saved id is read as text and parsed
            // through Double, so a value such as 12.0 still becomes 12.
            val games = listOf(first) + (1..3).map { day ->
                app.api.saveGameV2(CreateMatchRequest(homeTeamId = hawks, awayTeamId = owls, gameTime = day * 86_400_000L, gameType = 1))!!
                    .data.toString().toDouble().toLong()
            }
            // The n-th game has n goals.
            games.forEachIndexed { i, game -> repeat(i + 1) { app.api.addGameEvent(ActionEventBean(gameId = game, teamId = hawks, secondLevel = 1, eventName = "Goal")) } }
        }
        val (main, page) = openMatchStatistics()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_data)
        // The page's response must hold three games even though four exist, leaving one game for
        // the dialog alone.
        waitUntil { page.findMatchingResponse()?.items?.size == 3 }
        // Measuring with 0, 0 and laying out in a 1000 by 1000 box makes RecyclerView bind its
        // first row, so getChildAt(0) is not null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val table = list.getChildAt(0)
        // The page shows the three newest games, per game (no data type chosen is Average), and offers the rest.
        assertEquals(listOf(listOf("1", "4.0", "4.0"), listOf("1", "3.0", "3.0"), listOf("1", "2.0", "2.0")), rows(table, true))
        val more = table.findViewById<View>(R.id.tv_more_data)
        assertEquals(View.VISIBLE, more.visibility)

        more.performClick()
        // The dialog is shown through a fragment transaction that only runs once the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is added to the parent fragment's child manager under its TAG, not to the
        // page's own manager.
        val dialog = page.requireParentFragment().childFragmentManager.findFragmentByTag(AllStatisticDialog.TAG) as AllStatisticDialog
        // The dialog holds two child fragments, basic first and advanced second; with fewer, this
        // destructuring throws.
        val (basic, advanced) = dialog.childFragmentManager.fragments.map { it.requireView().findViewById<FrameLayout>(R.id.fl_data) }
        waitUntil { rows(basic.getChildAt(0), true)?.size == 4 && rows(advanced.getChildAt(0), false)?.size == 4 }
        // All four games, the first game with its single goal included, the one the page left out.
        assertEquals(listOf(listOf("1", "4.0", "4.0"), listOf("1", "3.0", "3.0"), listOf("1", "2.0", "2.0"), listOf("1", "1.0", "1.0")), rows(basic.getChildAt(0), true))
        assertEquals(listOf("1", "1.0", "1.0"), rows(advanced.getChildAt(0), false)!!.last())
        // Tearing down the activity and clearing the stack keeps this test's screens from being
        // tracked in the next test.
        main.pause().stop().destroy()
        ActivityStack.getInstance().clear()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theNextPageOfMoreDataIsAddedUnderTheFirst() {
        // Ten more games join the one from app.match, giving the team eleven, one more than the
        // dialog's first page holds.
        runBlocking {
            val (first, hawks) = app.match()
            val owls = app.api.getGameInfo(MatchInfoRequest(first)).data!!.awayTeamId
            (1..10).forEach { day -> app.api.saveGameV2(CreateMatchRequest(homeTeamId = hawks, awayTeamId = owls, gameTime = day * 86_400_000L, gameType = 1)) }
        }
        val (main, page) = openMatchStatistics()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_data)
        waitUntil { page.findMatchingResponse()?.items?.size == 3 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.tv_more_data).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.requireParentFragment().childFragmentManager.findFragmentByTag(AllStatisticDialog.TAG) as AllStatisticDialog
        val basic = dialog.childFragmentManager.fragments[0].requireView()
        val table = { basic.findViewById<FrameLayout>(R.id.fl_data).getChildAt(0) }
        waitUntil { rows(table(), true)?.size == 10 }

        // Pulled up: the eleventh game comes as the second page, under the first ten.
        val refresh = basic.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // autoLoadMore starts the load as a pull-up would; the wait ends once the refresh layout
        // reports it has stopped loading.
        refresh.autoLoadMore()
        waitUntil { !refresh.isLoading }
        val data = (table().findViewById<RecyclerView>(R.id.rv_data).adapter as TeamStatisticDataAdapter).data
        assertEquals(11, data.size)
        // Each row keeps its game's label in the first column beside it.
        val labels = table().findViewById<LinearLayout>(R.id.ll_first_line_root).children.filterIsInstance<TextView>().drop(1).map { it.text.toString() }.toList()
        // The label column is a separate row of TextViews read after skipping its first one; its
        // order must match the first cell of each row, the eleventh included.
        assertEquals(data.map { it.basicStatistics!![0] }, labels)
        main.pause().stop().destroy()
        ActivityStack.getInstance().clear()
    }
}
