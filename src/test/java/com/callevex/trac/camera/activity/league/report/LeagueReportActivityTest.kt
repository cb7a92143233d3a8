/*
 * Exercises league sign-up from the team side: a screen that submits a team's sign-up, and the
 * main screen reopening one left in progress. The first test builds an organisation with one
 * football and one basketball team and an open basketball league. It then switches the active team
 * through its powers between two attempts and checks the stored pending sign-up after each.
 */
package com.callevex.trac.camera.activity.league.report

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.http.request.SelectUseridRequest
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
import org.robolectric.annotation.Config
import java.time.Duration

/** A team manager starts signing the team up for an open basketball league. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueReportActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun teamOfTheLeaguesSportStartsSignUp() {
        // The sign-up window opens 3,600,000 ms (an hour) before now and closes 86,400,000 ms (a
        // day) after, so it stays open throughout the test.
        val now = System.currentTimeMillis()
        val (org, teams, league) = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            // Sport 1 is the football team and 2 the basketball team, matching the league's
            // gameSportType 2.
            val team = { name: String, sport: Int -> CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = sport } }
            val teams = listOf(api.createTeam(team("Riverside FC", 1)).data!!, api.createTeam(team("Riverside BC", 2)).data!!)
            val id = api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup", gameSportType = 2, leagueGameType = 1))!!.data.toString().toDouble().toLong()
            api.getSignUpSetting(LeagueReportSettingRequest(id, signUpStartTime = now - 3_600_000, signUpEndTime = now + 86_400_000))
            api.changeSignUpStatus(ChangeSignUpStatusRequest(id, 1))
            Triple(org, teams, api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!!)
        }
        // Loads the user's powers for the chosen team into UserPowersManager, which switches the
        // team the two attempts below act for.
        fun useTeam(index: Int) = runBlocking {
            UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, teams[index].teamId)).data)
        }
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        useTeam(0)
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueReportActivity::class.java).putExtra("league_bean", league)
        val activity = Robolectric.buildActivity(LeagueReportActivity::class.java, intent).setup().get()
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last()

        // A football team cannot enter a basketball league: the page says so and nothing is sent.
        activity.findViewById<View>(R.id.btn_report).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog } }
        // The refusal is closed and the looper drained before the backend is checked.
        dialog().dismiss()
        idle()
        // Null data means the user has no sign-up in progress.
        assertNull(runBlocking { api.getPreSignUpLeagueGame(BaseCommonRequest()) }!!.data)

        useTeam(1)
        Thread.sleep(1600) // the button ignores taps for 1.5 s of wall-clock time
        activity.findViewById<View>(R.id.btn_report).performClick()
        // isAdded excludes a dialog from the first attempt that is still listed while being
        // removed; last() then picks the new one.
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog && it.isAdded } }
        // The right button confirms the sign-up.
        dialog().requireView().findViewById<View>(R.id.btn_right).performClick()
        waitUntil { activity.isFinishing }

        assertEquals(league.leagueGameId, runBlocking { api.getPreSignUpLeagueGame(BaseCommonRequest()) }!!.data!!.leagueGameId)
    }

    @Test
    fun mainScreenReopensAnUnfinishedSignUp() {
        // Seeds a league with a sign-up in progress; only its id is kept.
        val (id) = runBlocking { app.signingUp() }
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        // The main screen starts the sign-up page by itself; peek leaves the intent in place, so
        // nextStartedActivity can take it next.
        waitUntil { shadowApp.peekNextStartedActivity()?.component?.className == LeagueReportActivity::class.java.name }
        assertEquals(id, shadowApp.nextStartedActivity.getParcelableExtra<LeagueBean>("league_bean")!!.leagueGameId)
        // Destroying it stops the main screen left running.
        main.destroy()
    }
}
