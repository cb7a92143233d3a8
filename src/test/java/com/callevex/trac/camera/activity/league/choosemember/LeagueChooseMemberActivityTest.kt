/*
 * Follows the add-player path from the confirm screen. Its add button opens
 * ChooseSingleTypeDialog, the dialog's second option starts LeagueChooseMemberActivity for a
 * result, and the chooser's result intent is then fed back to the confirm screen by hand. The team
 * from the signing-up setup has exactly one member, which .single() enforces, so the chooser list,
 * the ticked box and the confirm list all concern that one person. Both controllers are destroyed
 * at the end.
 */
package com.callevex.trac.camera.activity.league.choosemember

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.confirminfo.LeagueConfirmInformationActivity
import com.callevex.trac.camera.activity.league.confirminfo.LeagueConfirmInformationAdapter
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.http.request.GetMemberListRequest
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

/** On the sign-up's confirm screen the manager adds players from the team's member list; the chosen ones come back to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueChooseMemberActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Runs all pending main-looper work, such as showing a dialog fragment.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measures and lays out the list before each lookup, so rows exist even after the data has
     * just changed.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return getChildAt(i)
    }

    @Test
    fun chosenMembersComeBackToTheSignUp() {
        val (leagueId, team) = runBlocking { app.signingUp() }
        // single also checks that the team has exactly one member.
        val member = runBlocking { app.api.getTeamUserList(GetMemberListRequest(team.teamId)) }.data!!.single()
        val confirm = Robolectric.buildActivity(LeagueConfirmInformationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeagueConfirmInformationActivity::class.java).putExtra("long_key", leagueId)).setup()
        // The bottom bar becoming visible marks that the confirm screen has loaded.
        waitUntil { confirm.get().findViewById<View>(R.id.fl_bottom).visibility == View.VISIBLE }
        confirm.get().findViewById<View>(R.id.tv_add_new_member).performClick()
        idle()
        // The dialog is found among the fragments only after the looper has run.
        val ways = confirm.get().supportFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single()
        // Row 1 is the option that starts the member chooser.
        ways.requireView().findViewById<RecyclerView>(R.id.rv_choose_list).row(1).performClick()
        waitUntil { shadowOf(confirm.get()).peekNextStartedActivityForResult() != null }
        // The request keeps the intent and request code, and it is used again below to deliver the
        // result.
        val request = shadowOf(confirm.get()).nextStartedActivityForResult

        // The chooser is built from the exact intent the confirm screen sent.
        val chooser = Robolectric.buildActivity(LeagueChooseMemberActivity::class.java, request.intent).setup()
        val members = chooser.get().findViewById<RecyclerView>(R.id.rv_member)
        // One row, for the team's only member.
        waitUntil { members.adapter!!.itemCount == 1 }
        val sure = chooser.get().findViewById<TextView>(R.id.btn_sure)
        val box = members.row(0).findViewById<View>(R.id.chb_choose)
        // Ticked and unticked again: no one is chosen.
        box.performClick()
        box.performClick()
        // After a tick and an untick, the button shows the placeholder text formatted with a count
        // of 0.
        assertEquals(chooser.get().getString(R.string.league_choose_member_placeholder).format(0), sure.text.toString())
        // A third click ticks the box again, so one member is chosen.
        box.performClick()
        sure.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(chooser.get()).resultCode)

        // Delivers the chooser's result intent back to the confirm screen as its activity result
        // for the original request.
        shadowOf(confirm.get()).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser.get()).resultIntent)
        val signUp = confirm.get().findViewById<RecyclerView>(R.id.rv_member).adapter as LeagueConfirmInformationAdapter
        // Exactly this member's id, with no duplicate entry from the earlier ticks.
        assertEquals(listOf(member.teamUserId), signUp.data.map { it.teamUserId })
        chooser.destroy()
        confirm.destroy()
    }
}
