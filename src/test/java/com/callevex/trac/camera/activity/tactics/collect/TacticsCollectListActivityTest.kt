/*
 * Adds one tactic through the api, stars it on the tactics list through the adapter's star
 * callback, and waits until the api's collection holds exactly its name. The title view's right
 * action then opens the collection screen from the recorded intent. There the test switches
 * between the recommend and team radio buttons, checks the empty text for each, and un-stars the
 * tactic from the team tab. collected() reads the api directly, so each step is confirmed on the
 * server side and not only on screen.
 */
package com.callevex.trac.camera.activity.tactics.collect

import android.app.Application
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.view.NormalTitleView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivity
import com.callevex.trac.camera.activity.tactics.list.TacticsListAdapter
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.http.response.TacticResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tactic starred on the tactics list shows on the collection screen (not under "recommended"),
 * and un-starring it there empties the collection on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticsCollectListActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Returns the names of all collected tactics. The !! calls fail the test if the response or
     * its data is null.
     */
    private fun collected() = runBlocking { app.api.listTacticCollections(QueryTacticRequest()) }!!.data!!.map { it.tacticName }

    @Test
    fun starredTacticIsListedAndUnstarredThere() {
        // Creates a tactic with tacticType 1 and no steps. The star click below takes it as the
        // single entry of defineList, and single() fails if there are more.
        runBlocking { app.api.addTactic(TacticResponse(TacticInfoBean().apply { tacticName = "Zone"; tacticType = 1 }, mutableListOf())) }
        val list = Robolectric.buildActivity(TacticsListActivity::class.java).setup()
        val listAdapter = list.get().findViewById<RecyclerView>(R.id.rv_list).adapter as TacticsListAdapter
        waitUntil { listAdapter.data.isNotEmpty() }
        listAdapter.onStarClick!!.invoke(listAdapter.data.single().defineList.single())
        waitUntil { collected() == listOf("Zone") }

        // The title's right view opens the collection screen. Its intent is taken from the list
        // activity's shadow.
        list.get().findViewById<NormalTitleView>(R.id.title_view).rightTitleView.performClick()
        waitUntil { shadowOf(list.get()).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(TacticsCollectListActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        val screen = controller.get()
        val adapter = screen.findViewById<RecyclerView>(R.id.rv_list).adapter as TacticsListAdapter
        waitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Zone"), adapter.data.single().defineList.map { it.tacticName })

        // A look under "recommended" by mistake: the team's tactic is not there.
        screen.findViewById<RadioButton>(R.id.rbtn_recommend).isChecked = true
        waitUntil { adapter.data.isEmpty() }
        assertEquals(screen.getString(R.string.tactics_collect_recommend_null), screen.findViewById<TextView>(R.id.tv_no_data).text.toString())

        screen.findViewById<RadioButton>(R.id.rbtn_team).isChecked = true
        waitUntil { adapter.data.isNotEmpty() }
        // Un-starring on the collection screen removes the row and also, as collected() confirms,
        // the server-side collection entry.
        adapter.onStarClick!!.invoke(adapter.data.single().defineList.single())
        waitUntil { adapter.data.isEmpty() }
        assertEquals(screen.getString(R.string.tactics_collect_team_null), screen.findViewById<TextView>(R.id.tv_no_data).text.toString())
        assertEquals(emptyList<String>(), collected())
        controller.destroy()
        list.destroy()
    }
}
