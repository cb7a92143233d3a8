package com.callevex.trac.camera.activity.match.detail.score

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.LiveMatchSubstitutionActivity
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.activity.match.detail.score.adapter.ScoreTypeAdapter
import com.callevex.trac.camera.activity.match.detail.score.fragment.ScoreTypeFragment
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The score tab of a match's detail: choosing the standard scoring opens the match's line-up with that scoring. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailScoreFragmentTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @After
    fun clear() {
        ActivityStack.getInstance().clear()
        UserPowersManager.updatePowerInfo(null)
    }

    @Test
    fun standardScoringOpensTheLineUp() {
        val gameId = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 }).data!!
            val home = team("Lions")
            val gameId = api.saveGameV2(CreateMatchRequest(homeTeamId = home.teamId, awayTeamId = team("Owls").teamId, gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
            UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, home.teamId)).data)
            gameId
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        val controller = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // The tab as the screen shows it now (each load of the match builds the tabs anew).
        fun tab() = activity.supportFragmentManager.fragments.lastOrNull { it is MatchDetailScoreFragment && it.view != null }
        fun shown(id: Int) = tab()?.requireView()?.findViewById<View>(id)?.visibility == View.VISIBLE
        waitUntil { shown(R.id.view_pager) }
        val types = tab()!!.childFragmentManager.fragments.first { it is ScoreTypeFragment }.requireView() as RecyclerView
        val adapter = types.adapter as ScoreTypeAdapter
        adapter.getOnItemClickListener()!!.onItemClick(adapter, types, 1)
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveMatchSubstitutionActivity::class.java.name, next.component!!.className)
        val setUp = next.getParcelableExtra<PregameSetUpTeamBean>("live_record_substitution_info")!!
        assertEquals(gameId to 2, setUp.gameId to setUp.scoringModelType)
        controller.pause().stop().destroy()
    }
}
