/*
 * Checks group creation against both the server and a LeagueGroupPartFragment that is already on
 * screen. A league with teams A, B and C is set up, and the group list is shown and seen to be
 * empty. The create-group screen then names a group and ticks rows 0 and 2. Afterwards the API
 * must list one group holding exactly those two team ids. The fragment shown before the activity
 * ran must also reach one row without being rebuilt.
 */
package com.callevex.trac.camera.activity.league.creategroup

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupPartFragment
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.view.InputTeamInfoView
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
import org.robolectric.annotation.Config

/** An organiser puts two of a league's teams into a named group; the league then has that group, and its open group list shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueCreateGroupActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so every use reads the rule's current api.
     */
    private val api get() = app.api

    @Test
    fun createdGroupHoldsTheCheckedTeams() {
        // teams holds the ids in the order of the names, as the indexing of teams[0] and teams[2]
        // below relies on.
        val (leagueId, teams) = runBlocking { app.league("A", "B", "C") }
        // The fragment is shown and kept, so its view can be checked again after the group exists.
        val groupList = LeagueGroupPartFragment().also { showLeagueFragments(LeagueBean(leagueGameId = leagueId), it) }.requireView()
        // The list is gone while the league has no group.
        waitUntil { groupList.findViewById<View>(R.id.rv_list).visibility == View.GONE } // no group yet
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueCreateGroupActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameId = leagueId))
        val activity = Robolectric.buildActivity(LeagueCreateGroupActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // One row per team of the league.
        waitUntil { list.adapter!!.itemCount == 3 }
        // Lays out the list before each tap so that the row's checkbox exists.
        fun check(row: Int) {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            list.getChildAt(row).findViewById<CheckBox>(R.id.cbx).performClick()
        }
        val create = activity.findViewById<View>(R.id.btn_create)

        activity.findViewById<InputTeamInfoView>(R.id.input_group_name).getEditText().setText("Group A")
        // One team is no group yet.
        check(0)
        // A single ticked team leaves the create button disabled.
        assertFalse(create.isEnabled)
        check(2)
        // Two ticked teams and a name enable it.
        assertTrue(create.isEnabled)
        create.performClick()
        // The screen finishing is the sign that the create request returned.
        waitUntil { activity.isFinishing }

        val groups = runBlocking { api.listLeagueGameGroup(AddLeagueGameGroupRequest(leagueId)) }!!.data!!
        // Exactly one group, under the typed name.
        assertEquals(listOf("Group A"), groups.map { it.leagueGameGroupName })
        // The ids are sorted before comparing, so the order in which the server lists the group's
        // teams does not matter.
        assertEquals(listOf(teams[0], teams[2]), groups[0].leagueGameTeamList!!.map { it.teamId }.sorted())
        // The fragment opened earlier must update to show the new group.
        waitUntil { groupList.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount == 1 }
    }
}
