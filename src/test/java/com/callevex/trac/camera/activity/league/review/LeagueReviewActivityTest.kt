/*
 * Opens the sign-up review screen for a league holding one team's application and checks that its
 * tab group filters the list, with the count shown on the team tab.
 */
package com.callevex.trac.camera.activity.league.review

import android.app.Application
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An organiser opens the league's sign-up review and finds the team that applied under the team tab only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueReviewActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun appliedTeamIsListedUnderTeams() {
        // Seeds a league with one team's sign-up; only the league id is used.
        val leagueId = runBlocking { app.signedUp() }.first
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueReviewActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameId = leagueId))
        val activity = Robolectric.buildActivity(LeagueReviewActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // The team tab is shown first, so the list fills with the one application.
        waitUntil { list.adapter!!.itemCount == 1 }
        // The team tab's label shows the count put into league_review_team_count_format.
        assertEquals(activity.getString(R.string.league_review_team_count_format).format(1), activity.findViewById<RadioButton>(R.id.rbtn_team).text)

        // No person applied on their own: the personnel tab is empty.
        activity.findViewById<RadioGroup>(R.id.rgp_tab).check(R.id.rbtn_personnel)
        // Asserted with no wait: switching tabs refills the list from data already loaded.
        assertEquals(0, list.adapter!!.itemCount)
        activity.findViewById<RadioGroup>(R.id.rgp_tab).check(R.id.rbtn_team)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
