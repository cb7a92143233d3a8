/*
 * Drives the team info screen for a team that setup creates through app.api and stores as the
 * user's current team. Each test runs currentTeam first. It then calls open, which navigates by
 * route, waits for the started intent and builds the activity from it. Results are read back from
 * the server with myTeams. One test renames the team; the other dismisses it once the confirmation
 * dialog's delete button becomes enabled.
 */
package com.callevex.trac.camera.activity.teaminfo

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetTeamListRequest
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The team tab's "team info" screen, opened by its route for the user's current team: renaming
 * the team and dismissing it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamInfoActivityTest {

    @get:Rule
    val app = SignedInApp()

    private lateinit var team: TeamBean

    @Before
    fun currentTeam() {
        // The team is created on the server first, so it carries the ids the server assigns;
        // data!! fails setup if no team came back.
        team = runBlocking {
            app.api.createTeam(CreateTeamRequest().apply { orgName = "Riverside"; teamName = "Riverside U12" })
        }.data!!
        // Stored as the current team before any activity exists, so the screen opened by route has
        // this team to show.
        UserManager.setTeamInfoDto(team)
    }

    private fun open(): TeamInfoActivity {
        val ctx = RuntimeEnvironment.getApplication()
        RouteNavigator.navigate("/team/team_info_activity")
        // The route start shows up only as a recorded intent under Robolectric; polling with peek
        // avoids taking a null from nextStartedActivity.
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        // nextStartedActivity removes the recorded intent, and setup() runs create, start and
        // resume with it.
        return Robolectric.buildActivity(TeamInfoActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
    }

    /**
     * Only names are compared, so after a rename exactly the new name is expected, and after
     * dismissal an empty list.
     */
    private fun myTeams() = runBlocking { app.api.getTeamListByUserId(GetTeamListRequest()) }.data!!.map { it.teamName }

    @Test
    fun renamedTeamIsSaved() {
        val activity = open()
        val name = activity.findViewById<EditText>(R.id.edt_content)
        val save = activity.findViewById<View>(R.id.btn_save)
        assertEquals("Riverside U12", name.text.toString())

        // An emptied name cannot be saved.
        name.setText("")
        assertFalse(save.isEnabled)

        name.setText("Riverside U13")
        save.performClick()
        // Saving finishes the activity only after the server call, so waiting on isFinishing puts
        // the server check after the rename.
        waitUntil { activity.isFinishing }
        assertEquals(listOf("Riverside U13"), myTeams())
    }

    @Test
    fun dismissingTheTeamWaitsOutTheCountdown() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_right).performClick()
        // Idling the main looper commits the dialog fragment, so single() finds exactly one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single()
        val delete = dialog.requireView().findViewById<View>(R.id.btn_left)
        assertFalse(delete.isEnabled)

        // Advancing the paused main looper's clock by six seconds runs the dialog's pending
        // delayed tasks, after which btn_left is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(delete.isEnabled)
        delete.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(emptyList<String>(), myTeams())
    }
}
