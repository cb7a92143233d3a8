/*
 * Follows a league sign-up by a user who has no organisation. The test creates a league with sport
 * type 2 and passes its bean to the league report screen. Signing up and confirming the dialog
 * there starts the team creation screen. Because there is no organisation, that screen must show
 * the organisation name field. After both names are filled in and create is pressed, the server
 * must hold one organisation and one team, and the team must carry the league's sport type.
 */
package com.callevex.trac.camera.activity.team.createteam

import android.app.Application
import android.content.Intent
import android.view.View
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.report.LeagueReportActivity
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.GetTeamInfoRequest
import com.callevex.trac.camera.view.InputTeamInfoView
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

/** A user with no organisation signing up for a league creates the team, and the organisation with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateTeamActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun teamForALeagueTakesItsSportAndANewOrganisation() {
        val league = runBlocking {
            // The id comes back as untyped data and is converted through its text; for example
            // "12.0" becomes 12.0 and then 12.
            val id = app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup", gameSportType = 2, leagueGameType = 1))!!.data.toString().toDouble().toLong()
            app.api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!!
        }
        val ctx = RuntimeEnvironment.getApplication()
        // The league bean is passed to the report screen as the extra that it reads.
        val report = Robolectric.buildActivity(LeagueReportActivity::class.java, Intent(ctx, LeagueReportActivity::class.java).putExtra("league_bean", league)).setup()
        report.get().findViewById<View>(R.id.btn_report).performClick()
        // `isAdded` excludes a dialog that exists but is not yet attached, whose view
        // `requireView` could not return.
        waitUntil { report.get().supportFragmentManager.fragments.any { it is NormalDisplayDialog && it.isAdded } }
        // The right-hand button confirms the sign-up; it leads on to the team creation screen.
        report.get().supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().requireView().findViewById<View>(R.id.btn_right).performClick()
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }

        val screen = Robolectric.buildActivity(CreateTeamActivity::class.java, shadowOf(ctx).nextStartedActivity).setup()
        // No organisation yet: its name is asked for too.
        val orgName = screen.get().findViewById<InputTeamInfoView>(R.id.input_organize_name)
        assertEquals(View.VISIBLE, orgName.visibility)
        orgName.getEditText().setText("Hill Club")
        screen.get().findViewById<InputTeamInfoView>(R.id.input_team_name).getEditText().setText("Hill BC")
        screen.get().findViewById<View>(R.id.btn_create).performClick()
        // The screen finishes only after the create request is done, so the server is read after
        // this.
        waitUntil { screen.get().isFinishing }

        val org = runBlocking { app.api.getOrgList(BaseCommonRequest()) }.data!!.single()
        val team = runBlocking { app.api.getTeamList(GetTeamInfoRequest(org.orgId)) }.data!!.single()
        // Sport type 2 matches the league's `gameSportType`, which shows the team took the
        // league's sport.
        assertEquals(listOf("Hill Club", "Hill BC", 2), listOf(org.orgName, team.teamName, team.gameSportType))
        // Both controllers are destroyed so that no activity outlives the test.
        screen.destroy()
        report.destroy()
    }
}
