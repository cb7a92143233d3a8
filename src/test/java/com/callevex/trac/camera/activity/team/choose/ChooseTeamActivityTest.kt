/*
 * Checks the opponent chooser's history mode, in which past opponents are stored as a
 * comma-separated list of team ids in shared preferences and fetched from the server. The test
 * creates two teams and writes the history with one id repeated. It opens the chooser by route
 * with `bool_key` true and expects each team to appear once, in order of first appearance. A
 * search that matches nothing must empty the list and show the no-history text; a partial name
 * must narrow the list to the team it matches.
 */
package com.callevex.trac.camera.activity.team.choose

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.http.request.CreateTeamRequest
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Picking an opponent from the history of past opponents, fetched by their ids, and searching it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseTeamActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun historyListsPastOpponentsOnceAndSearchesThem() {
        val ids = runBlocking {
            // Both opponents belong to the same organisation; only their team names differ.
            listOf("Eagles", "Hawks").map { app.api.createTeam(CreateTeamRequest().apply { orgName = "Visitors"; teamName = it }).data!!.teamId }
        }
        // As creating matches keeps them: each opponent's id appended, Eagles twice.
        SpUtils.putString("choose_team_history_team_id", (ids + ids[0]).joinToString(","))
        val ctx = RuntimeEnvironment.getApplication()
        // Passing `bool_key` true selects the history mode that this test covers; the
        // temporary-team test routes with false.
        RouteNavigator.navigate("/team/choose_team_activity", "bool_key", true)
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        val chooser = Robolectric.buildActivity(ChooseTeamActivity::class.java, shadowOf(ctx).nextStartedActivity).setup().get()
        val teams = chooser.findViewById<RecyclerView>(R.id.rv_league_list).adapter as ChooseTeamAdapter
        waitUntil { teams.data.map { it.teamName } == listOf("Eagles", "Hawks") }

        val search = chooser.findViewById<EditText>(R.id.edt_search)
        // mistake: a name none of them has
        search.setText("Owls")
        // The empty view's first child is the text shown when no team matches.
        val empty = teams.emptyLayout!!.getChildAt(0) as TextView
        // Both conditions are awaited together, since the search filters asynchronously and the
        // empty text is set with it.
        waitUntil { teams.data.isEmpty() && empty.text.toString() == chooser.getString(R.string.choose_team_no_history_team) }
        // "Haw" is a part of a name, so the match is not limited to whole names.
        search.setText("Haw")
        waitUntil { teams.data.map { it.teamName } == listOf("Hawks") }
    }
}
