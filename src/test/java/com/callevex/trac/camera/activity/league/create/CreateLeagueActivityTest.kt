/*
 * Tests both modes of the league form. With no league extra, the form creates a league; with a
 * league_bean extra, the title's right view deletes that league after a confirmation. Creation
 * types a name, picks both dates through DateChooseDialog, sets the viewing scope through
 * ChooseLeagueViewingPermissionDialog and then saves. Deletion first cancels and then confirms a
 * NormalDisplayDialog. Each test checks the result against the first page of the user's leagues
 * from the API.
 */
package com.callevex.trac.camera.activity.league.create

import android.app.Application
import android.os.Looper
import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import android.content.Intent
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.dialog.ChooseLeagueViewingPermissionDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import org.robolectric.RuntimeEnvironment
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.view.InputTeamInfoView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user fills in the new league form and picks who may see it; the league is then on the user's league list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateLeagueActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Opens the date dialog for one field and accepts the date it already shows, so no date is
     * scrolled to.
     */
    private fun pickDate(activity: CreateLeagueActivity, field: Int) {
        activity.findViewById<View>(field).performClick()
        // Runs the looper so the dialog fragment is attached before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog
        dialog.requireView().findViewById<View>(R.id.tv_finish).performClick()
        // Runs the looper again so the chosen date reaches the form before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createdLeagueIsListed() {
        val activity = Robolectric.buildActivity(CreateLeagueActivity::class.java).setup().get()
        // The save action is the right view of the title bar.
        val save = activity.getTitleView()!!.rightTitleView

        // A name alone is not enough: save stays off until both dates are chosen.
        activity.findViewById<InputTeamInfoView>(R.id.input_league_name).getEditText().setText("Spring Cup")
        // The name has been typed but no date has been chosen yet.
        assertFalse(save.isEnabled)

        pickDate(activity, R.id.ll_start_time)
        pickDate(activity, R.id.ll_end_time)
        // Both dates are now set, so save is enabled.
        assertTrue(save.isEnabled)
        // Seen by every organisation's teams instead of the league's alone.
        activity.findViewById<View>(R.id.input_league_scope).findViewById<View>(R.id.edt_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The scope dialog is found by its class's simple name as the tag.
        val scope = activity.supportFragmentManager.findFragmentByTag(ChooseLeagueViewingPermissionDialog::class.java.simpleName)!!.requireView()
        scope.findViewById<View>(R.id.ll_choose_all_organize).performClick()
        // Saving the dialog applies the scope, and the looper run delivers it to the form.
        scope.findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        save.performClick()
        // The screen finishing is the sign that the create request returned.
        waitUntil { activity.isFinishing }

        // The first page, with up to 20 leagues.
        val leagues = runBlocking { app.api.getLeagueGamePage(GetLeaguePageRequest(1, 20)) }!!.data!!.gameDtoList!!
        // The name and the chosen scope, stored as permissionType 3, for the only league on the
        // page.
        assertEquals(listOf("Spring Cup" to 3), leagues.map { it.leagueGameName to it.permissionType })
    }

    @Test
    fun deletedLeagueIsGone() {
        // The league to delete is created through the API, and its id is parsed through Double
        // because the response data is untyped.
        val id = runBlocking { app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup")) }!!.data.toString().toDouble().toLong()
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateLeagueActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameId = id, leagueGameName = "Spring Cup"))
        val activity = Robolectric.buildActivity(CreateLeagueActivity::class.java, intent).setup().get()
        // Returns the view of the single NormalDisplayDialog present.
        fun confirm() = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().requireView()
        fun leagues() = runBlocking { app.api.getLeagueGamePage(GetLeaguePageRequest(1, 20)) }!!.data!!.gameDtoList!!

        // Cancelling the confirmation keeps the league.
        activity.getTitleView()!!.rightTitleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The left button cancels.
        confirm().findViewById<View>(R.id.btn_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The league is still on the list after cancelling.
        assertEquals(1, leagues().size)

        activity.getTitleView()!!.rightTitleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The right button confirms the deletion.
        confirm().findViewById<View>(R.id.btn_right).performClick()
        waitUntil { activity.isFinishing }
        // The page is empty once the screen has finished.
        assertTrue(leagues().isEmpty())
    }
}
