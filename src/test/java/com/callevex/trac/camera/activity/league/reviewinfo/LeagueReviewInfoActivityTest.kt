/*
 * Opens the review of one team application from the backend's apply record, passes it, and reads
 * the league back to confirm the team was entered.
 */
package com.callevex.trac.camera.activity.league.reviewinfo

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.TeamCheckRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An organiser looks over a team's sign-up, with its members, and lets the team in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueReviewInfoActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun passedTeamIsEntered() {
        val (leagueId, teamId, record) = runBlocking {
            val (id, team) = app.signedUp()
            // single() also asserts that the sign-up left exactly one apply record.
            val record = api.getLeagueGameApplyRecordList(TeamCheckRequest(leagueGameId = id)).data!!.single()
            Triple(id, team.teamId, record)
        }
        // The screen takes the whole record, not just its id.
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueReviewInfoActivity::class.java).putExtra("info_key", record)
        val activity = Robolectric.buildActivity(LeagueReviewInfoActivity::class.java, intent).setup().get()
        // Waits for the member list to load before the pass button is used.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount > 0 }

        activity.findViewById<View>(R.id.btn_pass).performClick()
        // The screen closes once the pass is sent.
        waitUntil { activity.isFinishing }

        val league = runBlocking { api.getLeagueGameInfo(ChangeSignUpStatusRequest(leagueId)) }.data!!
        // The league's team list must now be exactly that one team.
        assertEquals(listOf(teamId), league.teamIds)
    }
}
