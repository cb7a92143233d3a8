/*
 * Checks the info tab by hosting MatchDetailInfoFragment alone in a bare FragmentActivity and
 * feeding it through the activity-scoped MatchDetailViewModel. A match with remarks but no place
 * is created first. The GetMatchInfo intent is then sent, and the rows are bound by hand to read
 * each content text.
 */
package com.callevex.trac.camera.activity.match.detail.info

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The info tab of a match's detail shows what the backend holds for it: kind, date, place and
 * remarks; a place left empty reads as "no data".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailInfoFragmentTest {

    /**
     * Supplies the api and waitUntil used below.
     */
    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun infoTabShowsTheStoredMatch() {
        val gameId = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name }).data!!.teamId
            // The match id comes back as data whose string form is parsed as a Double and then
            // truncated to a Long.
            api.saveGameV2(CreateMatchRequest(homeTeamId = team("A"), awayTeamId = team("B"), gameTime = 0L, gameType = 1, permissionType = 0, remarks = "Bring bibs"))!!.data.toString().toDouble().toLong()
        }
        // A plain FragmentActivity is used, so no detail screen loads the match on its own; the
        // rows appear only after the event sent below.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MatchDetailInfoFragment()
        // commitNow attaches the fragment and creates its view at once, so its binding exists
        // before the event is sent.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view model is obtained from the activity's store, so the rows fill only if the
        // fragment reads from the same activity-scoped instance.
        ViewModelProvider(activity)[MatchDetailViewModel::class.java]
            .sendIntentEvent(activity, MatchDetailViewModel.Intent2.GetMatchInfo(MatchInfoRequest(gameId)))

        val list = fragment.mViewBinding.root
        // The test waits for all four rows; row 1, the date, is not checked.
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        val adapter = list.adapter!!
        // The content of the row the list shows at position i.
        fun content(i: Int) = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            .itemView.findViewById<TextView>(R.id.tv_content).text.toString()
        assertEquals(activity.getString(R.string.member_statistic_sort_friendly_match), content(0))
        // The request gave no place, so row 2 shows the no-data string.
        assertEquals(activity.getString(R.string.match_detail_info_tab_place_no_data), content(2))
        assertEquals("Bring bibs", content(3))
    }
}
