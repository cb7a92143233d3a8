/*
 * Two Robolectric tests drive the league staff screen, which receives a LeagueBean under the
 * `league_bean` extra and lists people in `rv_staff`. Each test creates a league through
 * `app.api`. It then stores the signed-in user's info with UserManager.saveUserInfo before the
 * screen is built. The first test checks that the creator's own row shows its tag. It also checks
 * that the invite button goes through a role picker before a share dialog holds an invite URL on
 * the server's base URL. The second test adds a second person by invite link and approval, changes
 * their role through the row's edit menu, then removes them. Each outcome is checked by re-reading
 * the members from the API.
 */
package com.callevex.trac.camera.activity.league.staff

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.DialogShareInviteUrl
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.WechatInviteWorkingPersonnelDialog
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.http.request.SelectUseridRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A league's creator sees the staff list and gets a link inviting a scorekeeper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueStaffManagementActivityTest {

    @get:Rule
    val app = SignedInApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun creatorIsListedAndInvitesScorekeeper() {
        val id = runBlocking { app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup")) }!!.data.toString().toDouble().toLong()
        // Saved before the activity starts, so the user info is in place when the screen first
        // loads its rows.
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueStaffManagementActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameId = id, leagueGameName = "Spring Cup"))
        val activity = Robolectric.buildActivity(LeagueStaffManagementActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_staff)
        // A new league holds only its creator, so exactly one row is expected once loading ends.
        waitUntil { list.adapter!!.itemCount == 1 }

        // Measuring and laying the list out by hand gives it a size, so it binds a child row that
        // getChildAt(0) can return.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.tv_my_tag).visibility)

        // Closing the role picker invites no one.
        activity.findViewById<View>(R.id.ll_invite_share).performClick()
        idle()
        // single() fails the test if the tap added no picker, or more than one.
        var picker = activity.supportFragmentManager.fragments.filterIsInstance<WechatInviteWorkingPersonnelDialog>().single()
        picker.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()
        // firstOrNull gives null when no share dialog was added, which is what closing the picker
        // must leave.
        assertNull(activity.supportFragmentManager.fragments.filterIsInstance<DialogShareInviteUrl>().firstOrNull())
        Thread.sleep(1600) // the invite button ignores taps for 1.5 s of wall-clock time

        activity.findViewById<View>(R.id.ll_invite_share).performClick()
        idle()
        picker = activity.supportFragmentManager.fragments.filterIsInstance<WechatInviteWorkingPersonnelDialog>().single()
        picker.requireView().findViewById<View>(R.id.tv_invite_scorekeeper).performClick()
        // The share dialog is added only after the invite request answers, so this polls rather
        // than idling once.
        waitUntil { activity.supportFragmentManager.fragments.any { it is DialogShareInviteUrl } }

        val share = activity.supportFragmentManager.fragments.filterIsInstance<DialogShareInviteUrl>().single()
        // The URL being shared is read back from the dialog's arguments under the
        // `third_share_bean` key.
        val bean = share.requireArguments().get("third_share_bean") as ThirdShareBean
        // The URL itself is the failure message, so a wrong link is printed when the check fails.
        assertTrue(bean.url, bean.url.startsWith(app.server.baseUrl() + "h5/invite.html?code="))
    }

    @Test
    fun creatorMakesAScorekeeperManagerThenRemovesThem() {
        val id = runBlocking { app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup")) }!!.data.toString().toDouble().toLong()
        // The link is fetched straight from the API with role id 3 rather than through the screen.
        val link = runBlocking { app.api.getInviteUrl(InviteMemberRequest().apply { leagueGameId = id; leagueGameRoleId = 3 }) }.data!!.inviteUrl!!
        // applyByInvite makes the second mobile apply through the link. Its application is then
        // passed to handleTeamApplyRecord with the value 2, after which the list is expected to
        // hold two rows.
        val apply = app.applyByInvite("13900139000", link)
        runBlocking { app.api.handleTeamApplyRecord(HandlerTeamApplyRequest(apply, 2)) }
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        // Re-reads the members from the API on each call and maps each mobile to its role id; for
        // a duplicate mobile, associate keeps the last entry.
        fun roles() = runBlocking { app.api.getLeagueGameMembers(LeagueReportSettingRequest(id)) }!!.data!!.associate { it.mobile to it.leagueGameRoleId }
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueStaffManagementActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameId = id, leagueGameName = "Spring Cup"))
        val activity = Robolectric.buildActivity(LeagueStaffManagementActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_staff)
        // Each row fills the list: the scorekeeper's row is brought into view.
        fun edit() {
            // Scrolling, then measuring and laying out, makes a holder for position 1 exist; the
            // `!!` fails the test if the row is not bound.
            list.scrollToPosition(1)
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_edit).performClick()
            idle()
        }
        // last() takes the most recently added NormalDisplayDialog, which is the confirmation
        // opened by the latest picker action.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().requireView()
        waitUntil { list.adapter!!.itemCount == 2 }

        edit()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single().requireView()
        // The picker's list also needs a manual layout before its first child, the first role
        // option, can be tapped.
        picker.findViewById<RecyclerView>(R.id.rv_choose_list).apply { measure(0, 0); layout(0, 0, 1000, 1000) }.getChildAt(0).performClick()
        idle()
        // btn_right confirms the change; the new role id 2 is then polled from the API, since the
        // request runs off the main looper.
        dialog().findViewById<View>(R.id.btn_right).performClick()
        waitUntil { roles()["13900139000"] == 2 }

        // The mistake: removing, then cancelling, keeps them.
        waitUntil { activity.supportFragmentManager.fragments.none { it is ChooseSingleTypeDialog } }
        // Sleeps in wall-clock time rather than looper time, so any time-based tap guard on the
        // edit control has run out before the next tap.
        Thread.sleep(1600)
        edit()
        // tv_right_menu on the picker starts removing this person and opens a confirmation.
        activity.supportFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single().requireView().findViewById<View>(R.id.tv_right_menu).performClick()
        idle()
        // btn_left backs out of the confirmation; both members must still be listed by the API.
        dialog().findViewById<View>(R.id.btn_left).performClick()
        idle()
        assertEquals(2, roles().size)

        Thread.sleep(1600)
        edit()
        activity.supportFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single().requireView().findViewById<View>(R.id.tv_right_menu).performClick()
        idle()
        dialog().findViewById<View>(R.id.btn_right).performClick()
        // Confirming this time leaves only the creator's mobile among the league's members.
        waitUntil { roles().keys == setOf(app.mobile) }
    }
}
