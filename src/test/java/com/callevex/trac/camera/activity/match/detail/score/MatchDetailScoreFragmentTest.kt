/*
 * Covers the score tab of a basketball match's detail in two flows that share setup. match()
 * creates the organisation, marks it paid and builds the match. It also loads the home-team powers
 * before any screen opens. scoreTab then builds MatchDetailActivity and returns a lookup that
 * finds the newest live score tab each time it is called. One test picks a scoring type and reads
 * the intent that starts the line-up; the other adds two events and filters the record page by
 * kind. The controller field is set by scoreTab, so activity can be read only after that call.
 */
package com.callevex.trac.camera.activity.match.detail.score

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.LiveMatchSubstitutionActivity
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.activity.match.detail.score.adapter.ScoreTypeAdapter
import com.callevex.trac.camera.activity.match.detail.score.fragment.ScoreRecordFragment
import com.callevex.trac.camera.activity.match.detail.score.fragment.ScoreTypeFragment
import com.callevex.trac.camera.bean.ActionEventBean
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The score tab of a match's detail: choosing the standard scoring opens the match's line-up with that scoring; the record page lists the match's events by kind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailScoreFragmentTest {

    /**
     * Supplies api, waitUntil and paid used in match().
     */
    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    /**
     * Empties the ActivityStack singleton after each test.
     */
    @After
    fun clear() {
        ActivityStack.getInstance().clear()
    }

    /** A basketball match of the user's new organisation, which holds the score panel (the standard service), its powers loaded: the match's id. */
    private fun match(): Long = runBlocking {
        // paid is applied right after the organisation exists, so the powers loaded below reflect
        // the paid service.
        val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { app.paid(3) }
        suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 }).data!!
        val home = team("Lions")
        // The id arrives through the data's string form, parsed as a Double and truncated to a
        // Long.
        val gameId = api.saveGameV2(CreateMatchRequest(homeTeamId = home.teamId, awayTeamId = team("Owls").teamId, gameTime = 0L, gameType = 1, permissionType = 0))!!
            .data.toString().toDouble().toLong()
        // Loads the powers for the home team into UserPowersManager before any screen opens.
        UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, home.teamId)).data)
        gameId
    }

    /**
     * lateinit, set by scoreTab; reading activity before scoreTab runs throws.
     */
    private lateinit var controller: ActivityController<MatchDetailActivity>
    /**
     * A getter, so it always reads the current controller's activity.
     */
    private val activity get() = controller.get()

    /** The match's detail, once its score tab shows: that tab as the screen shows it now (each load builds the tabs anew). */
    private fun scoreTab(gameId: Long): () -> MatchDetailScoreFragment? {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        controller = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        // The lookup keeps the last score fragment that still has a view; the nullable cast yields
        // null while no tab exists yet.
        val tab = { activity.supportFragmentManager.fragments.lastOrNull { it is MatchDetailScoreFragment && it.view != null } as MatchDetailScoreFragment? }
        // The test waits for the pager to become visible, not just for the fragment, because the
        // view_pager lookup below needs the finished layout.
        waitUntil { tab()?.requireView()?.findViewById<View>(R.id.view_pager)?.visibility == View.VISIBLE }
        return tab
    }

    @Test
    fun standardScoringOpensTheLineUp() {
        val gameId = match()
        val tab = scoreTab(gameId)
        // The type list is the ScoreTypeFragment's root view itself.
        val types = tab()!!.childFragmentManager.fragments.first { it is ScoreTypeFragment }.requireView() as RecyclerView
        val adapter = types.adapter as ScoreTypeAdapter
        // The item listener is called directly with position 1, the standard scoring choice this
        // test expects.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, types, 1)
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveMatchSubstitutionActivity::class.java.name, next.component!!.className)
        val setUp = next.getParcelableExtra<PregameSetUpTeamBean>("live_record_substitution_info")!!
        // Both values are checked in one pair: the match id and scoringModelType 2.
        assertEquals(gameId to 2, setUp.gameId to setUp.scoringModelType)
        controller.pause().stop().destroy()
    }

    @Test
    fun recordTabListsTheEventsOfTheChosenKind() {
        val gameId = match()
        runBlocking {
            // Two events with different names and secondLevel values become the two kinds listed
            // after "All".
            api.addGameEvent(ActionEventBean(gameId = gameId, secondLevel = 1, eventName = "Two points", natureStartTime = 1L))
            api.addGameEvent(ActionEventBean(gameId = gameId, secondLevel = 5, eventName = "Foul", natureStartTime = 2L))
        }
        val tab = scoreTab(gameId)
        // The record page is opened through its radio button on the current tab.
        tab()!!.requireView().findViewById<View>(R.id.rbtn_record).performClick()
        // The lookup is a lambda, so each call finds the record fragment of the tab shown at that
        // moment.
        val records = { tab()!!.childFragmentManager.fragments.first { it is ScoreRecordFragment }.requireView() }
        // The events and their kinds come in two answers: wait for both on the same page.
        lateinit var page: View
        // page is reassigned on every poll, so when the wait ends, both conditions have held on
        // the same view.
        waitUntil { records().also { page = it }.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 2 && page.findViewById<ViewGroup>(R.id.tab_layout).childCount > 0 }
        val kinds = page.findViewById<ViewGroup>(R.id.tab_layout)
        // "All" comes first, then one entry per event name, in the order the events were added.
        assertEquals(listOf("All", "Two points", "Foul"), (0 until kinds.childCount).map { (kinds.getChildAt(it) as TextView).text.toString() })
        kinds.getChildAt(0).performClick()
        kinds.getChildAt(2).performClick()
        // With "Foul" chosen, only the single Foul event remains.
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // Closes the detail screen so that its work stops with the test.
        controller.pause().stop().destroy()
    }
}
