package com.callevex.trac.camera.activity.league.knockout

import android.app.Application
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
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.PreCreateKnockoutMatchRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The knockout tab lists the league's knockout fixtures only, and asks for the times still to be set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueKnockoutMatchFragmentTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun knockoutFixturesWaitForTheirTime() {
        val league = runBlocking {
            // A group fixture, which belongs to the group tab, and the final.
            val (id, ids, group) = app.leagueWithGroup("A", "B")
            api.preGenerateGroupGames(AutoCreateLeagueGroupMatchRequest(group.leagueGameGroupId, 0))
            api.preGenerateEliminationGames(PreCreateKnockoutMatchRequest(0, id, mutableListOf(PreGenerateGameBean(ids[1], ids[0], 1))))
            api.getLeagueGameInfo(ChangeSignUpStatusRequest(id)).data!!
        }
        val fragment = LeagueKnockoutMatchFragment()
        val activity = showLeagueFragments(league, fragment)
        val shared = ViewModelProvider(activity)[LeagueMatchListViewModel::class.java]
        waitUntil { shared.knockoutMatchListSize.value != null }

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(1, list.adapter!!.itemCount)
        // Labelled by its round; the final, the one match of its round, has no position after it.
        assertEquals("Final", list.getChildAt(0).findViewById<TextView>(R.id.tv_match_name).text.toString())
        assertEquals(1, shared.needSetTimeKnockoutMatchCount.value)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.ll_header).visibility)
    }
}
