/*
 * Three Robolectric tests drive the list of leagues the signed-in user works on. Each test creates
 * leagues through `app.api` and saves the user's info before the activity starts. The first test
 * signs in under a second mobile to create a league the user must not see. It also checks that a
 * date range a year ahead empties the list. The second creates three leagues with start times out
 * of order and sorts them both ways through the FilterDialogTaps helpers. The third gives the
 * creator an organisation and a league of type 1. It checks which row controls show before and
 * after opening sign-up, and that the staff entry starts LeagueStaffManagementActivity.
 */
package com.callevex.trac.camera.activity.leaguestaff

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.fragment.match.fragment.league.LeagueAdapter
import com.callevex.trac.camera.activity.league.staff.LeagueStaffManagementActivity
import com.callevex.trac.camera.dialog.FilterDialogTaps
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.http.request.SelectUseridRequest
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

/** The leagues a user works on are listed; another organiser's league is not; the filter sorts them old to new and new to old; its creator manages a report league from its row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueStaffListActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun onlyTheUsersLeaguesAreListed() {
        runBlocking {
            // The league created next belongs to this other mobile; signing in with app.mobile
            // switches back to the rule's own user before that user's league is made.
            app.signIn("13900139000")
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Other Cup"))
            app.signIn(app.mobile)
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup"))
        }
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        val activity = Robolectric.buildActivity(LeagueStaffListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_league)
        waitUntil { list.adapter!!.itemCount > 0 }

        // The cast to LeagueAdapter exposes its data list, so the check is on league names rather
        // than drawn rows.
        assertEquals(listOf("Spring Cup"), (list.adapter as LeagueAdapter).data.map { it.leagueGameName })

        // The filter opens by a tap; a range a year ahead holds none of them.
        val filter = FilterDialogTaps.open(activity.findViewById(R.id.tv_match_type), activity.supportFragmentManager)
        // Picks a date range starting a year ahead, later than every league created here.
        FilterDialogTaps.range(filter, activity.supportFragmentManager, yearsAhead = 1)
        FilterDialogTaps.finish(filter)
        // Polls because the filtered list comes from a fresh request.
        waitUntil { list.adapter!!.itemCount == 0 }
    }

    /**
     * Runs at a set screen width, height and density, given as resource qualifiers.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theFilterSortsOldToNewAndNewToOld() {
        // 86,400,000 ms is one day, so the leagues start 60 days ago, 30 days ago and now.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // Created out of their start order.
        runBlocking {
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Summer Cup", leagueGameStartTime = now - 30 * day))
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup", leagueGameStartTime = now - 60 * day))
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Autumn Cup", leagueGameStartTime = now))
        }
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        val activity = Robolectric.buildActivity(LeagueStaffListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_league)
        fun names() = (list.adapter as LeagueAdapter).data.map { it.leagueGameName }
        // Each call opens the filter afresh, sets the direction and finishes, making one full
        // round through the dialog.
        fun sort(oldToNew: Boolean) = FilterDialogTaps.open(activity.findViewById(R.id.tv_match_type), activity.supportFragmentManager)
            .let { FilterDialogTaps.sort(it, activity.supportFragmentManager, oldToNew); FilterDialogTaps.finish(it) }

        sort(oldToNew = true)
        // Oldest start first: 60 days ago, then 30 days ago, then now, whatever order they were
        // created in.
        waitUntil { names() == listOf("Spring Cup", "Summer Cup", "Autumn Cup") }
        sort(oldToNew = false)
        waitUntil { names() == listOf("Autumn Cup", "Summer Cup", "Spring Cup") }
    }

    @Test
    fun theCreatorOpensSignUpAndItsStaff() {
        runBlocking {
            // paid() is called only once the organisation exists; the league is then created with
            // type 1.
            app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { app.paid() }
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup", leagueGameType = 1))
        }
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        val activity = Robolectric.buildActivity(LeagueStaffListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_league)
        waitUntil { list.adapter!!.itemCount > 0 }
        // Lays the list out on each call, so the first child reflects its latest binding after a
        // tap.
        fun row() = list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(0)
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as false.
        fun shown(id: Int) = row().findViewById<View>(id).visibility == View.VISIBLE

        // Sign-up is closed: the creator is offered its switch.
        assertEquals(listOf(true, true, false), listOf(R.id.iv_report_switch_state, R.id.tv_go_report, R.id.ll_working_personnel).map(::shown))
        row().findViewById<View>(R.id.iv_report_switch_state).performClick()
        // The staff entry appears only after the switch's request answers, so this polls.
        waitUntil { shown(R.id.ll_working_personnel) }
        assertEquals(listOf(true, true), listOf(R.id.ll_report_setting, R.id.ll_registration_review).map(::shown))
        // Reads the first page of 20 from the API; its only league must now have sign-up status 1.
        assertEquals(1, runBlocking { app.api.getLeagueGamePage(GetLeaguePageRequest(1, 20)) }!!.data!!.gameDtoList!!.single().signUpStatus)

        row().findViewById<View>(R.id.ll_working_personnel).performClick()
        // peekNextStartedActivity leaves the intent queued, and nextStartedActivity on the next
        // line takes it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(LeagueStaffManagementActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
