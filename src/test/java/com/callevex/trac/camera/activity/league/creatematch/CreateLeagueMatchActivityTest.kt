/*
 * Schedules a group-stage match through the create-match screen and checks it on the league's
 * match page. A league with teams A and B in one group is set up through the API. An observer on
 * CreateLeagueMatchViewModel is attached before setup so that the team-list-loaded state is not
 * missed. The test then picks the group, a home team, an away team and a date through their
 * dialogs. The away dialog first shows that the home team cannot be chosen again, and saving
 * passes through a NormalDisplayDialog confirmation before the screen finishes.
 */
package com.callevex.trac.camera.activity.league.creatematch

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.SelectLeagueGroupDialog
import com.callevex.trac.camera.dialog.SelectLeagueTeamDialog
import com.callevex.trac.camera.http.request.GetGamePageRequest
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

/** An organiser schedules a group-stage match between the two teams of a league's group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateLeagueMatchActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so every use reads the rule's current api.
     */
    private val api get() = app.api

    /**
     * Runs all pending main-looper work, such as showing a dialog fragment.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Measures and lays out the list before each lookup, so the requested row exists as a child.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 3000)
        return getChildAt(i)
    }

    @Test
    fun groupMatchIsScheduled() {
        val (leagueId, groupId) = runBlocking {
            // The second value, the teams, is not needed here.
            val (id, _, group) = app.leagueWithGroup("A", "B")
            id to group.leagueGameGroupId
        }
        // As the league's schedule opens it: the league and schedule type 1 (group stage).
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateLeagueMatchActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameId = leagueId)).putExtra("int_key", 1)
        // The controller is built but not yet set up, so the observer below can be attached first.
        val controller = Robolectric.buildActivity(CreateLeagueMatchActivity::class.java, intent)
        // Set by the observer; the test waits on it so the team dialogs have data.
        var teamsLoaded = false
        // Taken from the activity's own ViewModelStore, so it is the same instance whenever the
        // screen asks for this class there.
        ViewModelProvider(controller.get())[CreateLeagueMatchViewModel::class.java].observerStateEvent(controller.get()) {
            if (it is CreateLeagueMatchViewModel.CreateLeagueMatchState.RequestTeamListSuccess) teamsLoaded = true
        }
        // Setup runs only now, after the observer is in place.
        val activity = controller.setup().get()
        waitUntil { teamsLoaded }
        // Returns the inner EditText of the input block with the given id.
        fun input(id: Int) = activity.findViewById<View>(id).findViewById<EditText>(R.id.edt_content)
        // A lambda, so each call reads the fragment list as it is at that moment.
        val fragments = { activity.supportFragmentManager.fragments }
        val save = activity.findViewById<View>(R.id.tv_save)

        input(R.id.input_choose_group).performClick()
        idle()
        // The only group dialog on screen.
        val groups = fragments().filterIsInstance<SelectLeagueGroupDialog>().single().getBinding()
        // Row 0 is the league's only group.
        groups.rvList.row(0).findViewById<View>(R.id.tv_choose).performClick()
        groups.tvCommit.performClick()
        idle()
        // Opens the team dialog for one side and taps the given rows of the team list nested in
        // its row 0. It uses last() because a dialog opened for an earlier side may still be
        // registered.
        fun chooseTeam(side: Int, vararg rows: Int): SelectLeagueTeamDialog {
            input(side).performClick()
            idle()
            val dialog = fragments().filterIsInstance<SelectLeagueTeamDialog>().last()
            val teams = dialog.getBinding().rvList.row(0).findViewById<RecyclerView>(R.id.rv_list)
            rows.forEach { teams.row(it).performClick() }
            return dialog
        }
        // Row 0 is taken as the home team.
        chooseTeam(R.id.input_choose_home, 0).getBinding().tvCommit.performClick()
        // The home team cannot be the away team too: picking it again chooses nothing.
        val away = chooseTeam(R.id.input_choose_away, 0)
        // Tapping the home team again leaves nothing chosen, so commit is disabled.
        assertFalse(away.getBinding().tvCommit.isEnabled)
        // Row 1 is the other team of the group.
        away.getBinding().rvList.row(0).findViewById<RecyclerView>(R.id.rv_list).row(1).performClick()
        away.getBinding().tvCommit.performClick()
        idle()
        // The away field shows the second team's name.
        assertEquals("Riverside B", input(R.id.input_choose_away).text.toString())
        // No date yet: no saving.
        assertFalse(save.isEnabled)
        input(R.id.input_match_date).performClick()
        idle()
        (activity.supportFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog).getBinding().tvFinish.performClick()
        // With the group, both teams and a date set, saving is enabled.
        assertTrue(save.isEnabled)

        save.performClick()
        // The paid package has games left: the organiser confirms using one.
        waitUntil { fragments().any { it is NormalDisplayDialog } }
        (fragments().first { it is NormalDisplayDialog } as NormalDisplayDialog).getBinding().btnRight.performClick()
        waitUntil { activity.isFinishing }
        // The screen is taken through the rest of its lifecycle once it has finished.
        controller.pause().stop().destroy()

        // The first page, with up to 10 matches of this league.
        val games = runBlocking { api.getGameOfLeaguePage(GetGamePageRequest(1, 10, leagueGameId = leagueId)) }!!.data!!.gameDtoList!!
        // One match with home A, away B, and the group's id as its schedule category.
        assertEquals(listOf(Triple("Riverside A", "Riverside B", groupId)), games.map { Triple(it.homeTeamName, it.awayTeamName, it.gameScheduleCategoryId) })
    }
}
