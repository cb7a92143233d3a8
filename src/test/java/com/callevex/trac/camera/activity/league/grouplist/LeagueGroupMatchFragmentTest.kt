/*
 * Builds a league with one group, pre-generates the group's fixtures and one knockout fixture, and
 * shows the group list and group fixture fragments side by side. The test takes a
 * LeagueMatchListViewModel scoped to the hosting activity and polls its LiveData as the sign that
 * loading is done. It then checks the fixture list and deletes a fixture through the confirm
 * dialog, first cancelling and then confirming, and reads the server's fixture count after each
 * tap.
 */
package com.callevex.trac.camera.activity.league.grouplist

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListViewModel
import com.callevex.trac.camera.bean.PreGenerateGameBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.PreCreateKnockoutMatchRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The group stage tab lists the groups and their fixtures, home and away, without the knockout ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueGroupMatchFragmentTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun groupTabsListGroupsAndTheirFixtures() {
        val league = runBlocking {
            // leagueWithGroup returns the league id, the team ids and the group, in that order.
            val (id, ids, group) = app.leagueWithGroup("A", "B")
            api.preGenerateGroupGames(AutoCreateLeagueGroupMatchRequest(group.leagueGameGroupId, 1))
            // The knockout fixture exists so that the test can show the group tab leaves it out:
            // the fixture list below holds only the two group games.
            api.preGenerateEliminationGames(PreCreateKnockoutMatchRequest(0, id, mutableListOf(PreGenerateGameBean(ids[1], ids[0], 1))))
            api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!!
        }
        val groups = LeagueGroupPartFragment()
        val matches = LeagueGroupMatchFragment()
        val activity = showLeagueFragments(league, groups, matches)
        // This instance is scoped to the hosting activity, so fragments that take the view model
        // at activity scope share it.
        val shared = ViewModelProvider(activity)[LeagueMatchListViewModel::class.java]
        // Its fixtures are not played yet: the group still waits for its ranking.
        waitUntil { shared.groupMatchStatus.value == 1 }
        // One row for the one group, and the empty text stays hidden.
        assertEquals(1, groups.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        assertEquals(View.GONE, groups.requireView().findViewById<View>(R.id.tv_no_data).visibility)

        // Home and away: two fixtures, both still without a time.
        waitUntil { shared.needSetTimeGroupMatchCount.value == 2 }
        // Under Robolectric a RecyclerView creates no child rows until it is measured and laid
        // out. A 1000×2000 layout gives room for both rows, so getChildAt can reach them.
        val list = matches.requireView().findViewById<RecyclerView>(R.id.rv_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(2, list.adapter!!.itemCount)
        // A fixture is labelled by its group and its place in the group's order.
        assertEquals("Group A-1", list.getChildAt(0).findViewById<TextView>(R.id.tv_match_name).text.toString())

        // Deleting a fixture, cancelled once.
        fun delete(button: Int) {
            // The list is laid out again before each delete so that child 0 is a current row after
            // the data changes.
            matches.requireView().findViewById<RecyclerView>(R.id.rv_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
                .getChildAt(0).findViewById<View>(R.id.iv_trash).performClick()
            // The dialog the click shows is added only once the looper runs.
            shadowOf(Looper.getMainLooper()).idle()
            // last() picks the NormalDisplayDialog added most recently.
            matches.childFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().requireView().findViewById<View>(button).performClick()
        }
        // fixtures() counts the fixtures on the server, not the rows in the adapter.
        fun fixtures() = runBlocking { api.listPreGameOfLeague(GetGamePageRequest(leagueGameId = league.leagueGameId, gameScheduleType = 1)) }!!.data!!.size
        delete(R.id.btn_left)
        // After btn_left the server still lists both fixtures.
        assertEquals(2, fixtures())
        // Thread.sleep lets wall-clock time pass between the two taps on the trash icon.
        Thread.sleep(600)
        delete(R.id.btn_right)
        // Both the server's count and the shared count must drop to 1.
        waitUntil { fixtures() == 1 && shared.needSetTimeGroupMatchCount.value == 1 }
    }
}
