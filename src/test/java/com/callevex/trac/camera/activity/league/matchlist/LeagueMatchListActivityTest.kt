/*
 * Exercises the league match list screen, opened through its ARouter route, and its tabs against
 * the backend behind the SignedInApp rule. Tests seed leagues, teams and matches with blocking api
 * calls, open the screen with open(), then poll with waitUntil until asynchronous loads show up
 * before asserting. Where permissions matter, LeaguePermissions.currentLeague is set from the
 * creator's view of the league before opening, and outcomes are checked through dialogs and the
 * intents Robolectric records.
 */
package com.callevex.trac.camera.activity.league.matchlist

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.fragments.FragmentTitlePagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.creatematch.CreateLeagueMatchActivity
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupFragment
import com.callevex.trac.camera.activity.league.knockout.LeagueKnockoutMatchFragment
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The league's match list, opened by its route, holds the group, knockout and placing lists; grouping needs two free teams; the league's creator creates its matches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueMatchListActivityTest {

    @get:Rule
    val app = SignedInApp()

    /** The league's match list, opened by its route. */
    private fun open(leagueId: Long): LeagueMatchListActivity {
        // ARouter starts the activity for the route, and Robolectric only records that intent, so
        // the activity is built from it. nextStartedActivity consumes the intent, which later
        // assertNull checks rely on, while peek leaves it in place.
        ARouter.getInstance().build("/league/league_match_list_activity").withParcelable("league_bean", LeagueBean(leagueGameId = leagueId)).navigation()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(LeagueMatchListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    @Test
    fun routeOpensTheStageListsAndGroupingWantsTwoTeams() {
        // The id comes back untyped; going through its string and a Double accepts both "12" and
        // "12.0" before truncating to 12.
        val leagueId = runBlocking { app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup"))!!.data.toString().toDouble().toLong() }
        val activity = open(leagueId)
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // The pager gets its adapter only after the screen has loaded, so it is polled.
        waitUntil { pager.adapter != null }
        // This tab order fixes the indices used below: 1 is knockout, 2 is placing.
        assertEquals(listOf(LeagueGroupFragment::class, LeagueKnockoutMatchFragment::class, LeagueMatchListFragment::class),
            (pager.adapter as FragmentTitlePagerAdapter).fragments.map { it::class })

        // Recommended grouping of a league without teams: refused with a dialog, nothing opens.
        activity.findViewById<View>(R.id.tv_group_title).performClick()
        activity.findViewById<View>(R.id.tv_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's right callback is invoked directly rather than through a click, choosing
        // the recommended grouping.
        activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().rightCallback!!.invoke()
        val refusal = activity.getString(R.string.league_create_group_dialog_error_title)
        // The refusal is told apart from the first dialog by its title text and is polled for,
        // since it shows up after the callback.
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog && it.getBinding().tvTitle.text == refusal } }
        // open() already consumed the route's intent, so any intent recorded here would come from
        // the grouping attempt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Opens the league's match list on its placing tab (the third). */
    private fun placingTab(leagueId: Long): LeagueMatchListFragment {
        val pager = open(leagueId).findViewById<ViewPager>(R.id.viewpager)
        waitUntil { pager.adapter != null }
        // Selecting the third page and draining the looper lets the pager create and attach the
        // placing fragment, so requireView succeeds.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        return (pager.adapter as FragmentTitlePagerAdapter).fragments[2] as LeagueMatchListFragment
    }

    @Test
    fun placingTabListsOnlyThePlacingMatches() {
        val leagueId = runBlocking {
            val (id, teams) = app.league("A", "B")
            // One match of type 1 and one of type 3; only type 3 should reach the placing tab.
            listOf(1, 3).forEach { type ->
                app.api.saveGameV2(CreateMatchRequest(homeTeamId = teams[0], awayTeamId = teams[1], gameTime = 0L, leagueGameId = id, gameScheduleType = type))
            }
            id
        }
        val placing = placingTab(leagueId)
        val list = placing.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf(3), (list.adapter as LeagueMatchListAdapter).data.map { it.gameScheduleType })
    }

    @Test
    fun aNextPageThatFailedIsAskedForAgain() {
        val leagueId = runBlocking {
            val (id, teams) = app.league("A", "B")
            // Eleven placing matches: the first page shows 10, as the wait below expects, leaving
            // one for page 2.
            repeat(11) { app.api.saveGameV2(CreateMatchRequest(homeTeamId = teams[0], awayTeamId = teams[1], gameTime = 0L, leagueGameId = id, gameScheduleType = 3)) }
            id
        }
        val placing = placingTab(leagueId)
        val list = placing.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val refresh = placing.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        waitUntil { list.adapter!!.itemCount == 10 }

        // Page 2 is asked for with no network, then again once the network is back.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A NetworkCapabilities with no capabilities set makes the active network appear to have
        // no internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        refresh.autoLoadMore()
        // The failed load must have ended before the network returns.
        waitUntil { !refresh.isLoading }
        SignedInApp.online()
        refresh.autoLoadMore()
        // 11 is 10 plus the one left for page 2, so the retried page was appended to the first.
        waitUntil { list.adapter!!.itemCount == 11 }
    }

    @Test
    fun theCreatorCreatesAGroupMatch() {
        val leagueId = runBlocking { app.league("A", "B").first }
        // As the league's row does on opening it: the league as the backend answers it to its creator is the current one.
        LeaguePermissions.currentLeague = runBlocking { app.api.getLeagueGameInfo(ChangeSignUpStatusRequest(leagueId, authLeagueGameId = leagueId)) }.data
        val activity = open(leagueId)
        activity.findViewById<View>(R.id.tv_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The left callback is the choice that opens CreateLeagueMatchActivity, checked by the
        // class name of the recorded intent.
        activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().leftCallback!!.invoke()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(CreateLeagueMatchActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aKnockoutWaitsForTheUnfinishedGroupStage() {
        val leagueId = runBlocking {
            val (id, _, group) = app.leagueWithGroup("A", "B")
            // The group's fixture is not played yet.
            app.api.preGenerateGroupGames(AutoCreateLeagueGroupMatchRequest(group.leagueGameGroupId, 0))
            id
        }
        LeaguePermissions.currentLeague = runBlocking { app.api.getLeagueGameInfo(ChangeSignUpStatusRequest(leagueId, authLeagueGameId = leagueId)) }.data
        val activity = open(leagueId)
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        waitUntil { pager.adapter != null }
        // Index 1 is the knockout tab, as the route test fixes.
        val knockout = (pager.adapter as FragmentTitlePagerAdapter).fragments[1]
        // The group tab has read its group, and the knockout tab, with no knockout yet, offers to create one.
        waitUntil { ViewModelProvider(activity)[LeagueMatchListViewModel::class.java].groupMatchStatus.value == 1 &&
            knockout.view?.findViewById<View>(R.id.tv_create)?.visibility == View.VISIBLE }
        knockout.requireView().findViewById<View>(R.id.tv_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's title names the knockout stage and no screen is started, so creating a
        // knockout stops at the dialog.
        val title = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().getBinding().tvTitle.text.toString()
        assertTrue(title.contains(activity.getString(R.string.league_match_type_knockout)))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
