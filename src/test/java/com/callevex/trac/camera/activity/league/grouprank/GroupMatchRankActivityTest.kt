package com.callevex.trac.camera.activity.league.grouprank

import android.app.Application
import android.content.Intent
import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.showLeagueFragments
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupPartFragment
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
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
import org.robolectric.annotation.Config

/** After a group's last game the organiser confirms the group's order as shown; the league's group list shows it confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupMatchRankActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun confirmedRankingIsKept() {
        val (leagueId, group) = runBlocking {
            val (id, _, group) = app.leagueWithGroup("A", "B")
            id to group
        }
        val groups = LeagueGroupPartFragment()
        showLeagueFragments(runBlocking { api.getLeagueGameInfo(ChangeSignUpStatusRequest(leagueId)) }.data!!, groups)
        waitUntil { groups.adapter.data.singleOrNull()?.rankingStatus != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupMatchRankActivity::class.java)
            .putExtra("info_key", GameEndResponse(true, group.leagueGameGroupId, group.leagueGameGroupName))
        val activity = Robolectric.buildActivity(GroupMatchRankActivity::class.java, intent).setup().get()
        val ranks = activity.findViewById<LeagueGroupMatchRankView>(R.id.view_match_rank)
        waitUntil { ranks.listData.size == 2 }

        activity.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { activity.isFinishing }

        val saved = runBlocking { api.listLeagueGameGroup(AddLeagueGameGroupRequest(leagueId)) }!!.data!!.single()
        assertEquals(1, saved.rankingStatus)
        waitUntil { groups.adapter.data.single().rankingStatus == 1 }
    }
}
