/*
 * Drives the league sign-up settings screen under Robolectric against the API held by the
 * signed-in rule. A league is created through `app.api`, and its id is passed as the `long_key`
 * extra. The screen's fields are then filled by hand. A first save, with the member minimum above
 * the maximum, must leave the activity open and the league's minimum unset. A second save, after
 * the maximum is corrected, must finish the activity, and the league read back must carry the team
 * limit, member bounds and contact mobile. The main looper is idled after each tap so that posted
 * UI work and dialogs settle before the next step.
 */
package com.callevex.trac.camera.activity.league.setting

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.view.InputTeamInfoView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** An organiser sets a league's sign-up terms; the league then carries them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueReportSettingActivityTest {

    @get:Rule
    val app = SignedInApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signUpTermsAreSaved() {
        // The returned data is turned into text, then a Double, then a Long, so a value such as
        // 17.0 still yields the id 17.
        val id = runBlocking { app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup")) }!!.data.toString().toDouble().toLong()
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueReportSettingActivity::class.java).putExtra("long_key", id)
        val activity = Robolectric.buildActivity(LeagueReportSettingActivity::class.java, intent).setup().get()
        idle()
        // Returns the EditText held inside an InputTeamInfoView, which is how the boxed form
        // fields are typed into.
        fun input(field: Int) = activity.findViewById<InputTeamInfoView>(field).getEditText()
        // Tapping a date field opens a DateChooseDialog, found by its tag; tapping its finish view
        // accepts the date it shows. The idle after each tap lets the dialog attach, then close.
        fun pickDate(field: Int) {
            input(field).performClick()
            idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog
            dialog.requireView().findViewById<View>(R.id.tv_finish).performClick()
            idle()
        }
        pickDate(R.id.input_match_start_time)
        // Advances the main looper's clock two minutes between the picks, so the end date is taken
        // at a later clock reading than the start date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        pickDate(R.id.input_match_end_time)
        input(R.id.input_team_number).setText("8")
        activity.findViewById<EditText>(R.id.edt_min_member).setText("5")
        activity.findViewById<EditText>(R.id.edt_max_member).setText("3")
        input(R.id.input_report_head).setText("Li Lei")
        input(R.id.input_report_head_tel).setText("13800138000")
        val save = activity.findViewById<View>(R.id.tv_save)

        // More members at least than at most: nothing is saved.
        save.performClick()
        idle()
        assertFalse(activity.isFinishing)
        // The league read back from the API still has no member minimum, so the refused save sent
        // nothing.
        assertNull(runBlocking { app.api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)) }.data!!.signUpTeamMemberAtLeast)

        activity.findViewById<EditText>(R.id.edt_max_member).setText("12")
        Thread.sleep(1600) // the button ignores taps for 1.5 s of wall-clock time
        save.performClick()
        // Polls until the save's round trip ends and the activity calls finish.
        waitUntil { activity.isFinishing }

        val league = runBlocking { app.api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)) }.data!!
        // Checked in the order team limit, member minimum, member maximum: 8, 5 and the corrected
        // 12.
        assertEquals(listOf(8, 5, 12), listOf(league.signUpTeamLimit, league.signUpTeamMemberAtLeast, league.signUpTeamMemberAtMost))
        assertEquals("13800138000", league.contactUserMobile)
    }
}
