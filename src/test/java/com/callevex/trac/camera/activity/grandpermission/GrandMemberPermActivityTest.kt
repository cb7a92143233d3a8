package com.callevex.trac.camera.activity.grandpermission

import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.DialogShareInviteUrl
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.UserManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A team owner invites a member from the team tab's "add member": picks an identity and a role,
 * gets an invitation link from the backend stand-in and copies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GrandMemberPermActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun chosenIdentityAndRoleGiveACopiedInviteLink() {
        val ctx = RuntimeEnvironment.getApplication()
        // As after the app's start: the identity and role lists are loaded, a team is current.
        AppConfigManager.saveAppConfigBean(runBlocking { app.api.getSysConfig(BaseCommonRequest()) }.data!!)
        UserManager.setTeamInfoDto(runBlocking {
            app.api.createTeam(CreateTeamRequest().apply { orgName = "Riverside"; teamName = "Riverside U12" })
        }.data!!)
        // Granting rights needs the organisation's paid package.
        runBlocking { app.paid() }
        RouteNavigator.navigate("/create/grand_member_perm_activity")
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(GrandMemberPermActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        val grant = activity.findViewById<View>(R.id.btn_grand)

        // With only an identity chosen the link cannot be asked for yet.
        val identities = activity.findViewById<RadioGroup>(R.id.gp_choose_identity)
        (identities.getChildAt(1) as RadioButton).isChecked = true
        assertFalse(grant.isEnabled)

        val roles = activity.findViewById<RadioGroup>(R.id.gp_choose_role)
        assertEquals("Admin", (roles.getChildAt(0) as RadioButton).text)
        (roles.getChildAt(0) as RadioButton).isChecked = true
        assertTrue(grant.isEnabled)
        grant.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(DialogShareInviteUrl.TAG) != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag(DialogShareInviteUrl.TAG) as DialogShareInviteUrl
        dialog.requireView().findViewById<View>(R.id.tv_copy_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val copied = ctx.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.startsWith(app.server.baseUrl() + "h5/invite.html?code="))
    }
}
