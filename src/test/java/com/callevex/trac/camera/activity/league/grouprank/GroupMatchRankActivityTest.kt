/*
 * Covers the group ranking screen in two tests. The first runs the whole flow: one group fixture
 * is made and timed through SetLeagueMatchTimeDialog on the group fixture tab. The scheduled game
 * is then ended, and its end response must ask for group rankings. That response is passed to
 * GroupMatchRankActivity and confirmed, and both the server and the group list fragment must show
 * rankingStatus 1. The second test opens the ranking screen with a GameEndResponse built by hand.
 * It drags a row with synthetic touch events and checks the new order and the renumbered rankings.
 */
package com.callevex.trac.camera.activity.league.grouprank

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupMatchFragment
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupPartFragment
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.SetLeagueMatchTimeDialog
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.EndGameRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.response.GameEndResponse
import com.callevex.trac.camera.view.LeagueGroupMatchRankView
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
import java.time.Duration

/**
 * A group's one fixture is given its time on the group stage tab; the game's end then asks for the group's
 * ranking, where the organiser confirms the order as shown, and the league's group list shows it confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupMatchRankActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmedRankingIsKept() {
        val leagueId = runBlocking {
            val (id, _, group) = app.leagueWithGroup("A", "B")
            api.preGenerateGroupGames(AutoCreateLeagueGroupMatchRequest(group.leagueGameGroupId, 0))
            id
        }
        val groups = LeagueGroupPartFragment()
        val fixtures = LeagueGroupMatchFragment()
        showLeagueFragments(runBlocking { api.getLeagueGameInfo(ChangeSignUpStatusRequest(leagueId)) }.data!!, groups, fixtures)
        // A non-null rankingStatus on the single group shows that the group list has loaded.
        waitUntil { groups.adapter.data.singleOrNull()?.rankingStatus != null }
        val list = fixtures.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.adapter!!.itemCount == 1 }
        // Tapping a fixture row's content opens the time dialog.
        list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(0).findViewById<View>(R.id.cl_content).performClick()
        idle()
        val time = fixtures.childFragmentManager.fragments.filterIsInstance<SetLeagueMatchTimeDialog>().single()
        // The date field opens a DateChooseDialog as a child of the time dialog.
        time.getBinding().inputMatchDate.findViewById<View>(R.id.edt_content).performClick()
        idle()
        (time.childFragmentManager.findFragmentByTag(DateChooseDialog.TAG) as DateChooseDialog).getBinding().tvFinish.performClick()
        time.getBinding().tvSetHomeTeam.performClick()
        // Commit brings up a NormalDisplayDialog. The test goes ahead with btnRight, after which
        // the game exists on the server.
        time.getBinding().tvCommit.performClick()
        waitUntil { time.childFragmentManager.fragments.any { it is NormalDisplayDialog } }
        time.childFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().getBinding().btnRight.performClick()
        // games() reads the league's games from the server on each call.
        fun games() = runBlocking { api.getGameOfLeaguePage(GetGamePageRequest(1, 10, leagueGameId = leagueId)) }!!.data!!.gameDtoList!!
        waitUntil { games().isNotEmpty() }

        // The game is ended 2:1. Only an end response with showGroupRankings set leads to the
        // ranking screen here.
        val end = runBlocking { api.endGameV2(EndGameRequest(games().single().gameId, 2, 1)) }!!.data!!
        assertEquals(true, end.showGroupRankings)
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupMatchRankActivity::class.java).putExtra("info_key", end)
        // The end response, passed under "info_key", is the screen's only input.
        val activity = Robolectric.buildActivity(GroupMatchRankActivity::class.java, intent).setup().get()
        val ranks = activity.findViewById<LeagueGroupMatchRankView>(R.id.view_match_rank)
        // Both teams of the group are listed once the screen has loaded.
        waitUntil { ranks.listData.size == 2 }

        // btn_ok confirms the order as shown.
        activity.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { activity.isFinishing }

        val saved = runBlocking { api.listLeagueGameGroup(AddLeagueGameGroupRequest(leagueId)) }!!.data!!.single()
        assertEquals(1, saved.rankingStatus)
        // The group list fragment, still hosted, must also pick up the confirmed status.
        waitUntil { groups.adapter.data.single().rankingStatus == 1 }
    }

    /** A long press on the fourth team's row, then one quick drag up over the first row: the fourth team is sent second. */
    @Test
    fun teamDraggedOverTwoRowsIsRankedWhereDropped() {
        // .third is the group of the triple.
        val group = runBlocking { app.leagueWithGroup("A", "B", "C", "D") }.third
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupMatchRankActivity::class.java)
            .putExtra("info_key", GameEndResponse(true, group.leagueGameGroupId, group.leagueGameGroupName))
        // visible() attaches the window so rows get real positions and receive touches.
        val activity = Robolectric.buildActivity(GroupMatchRankActivity::class.java, intent).setup().visible().get()
        val ranks = activity.findViewById<LeagueGroupMatchRankView>(R.id.view_match_rank)
        // teams() reduces each name to its last letter: "Riverside D" becomes "D".
        fun teams() = ranks.listData.map { it.teamName!!.takeLast(1) }
        // The looper is idled inside the condition so that queued loading and layout run between
        // checks.
        waitUntil { idle(); ranks.listData.size == 4 }
        assertEquals(listOf("A", "B", "C", "D"), teams())
        val list = ranks.findViewById<RecyclerView>(R.id.rv_content_list)
        // The row height is the distance between the tops of the first two rows.
        val row = list.getChildAt(1).top - list.getChildAt(0).top
        val x = list.width / 2f
        // The touch starts in the middle of the fourth row, index 3.
        val y = list.getChildAt(3).top + row / 2f
        // All events share this downTime, which marks them as one gesture.
        val down = SystemClock.uptimeMillis()
        fun finger(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        finger(MotionEvent.ACTION_DOWN, y)
        // Holding for one second of looper time passes the long-press timeout, which starts the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A one-pixel move reports motion before the large jump.
        finger(MotionEvent.ACTION_MOVE, y - 1)
        // Since top(3) = top(0) + 3·row, the finger ends at top(0) + 3.5·row − 2.75·row = top(0) +
        // 0.75·row, inside the first row.
        finger(MotionEvent.ACTION_MOVE, y - 2.75f * row)
        finger(MotionEvent.ACTION_UP, y - 2.75f * row)
        idle()
        assertEquals(listOf("A", "D", "B", "C"), teams())
        // Ranks are renumbered by position after the drop.
        assertEquals(listOf(1, 2, 3, 4), ranks.listData.map { it.leagueGameGroupRanking })
    }
}
