/*
 * Checks the data tab's member and team pages of a match's detail, plus the no-data tip. teamPage
 * builds a Lions–Owls match with three goal events and, if asked, ends it. dataPage opens
 * MatchDetailActivity, moves its pager to the data page, selects the member or team radio and
 * returns the MatchStatisticFragment for that type. The main looper is idled between those steps
 * so each UI change is applied before the next lookup. The controller field records the opened
 * screen so that closeDetail can shut it whether or not the test passed.
 */
package com.callevex.trac.camera.activity.match.detail.statistic

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import app.match.statistic.CloudVideoStatisticFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.activity.match.detail.statistic.fragment.MatchStatisticFragment
import com.callevex.trac.camera.adapter.statistic.item.TeamStatisticDataAdapter
import com.callevex.trac.camera.adapter.statistic.item.VideoMemberStatisticDataAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.EndGameRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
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
 * The data tab of a match's detail, team page: each team's row counts the events the backend
 * holds for it; before the match is scored the page shows the no-data tip instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchStatisticFragmentTest {

    /**
     * Supplies api, match and waitUntil.
     */
    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api
    /**
     * Nullable, so closeDetail does nothing if no screen was built.
     */
    private var controller: ActivityController<MatchDetailActivity>? = null

    /** The detail polls the score list while resumed, on a timer thread of its own. */
    @After
    fun closeDetail() {
        // Pausing stops the polling the detail does while resumed, before the rest of the
        // teardown.
        controller?.pause()?.stop()?.destroy()
    }

    /** A Lions–Owls match with two home goals and one away goal, ended 2 : 1 when [ended]; its team page. */
    private fun teamPage(ended: Boolean): MatchStatisticFragment {
        val gameId = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name }).data!!.teamId!!
            // The pair is destructured so both team ids are named in one line.
            val (home, away) = team("Lions") to team("Owls")
            val gameId = api.saveGameV2(CreateMatchRequest(homeTeamId = home, awayTeamId = away, gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
            // The loop adds home, home, away, giving Lions 2 goals and Owls 1.
            for (teamId in listOf(home, home, away)) api.addGameEvent(ActionEventBean(gameId = gameId, teamId = teamId, secondLevel = 1, eventName = "Goal"))
            // Only when ended is true is the match closed at 2 : 1; otherwise no final score
            // exists.
            if (ended) api.endGameV2(EndGameRequest(gameId, 2, 1))
            gameId
        }
        // Type 1 selects the team page.
        return dataPage(gameId, 1)
    }

    /** The data tab of the match's detail, on its member (0) or team (1) page. */
    private fun dataPage(gameId: Long, type: Int): MatchStatisticFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        // The controller is stored before get(), so closeDetail can reach it even if a later step
        // fails.
        val activity = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup().also { controller = it }.get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is CloudVideoStatisticFragment } }
        // The pager is moved to page 1, where the data tab sits.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val data = activity.supportFragmentManager.fragments.first { it is CloudVideoStatisticFragment }
        // This idle runs the main-looper work posted by the page change, so the data fragment's
        // view is ready for requireView.
        shadowOf(Looper.getMainLooper()).idle()
        // Type 0 checks the member radio; any other value checks the team radio.
        data.requireView().findViewById<RadioGroup>(R.id.rgp_tab).check(if (type == 0) R.id.rbtn_member else R.id.rbtn_team)
        // This idle runs the work posted by the radio change, so the child fragment for that type
        // is attached before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The child page is chosen by its "statistic_type" argument, which must equal the
        // requested type.
        return data.childFragmentManager.fragments.first { it.arguments?.get("statistic_type") == type } as MatchStatisticFragment
    }

    /** The member page gives each player of the match a row: games, events, goals; each team's rows come under its name and the column titles. */
    @Test
    fun memberPageCountsEachPlayersEvents() {
        val gameId = runBlocking {
            // match returns the game id and the home team id; Ann and Bob join the home team.
            val (gameId, home) = app.match(homePlayers = listOf("Ann", "Bob"))
            val ann = api.getTeamUserList(GetMemberListRequest(home)).data!!.first { it.userName == "Ann" }.teamUserId
            // Both goals are credited to Ann, and Bob gets none.
            repeat(2) { api.addGameEvent(ActionEventBean(gameId = gameId, teamId = home, teamUserId = ann, secondLevel = 1, eventName = "Goal")) }
            // The match is ended at 2 : 0 so that the member page has scored data to show.
            api.endGameV2(EndGameRequest(gameId, 2, 0))
            gameId
        }
        val list = dataPage(gameId, 0).mViewBinding.rvMemberStatisticData
        // The whole table is a single item of the outer list.
        waitUntil { (list.adapter?.itemCount ?: 0) == 1 }
        val adapter = list.adapter!!
        val table = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        // The team name and the player names are read from the left column, top to bottom.
        val names = table.findViewById<LinearLayout>(R.id.ll_team_name_root).children.map { it.findViewById<TextView>(R.id.tv_title).text.toString() }.toList()
        val rows = (table.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_statistic_data).adapter as VideoMemberStatisticDataAdapter).data
        // zip pairs each name with the row at the same index and drops any extra entries from the
        // longer list, so a shift in order would pair wrong rows.
        val byName = names.zip(rows.map { it.basicStatistics }).toMap()
        // Ann: 1 game, 2 events, 2 goals; Bob: all zeros.
        assertEquals(listOf("1", "2", "2") to listOf("0", "0", "0"), byName["Ann"] to byName["Bob"])
        // The team's header row lines up with the column-title row.
        assertEquals(listOf("Games", "Events", "Goal"), byName["Hawks"])
    }

    @Test
    fun teamPageCountsEachTeamsEvents() {
        val list = teamPage(ended = true).mViewBinding.rvMemberStatisticData
        // The team table is also one item of the outer list.
        waitUntil { (list.adapter?.itemCount ?: 0) == 1 }
        val adapter = list.adapter!!
        val table = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        // Only TextView children are kept, and their texts are returned in layout order.
        fun texts(id: Int) = table.findViewById<LinearLayout>(id).children.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertEquals(listOf("Team", "Lions", "Owls"), texts(R.id.ll_first_line_root))
        assertEquals(listOf("Games", "Events", "Goal"), texts(R.id.ll_right_title))
        val rows = (table.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_data).adapter as TeamStatisticDataAdapter).data
        // Each row reads name, games, events, goals: Lions 1, 2, 2 and Owls 1, 1, 1, from the
        // three events added in teamPage.
        assertEquals(listOf(listOf("Lions", "1", "2", "2"), listOf("Owls", "1", "1", "1")), rows.map { it.advancedStatistics })
    }

    @Test
    fun matchNotScoredShowsTheNoDataTip() {
        // The match has events but was never ended.
        val page = teamPage(ended = false)
        val tip = page.mViewBinding.tvEmpty
        // The test waits until the tip has text, since it starts empty.
        waitUntil { tip.text.isNotEmpty() }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cloud_video_statistic_no_data), tip.text.toString())
    }
}
