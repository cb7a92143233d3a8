/*
 * Follows a user with no teams from the empty opponent chooser to a new temporary team. The
 * chooser is opened by route with `bool_key` false. The test waits for the empty view's link text
 * and fires its clickable span, which starts the temporary-team screen. Saving without a team name
 * is refused with a toast. A player is added through the add-member dialog, and then a named save
 * finishes the screen. The chooser, still alive, must then list the team, and the server must
 * return the player as a temporary member.
 */
package com.callevex.trac.camera.activity.team.createtempteam

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.team.choose.ChooseTeamActivity
import com.callevex.trac.camera.activity.team.choose.ChooseTeamAdapter
import com.callevex.trac.camera.dialog.NewAddTempMemberDialog
import com.callevex.trac.camera.http.request.GetMemberListRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A signed-in user with no teams picks an opponent, finds none, and creates a temporary team with
 * one player from the empty list's link; the team then shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateTempTeamActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Runs only tasks already queued on the main looper, without sleeping.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun temporaryTeamIsCreatedWithItsPlayerAndListed() {
        val ctx = RuntimeEnvironment.getApplication()
        RouteNavigator.navigate("/team/choose_team_activity", "bool_key", false)
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        val chooser = Robolectric.buildActivity(ChooseTeamActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        val teams = chooser.findViewById<RecyclerView>(R.id.rv_league_list).adapter as ChooseTeamAdapter
        val empty = teams.emptyLayout!!.getChildAt(0) as TextView
        // The link is part of the empty view's text, so the test waits for that text before
        // looking for its span.
        waitUntil { empty.text.contains(chooser.getString(R.string.choose_team_create_temp_team)) }
        (empty.text as Spanned).getSpans(0, empty.text.length, ClickableSpan::class.java).single().onClick(empty)
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }

        val activity = Robolectric.buildActivity(CreateTempTeamActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        val save = activity.findViewById<View>(R.id.tv_right)
        // No name yet: nothing is sent.
        save.performClick()
        idle()
        assertEquals(activity.getString(R.string.create_temp_member_team_name_not_empty), ShadowToast.getTextOfLatestToast())
        // The screen stays open, so the user can still fix the name.
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.iv_add).performClick()
        idle()
        // The dialog is found by the tag it is shown with.
        val dialog = activity.supportFragmentManager.findFragmentByTag(NewAddTempMemberDialog.TAG) as NewAddTempMemberDialog
        dialog.requireView().findViewById<EditText>(R.id.edt_name).setText("Ann")
        // The squad number is typed as "07", and the list and the server both hold "7", so the
        // leading zero is dropped.
        dialog.requireView().findViewById<EditText>(R.id.edt_squad_number).setText("07")
        dialog.requireView().findViewById<View>(R.id.tv_save).performClick()
        idle()
        assertEquals(listOf("Ann" to "7"), activity.findViewById<RecyclerView>(R.id.rv_member_list).let {
            (it.adapter as CreateTempTeamActivity.MemberInfoAdapter).data.map { m -> m.userName to m.squadNumber }
        })

        activity.findViewById<EditText>(R.id.edt_content).setText("Visitors")
        save.performClick()
        waitUntil { activity.isFinishing }

        // The chooser opened earlier must pick up the new team without being rebuilt.
        waitUntil { teams.data.isNotEmpty() }
        val team = teams.data.single()
        assertEquals("Visitors", team.teamName)
        // `isTemp = 1` asks for the team's temporary members, which is where the added player is
        // stored.
        val members = runBlocking { app.api.getTeamUserList(GetMemberListRequest(team.teamId, isTemp = 1)) }.data!!
        assertEquals(listOf("Ann" to "7"), members.map { it.userName to it.squadNumber })
    }
}
