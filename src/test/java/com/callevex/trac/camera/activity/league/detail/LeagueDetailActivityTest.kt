/*
 * Drives the league detail screen under Robolectric with data made through the api of the
 * SignedInApp rule. Each test builds its league with suspending api calls inside runBlocking, then
 * opens the screen through open, which routes the way the league list does and builds the activity
 * from the Intent that routing recorded. The tests then reach the pager's two fragments and poll
 * their adapters with waitUntil until the server's data arrives, before asserting on what is shown
 * or started. Each test destroys its controller at the end.
 */
package com.callevex.trac.camera.activity.league.detail

import android.app.Application
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.fragments.FragmentTitlePagerAdapter
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.detail.team.LeagueTeamAdapter
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListActivity
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListAdapter
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** A league opened from the league list shows its own games on the schedule tab and its teams on the team tab, and schedules from there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueDetailActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * This is a getter, so each use reads the rule's api when it is called rather than once when
     * the class is built.
     */
    private val api get() = app.api

    /** As the league list opens a league (the organiser's list of its leagues: [staff]). */
    private fun open(leagueId: Long, staff: Boolean = false): ActivityController<LeagueDetailActivity> {
        // Under Robolectric a started Intent is only recorded on the shadow application, so the
        // activity is built by hand below from that Intent.
        RouteNavigator.navigate("/league/league_detail_activity", "league_game_id", leagueId, "is_league_staff", staff)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The helper polls until the route's Intent is recorded, because reading it at once could
        // give null.
        waitUntil { started.peekNextStartedActivity() != null }
        // nextStartedActivity takes the recorded Intent off the queue, so later peeks in a test
        // see only Intents started after this one. setup() runs the activity through its lifecycle
        // up to resumed and visible.
        val controller = Robolectric.buildActivity(LeagueDetailActivity::class.java, started.nextStartedActivity).setup()
        // Callers cast this adapter and read its fragments, so the helper returns only once the
        // adapter exists.
        waitUntil { controller.get().findViewById<ViewPager>(R.id.viewpager).adapter != null }
        return controller
    }

    @Test
    fun scheduleAndTeamTabsShowTheLeagues() {
        val leagueId = runBlocking {
            val (id, ids) = app.league("A", "B")
            // 86_400_000 ms is one day, so both games fall a day after now.
            val tomorrow = System.currentTimeMillis() + 86_400_000
            api.saveGameV2(CreateMatchRequest(homeTeamId = ids[0], awayTeamId = ids[1], gameTime = tomorrow, gameType = 1, gamePlace = "North Park", leagueGameId = id))
            // A friendly of the same teams is no game of the league.
            api.saveGameV2(CreateMatchRequest(homeTeamId = ids[1], awayTeamId = ids[0], gameTime = tomorrow, gameType = 1, gamePlace = "South Park"))
            // The block's last expression, the league id, is what runBlocking returns.
            id
        }
        val controller = open(leagueId)
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        assertEquals("Spring Cup", activity.findViewById<TextView>(R.id.tv_league_title).text.toString())

        // Destructuring takes the first two fragments in pager order: the schedule tab, then the
        // team tab.
        val (schedule, teams) = (pager.adapter as FragmentTitlePagerAdapter).fragments
        val games = schedule.requireView().findViewById<RecyclerView>(R.id.rv_match_list).adapter as LeagueMatchListAdapter
        val teamList = teams.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as LeagueTeamAdapter
        // The two lists load separately, so the test waits until both have data.
        waitUntil { games.data.isNotEmpty() && teamList.data.isNotEmpty() }
        // The South Park friendly has the same teams but carries no leagueGameId, so only the
        // North Park game may appear.
        assertEquals(listOf("North Park"), games.data.map { it.gamePlace })
        assertEquals(listOf("Riverside A", "Riverside B"), teamList.data.map { it.teamName })
        controller.destroy()
    }

    @Test
    fun schedulingAReportedLeagueWantsTwoTeams() {
        val (leagueId, ids) = runBlocking { app.league("A", "B") }
        fun enter(vararg teams: Long) = runBlocking { api.saveLeagueGameV2(CreateLeagueRequest(leagueId, leagueGameType = 1, teamIds = ArrayList(teams.toList()))) }
        enter(ids[0])
        // staff = true opens the screen as the organiser.
        val controller = open(leagueId, staff = true)
        val create = controller.get().findViewById<View>(R.id.tv_create)
        // The shadow application is used to check whether a tap started a new screen.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The league is under way: its matches, groups and knockouts are offered.
        assertEquals(View.VISIBLE, create.visibility)

        // One team alone has no one to play: the page says so and opens nothing.
        create.performClick()
        // The toast appears only after the tap is handled, so the test waits for it.
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // The text is read from tv_message inside the toast's custom view.
        assertEquals(controller.get().getString(R.string.create_match_tip_team_count),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
        // Null means the tap recorded no started Intent.
        assertNull(started.peekNextStartedActivity())

        // The spread operator turns the id list's LongArray into enter's vararg, so both teams are
        // sent.
        enter(*ids.toLongArray())
        // Without this pause the second tap would fall inside the ignored window and open nothing.
        Thread.sleep(1600) // the button ignores taps for 1.5 s of wall-clock time
        create.performClick()
        waitUntil { started.peekNextStartedActivity() != null }
        assertEquals(LeagueMatchListActivity::class.java.name, started.nextStartedActivity.component!!.className)
        controller.destroy()
    }

    @Test
    fun aFailedTeamRefreshEnds() {
        // .first keeps only the league id.
        val leagueId = runBlocking { app.league("A", "B").first }
        val controller = open(leagueId)
        // Index 1 is the team tab.
        val teams = (controller.get().findViewById<ViewPager>(R.id.viewpager).adapter as FragmentTitlePagerAdapter).fragments[1]
        val teamList = teams.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as LeagueTeamAdapter
        // The test waits for the first load so that the refresh below is a second request.
        waitUntil { teamList.data.isNotEmpty() }

        // Pulled to refresh with no network: the request fails and the refresh ends.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Capabilities built by newInstance carry no transport or capability, so the active
        // network offers no usable connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val refresh = teams.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // autoRefresh starts the same refresh that a pull would start.
        refresh.autoRefresh()
        // The test's check is that isRefreshing turns false after the failed request.
        waitUntil { !refresh.isRefreshing }
        controller.destroy()
    }
}
