/*
 * Shows the group list fragment for a league with one group and works the group's info dialog. The
 * dialog's right button opens a rename input, and its left button asks for a delete confirmation.
 * Each step is checked against the server's group names, read through groups(), and not only
 * against the screen. The rename truncates the name. The delete is cancelled once and then
 * confirmed, after which the list shows its empty text.
 */
package com.callevex.trac.camera.activity.league.grouplist

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.InputContentDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An organiser renames a group from its info button (names keep 10 characters), then deletes it; cancelling the delete keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueGroupPartFragmentTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Runs everything queued on the main looper, so a dialog shown by a click is added before the
     * test looks it up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun groupIsRenamedThenDeleted() {
        val league = runBlocking {
            // Only the league id is taken from the returned triple.
            val (id) = app.leagueWithGroup("A", "B")
            app.api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!!
        }
        // groups() reads the group names from the server, in list order.
        fun groups() = runBlocking { app.api.listLeagueGameGroup(AddLeagueGameGroupRequest(league.leagueGameId)) }!!.data!!.map { it.leagueGameGroupName }
        val fragment = LeagueGroupPartFragment()
        showLeagueFragments(league, fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // info waits for the single group row and lays out the list so that row exists as a child.
        // It then taps the row's info icon and returns the NormalDisplayDialog that opened. It is
        // called before each action, so every action starts from a newly opened dialog.
        fun info(): NormalDisplayDialog {
            waitUntil { list.adapter!!.itemCount == 1 }
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.getChildAt(0).findViewById<View>(R.id.iv_info).performClick()
            idle()
            return fragment.childFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last()
        }
        // dialog returns the view of the newest NormalDisplayDialog, which is the delete
        // confirmation once the info dialog's left button has been tapped.
        fun dialog() = fragment.childFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().requireView()

        info().requireView().findViewById<View>(R.id.btn_right).performClick()
        idle()
        // single() requires exactly one input dialog to be open.
        val input = fragment.childFragmentManager.fragments.filterIsInstance<InputContentDialog>().single().requireView()
        // A name keeps its first 10 characters.
        input.findViewById<EditText>(R.id.et_content).setText("North Group")
        input.findViewById<View>(R.id.btn_right).performClick()
        // "North Group" has 11 characters, and its first 10 are "North Grou".
        waitUntil { groups() == listOf("North Grou") }

        // The mistake: delete, then cancel; the group stays.
        info().requireView().findViewById<View>(R.id.btn_left).performClick()
        idle()
        // In the confirmation, btn_right leaves the group in place, as the next assertion checks.
        dialog().findViewById<View>(R.id.btn_right).performClick()
        idle()
        assertEquals(listOf("North Grou"), groups())

        info().requireView().findViewById<View>(R.id.btn_left).performClick()
        idle()
        // btn_left confirms the delete.
        dialog().findViewById<View>(R.id.btn_left).performClick()
        // The empty text shows once the list reloads with no groups.
        waitUntil { fragment.requireView().findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), groups())
    }
}
