/*
 * Drives a football match's detail screen against the backend reached through the rule's api. The
 * runBlocking block creates an organisation, two teams, a home player, the match and a two-slot
 * home formation, and loads the user's home-team powers. Only after that is MatchDetailActivity
 * built with the match id, so its first load sees all of that data. The test waits for the tabs
 * and opens the formation tab. It reads the nested team pages through lookups that run again on
 * every check, because a reload replaces the fragments. It ends on the away page and then closes
 * the activity itself.
 */
package com.callevex.trac.camera.activity.match.detail.formation

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.football.formation.FootballFormationActivity
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.bean.FormationPositionBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.FootballFormationRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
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
import org.robolectric.annotation.Config

/**
 * The formation tab of a football match's detail: the home team's saved formation shows its
 * player by name and shirt number (a slot saved without a player shows nobody) and opens to be
 * changed; the away team, with none saved, shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchFormationTeamFragmentTest {

    /**
     * The rule supplies the api that builds the data and the waitUntil polling helper used
     * throughout.
     */
    @get:Rule
    val app = SignedInApp()
    /**
     * A getter rather than a stored value, so each use reads the rule's api at that moment instead
     * of whatever it held when the test object was built.
     */
    private val api get() = app.api

    /**
     * Empties the ActivityStack singleton after each test, because the one instance returned by
     * getInstance outlives a single test.
     */
    @After
    fun clear() = ActivityStack.getInstance().clear()

    @Test
    fun savedFormationShowsOnTheTab() {
        // The block's last expression, the match id, becomes gameId, so the activity below is
        // built only after every call has answered.
        val gameId = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            // A local suspend function, so both teams are created the same way inside the
            // coroutine; the non-null assertions fail the test at once if creation returns no
            // data.
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 1 }).data!!.teamId!!
            val home = team("Lions")
            api.batchAddTeamUsers(BatchAddTeamUserRequest(home, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "7", userName = "Ann"))))
            // The batch add returns no member id, so the id is read back from the team list by
            // name; first throws if Ann is missing.
            val ann = api.getTeamUserList(GetMemberListRequest(home)).data!!.first { it.userName == "Ann" }.teamUserId
            // The answer's data is read through its string form as a Double, so "42" and "42.0"
            // both become 42L.
            val gameId = api.saveGameV2(CreateMatchRequest(homeTeamId = home, awayTeamId = team("Owls"), gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
            // Slot 1 names Ann and slot 30 names nobody, so only one player is expected on the
            // preview below.
            api.saveGameFormation(FootballFormationRequest(listOf(FormationPositionBean(1, "ST", ann), FormationPositionBean(30, "GK")), "Plan A", gameId, home))
            // The user's powers in the home team, as the team tab loads them.
            UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, home)).data)
            gameId
        }
        // The detail screen reads the match id from the "id_key" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        val controller = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<ViewGroup>(R.id.tab_layout)
        // The click on index 3 below needs the strip filled, so the test waits for all five tabs
        // first.
        waitUntil { tabs.childCount == 5 }
        tabs.getChildAt(3).performClick()
        // The last MatchFormationFragment with a live view is taken, since an older instance may
        // still be listed after a reload; within it the page is chosen by its "bool_key" argument,
        // true for home and false for away.
        fun team(home: Boolean) = activity.supportFragmentManager.fragments.filterIsInstance<MatchFormationFragment>().last { it.view != null }
            .childFragmentManager.fragments.filterIsInstance<MatchFormationTeamFragment>().first { it.arguments?.get("bool_key") == home }.requireView()

        // A reload of the match rebuilds the pages, so each check reads the tab's current view once.
        fun players(view: View) = view.findViewById<ViewGroup>(R.id.view_formation_preview).let { p ->
            (1 until p.childCount).map { p.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.tv_name).text.toString() to it.findViewById<TextView>(R.id.tv_number).text.toString() }
        }
        // The test waits for both conditions together, because the preview can be visible before
        // its player views are added.
        waitUntil { team(true).let { it.findViewById<View>(R.id.view_formation_preview).visibility == View.VISIBLE && players(it).isNotEmpty() } }
        // The preview's child 0 is skipped by players, so this list holds only slot views; the
        // empty GK slot adds no pair.
        assertEquals(listOf("Ann" to "7"), players(team(true)))

        // The match is outside a league: changing its formation opens the formation screen.
        val change = team(true).findViewById<View>(R.id.tv_set_formation)
        // The change button must be visible before the click means anything.
        assertEquals(View.VISIBLE, change.visibility)
        change.performClick()
        // Robolectric records started activities on the application shadow instead of launching
        // them, so the started intent is read from there.
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { screens.peekNextStartedActivity() != null }
        val formation = screens.nextStartedActivity
        // The class and the extra are compared as one pair; the default of true makes a missing
        // "is_report_league" extra fail rather than pass as false.
        assertEquals(FootballFormationActivity::class.java.name to false, formation.component!!.className to formation.getBooleanExtra("is_report_league", true))

        // Switching to the away team selects the page whose "bool_key" is false.
        activity.findViewById<View>(R.id.rbtn_guest).performClick()
        waitUntil {
            team(false).let {
                it.findViewById<View>(R.id.ll_no_formation).visibility == View.VISIBLE &&
                    it.findViewById<View>(R.id.view_formation_preview).visibility == View.GONE
            }
        }
        // The activity is walked through its remaining lifecycle so that nothing it started keeps
        // running after the test.
        controller.pause().stop().destroy()
    }
}
