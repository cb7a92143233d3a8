/*
 * Checks the team application flow across accounts. Two users apply over HTTP with the team invite
 * code, signing in as each in turn. The owner then signs back in, opens the team tab, and opens
 * the applications screen by route with the team id. The owner agrees to one application and
 * ignores the other. While one application is still waiting the new-message dot stays visible, and
 * it hides once none is left. Afterwards only the agreed applicant is among the team's members.
 */
package com.callevex.trac.camera.activity.teamcheck

import android.app.Application
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * Two people apply through a team's invitation link; the owner agrees to one and ignores the
 * other on the team's applications screen, and only the first becomes a member. The team tab's
 * new-message dot shows while one application still waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamCheckActivityTest {

    @get:Rule
    val app = SignedInApp()

    /** What the invitation page does for a signed-in visitor: POST h5/joinTeam with the code. */
    private fun applyAs(mobile: String, code: String) {
        // Signing in replaces the stored token, so the token read next belongs to this applicant.
        app.signIn(mobile)
        val body = """{"code":"$code","remarks":"hi","tokenValue":"${AppConfig.tokenBean!!.tokenValue}"}"""
        val conn = URL(app.server.baseUrl() + "h5/joinTeam").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        // `use` closes the output stream, which ends the request body before the response is read.
        conn.outputStream.use { it.write(body.toByteArray()) }
        // Reads the whole response and fails unless it reports success.
        assertTrue(conn.inputStream.reader().readText().contains("\"success\":true"))
        conn.disconnect()
    }

    @Test
    fun agreedApplicantJoinsAndIgnoredOneDoesNot() {
        val team = runBlocking {
            // `paid()` is called on the rule right after the team is created, before anything else
            // uses it.
            app.api.createTeam(CreateTeamRequest().apply { orgName = "Riverside"; teamName = "Riverside U12" }).also { app.paid() }
        }.data!!
        val link = runBlocking {
            app.api.getInviteUrl(InviteMemberRequest().apply { teamId = team.teamId; identityId = 2; roleId = "4" })
        }.data!!.inviteUrl!!
        // The invite code is everything in the link after "code=".
        applyAs("13900139001", link.substringAfter("code="))
        applyAs("13900139002", link.substringAfter("code="))
        // Returns to the owner's account, since both applications were made under other accounts.
        app.signIn(app.mobile)
        // The team tab works on the team held by `UserManager`.
        UserManager.setTeamInfoDto(team)
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        val dot = main.get().findViewById<View>(R.id.view_new_message)
        // The mail icon showing means the team tab has loaded for this team.
        waitUntil { main.get().findViewById<View>(R.id.iv_mail).visibility == View.VISIBLE }

        // As the team message opens it: by route, with the team's id.
        val ctx = RuntimeEnvironment.getApplication()
        RouteNavigator.navigate("/message/team_check_activity", "id_key", team.teamId)
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(TeamCheckActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_check)
        val adapter = list.adapter as TeamCheckAdapter
        waitUntil { adapter.data.size == 2 }

        // Lays the list out at 1080 by 4000 px so that the row's view holder exists before its
        // button is clicked, then waits until the row's state is no longer 1, the waiting state.
        fun tap(name: String, button: Int) {
            val row = adapter.data.indexOfFirst { it.applyUserName == name }
            list.scrollToPosition(row)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(button).performClick()
            waitUntil { adapter.data[row].state != 1 }
        }
        tap("User 9001", R.id.tv_agree)
        // One application is still waiting after the first agree, so the dot stays.
        waitUntil { dot.visibility == View.VISIBLE }
        tap("User 9002", R.id.tv_ignore)
        // With no application waiting, the dot must hide.
        waitUntil { dot.visibility != View.VISIBLE }
        main.destroy()
        // The expected states are 2 for the agreed application and 3 for the ignored one.
        assertEquals(listOf(2, 3), listOf("User 9001", "User 9002").map { n -> adapter.data.single { it.applyUserName == n }.state })

        val members = runBlocking { app.api.getTeamUserList(GetMemberListRequest(team.teamId)) }.data!!
        // Only names starting with "User 9" are compared, so other members of the team do not
        // affect the result.
        assertEquals(listOf("User 9001"), members.map { it.userName }.filter { it!!.startsWith("User 9") })
    }
}
