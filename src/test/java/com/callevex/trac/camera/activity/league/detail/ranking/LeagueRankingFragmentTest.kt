/*
 * Builds a league of three teams in two groups, confirms one group's order through the api, then
 * hosts the ranking fragment with showLeagueFragments and clicks its group tabs. The first tab's
 * rows must follow the confirmed order. The second group was never ranked, so its tab must show
 * the empty text and hide the ranking block.
 */
package com.callevex.trac.camera.activity.league.detail.ranking

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.angcyo.tablayout.DslTabLayout
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueGroupRankBean
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.ConfirmLeagueGroupRankRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The league's ranking tab shows each group's confirmed order; a group not yet ranked shows the empty text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueRankingFragmentTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun confirmedGroupOrderIsShown() {
        val league = runBlocking {
            val (id, ids) = app.league("A", "B", "C")
            // take(2) puts teams A and B in Group A, and drop(2) leaves C alone in Group B.
            api.addLeagueGameGroup(AddLeagueGameGroupRequest(id, "Group A", ids.take(2)))
            api.addLeagueGameGroup(AddLeagueGameGroupRequest(id, "Group B", ids.drop(2)))
            // The first listed group is taken as Group A, the one added first. Its id is converted
            // to Int for the ranking request.
            val groupA = api.listLeagueGameGroup(AddLeagueGameGroupRequest(id))!!.data!!.first().leagueGameGroupId!!.toInt()
            // The organiser puts B above A.
            api.confirmGroupRankings(ConfirmLeagueGroupRankRequest(groupA, listOf(
                LeagueGroupRankBean(teamId = ids[1].toInt(), leagueGameGroupRanking = 1),
                LeagueGroupRankBean(teamId = ids[0].toInt(), leagueGameGroupRanking = 2))))
            // The league info is read after the groups and ranking exist, and the fragment is
            // shown with it.
            api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!!
        }
        val fragment = LeagueRankingFragment()
        showLeagueFragments(league, fragment)
        val view = fragment.requireView()
        val tabs = view.findViewById<DslTabLayout>(R.id.tab_group_stage)
        // There is one tab per group, so the test waits until both have been added.
        waitUntil { tabs.childCount == 2 }

        tabs.getChildAt(0).performClick()
        // Idling the main looper runs the work the click posted before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = view.findViewById<LinearLayout>(R.id.ll_stage_right_content)
        // Child 0 is not read as a team row; names come from child 1 onward, one per row.
        val names = (1 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_team_name).text.toString() }
        // B comes first because ids[1] was given ranking 1.
        assertEquals(listOf("Riverside B", "Riverside A"), names)

        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_group_stage_empty).visibility)
        // The ranking block is hidden while the empty text shows.
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_group_state_rank).visibility)
    }
}
