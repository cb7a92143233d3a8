/*
 * Checks a league team's detail screen, then the ordering used for its members. The first test
 * creates an organisation and a team in it through `app.api`. It passes the returned team under
 * `single_object_key` and waits for the screen to attach its adapter, then reads the team name and
 * the section count. The second test sorts MemberBean values with
 * LeagueMemberInfoAdapter.SquadNumberComparator directly, with no screen.
 */
package com.callevex.trac.camera.activity.league.teamdetail

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A league team's page names the team and lists its people under coach, member and other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueTeamMemberInfoActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun teamAndItsSectionsAreShown() {
        val team = runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside BC"; gameSportType = 2; identityId = "1" }).data!!
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueTeamMemberInfoActivity::class.java).putExtra("single_object_key", team)
        val activity = Robolectric.buildActivity(LeagueTeamMemberInfoActivity::class.java, intent).setup().get()
        val sections = activity.findViewById<RecyclerView>(R.id.rv_data)
        // Polls until an adapter is set; its item count is read only after that.
        waitUntil { sections.adapter != null }

        assertEquals("Riverside BC", activity.findViewById<TextView>(R.id.tv_team_name).text.toString())
        // The test adds no people to the team, yet three sections are expected, one each for
        // coach, member and other.
        assertEquals(3, sections.adapter!!.itemCount)
    }

    @Test
    fun membersWithoutANumberSortBeforeTheNumberedOnes() {
        val members = arrayListOf(MemberBean("10"), MemberBean(""), MemberBean("2"))
        members.sortWith(LeagueMemberInfoAdapter.SquadNumberComparator())
        // Numbers compare by value, not as text: "10" follows "2", where a text sort would put it
        // first, and the empty number comes before both.
        assertEquals(listOf("", "2", "10"), members.map { it.squadNumber })
    }
}
