package com.callevex.trac.camera.activity.lookmember

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.LeagueAddTeamUserRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.view.InputTeamInfoView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The team owner opens a player from the member list, against the backend stand-in: changes the
 * player's squad number, or removes the player from the team; a member opens their own entry and
 * leaves the team.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LookMemberInfoActivityTest {

    @get:Rule
    val app = SignedInApp()

    private var teamId = 0L

    @Before
    fun teamWithAPlayer() = runBlocking {
        // As the sign-in screen does: the signed-in user is kept.
        UserManager.saveUserInfo(app.api.getUserInfo(SelectUseridRequest()).data!!)
        val team = app.api.createTeam(CreateTeamRequest().apply { orgName = "Riverside"; teamName = "Riverside U12" }).data!!
        teamId = team.teamId
        app.api.batchAddTeamUsers(BatchAddTeamUserRequest(teamId, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "7", userName = "Ann"))))
        // As the team tab does on opening the team: it becomes current and its powers are loaded.
        UserManager.setTeamInfoDto(team)
        UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(team.orgId, teamId)).data)
    }

    private fun players() = runBlocking { app.api.getTeamUserList(GetMemberListRequest(teamId, isTemp = 1)) }.data!!
        .filter { it.userName == "Ann" }

    /** As the member list opens it: with the member tapped. */
    private fun open(member: MemberBean): LookMemberInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LookMemberInfoActivity::class.java).putExtra("member_bean", member)
        return Robolectric.buildActivity(LookMemberInfoActivity::class.java, intent).setup().get()
    }

    @Test
    fun changedSquadNumberIsSaved() {
        val activity = open(players().single())
        activity.findViewById<InputTeamInfoView>(R.id.input_team_number).getEditText().setText("9")
        activity.findViewById<View>(R.id.btn_grand).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(listOf("9"), players().map { it.squadNumber })
    }

    @Test
    fun removingThePlayerWaitsOutTheCountdown() {
        confirmAfterCountdown(open(players().single()))
        assertEquals(emptyList<MemberBean>(), players())
    }

    /** The title's right button asks; its confirm stays locked for the countdown, then closes the screen. */
    private fun confirmAfterCountdown(activity: LookMemberInfoActivity) {
        activity.findViewById<View>(R.id.tv_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single()
        val confirm = dialog.requireView().findViewById<View>(R.id.btn_left)
        assertFalse(confirm.isEnabled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        confirm.performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun memberLeavesTheTeamAfterTheCountdown() {
        // A second user completes their player information in the team and opens their own entry.
        app.signIn("13900139000")
        val me = runBlocking {
            UserManager.saveUserInfo(app.api.getUserInfo(SelectUseridRequest()).data!!)
            app.api.completeTeamUserInformation(LeagueAddTeamUserRequest().apply { teamId = this@LookMemberInfoActivityTest.teamId }).data!!
        }
        UserPowersManager.updatePowerInfo(runBlocking { app.api.getOrgTeamPowers(OrgIdTeamIdRequest(null, teamId)) }.data)
        confirmAfterCountdown(open(me))
        app.signIn(app.mobile)
        assertEquals(listOf("User 8000", "Ann"), runBlocking { app.api.getTeamUserList(GetMemberListRequest(teamId)) }.data!!.map { it.userName })
    }
}
