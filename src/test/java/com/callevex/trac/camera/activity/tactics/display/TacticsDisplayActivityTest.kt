/*
 * Creates a two-step tactic through the api, opens it from the tactics list through the adapter's
 * item callback, and builds the display screen from the recorded intent. The test waits for
 * playback to reach the last step. It checks that the court and both player views lie inside the
 * screen, then steps forward and wraps to the first step. Collect and delete run through the more
 * dialog and its confirm dialog with fingerTap, with idle() between taps. Each effect on the
 * backend is confirmed by asking the api for the tactic by its id.
 */
package com.callevex.trac.camera.activity.tactics.display

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.fingerTap
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivity
import com.callevex.trac.camera.activity.tactics.list.TacticsListAdapter
import com.callevex.trac.camera.bean.TacticActionBean
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TacticStepBean
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog
import com.callevex.trac.camera.dialog.TacticsDisplayMoreDialog
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.http.response.TacticResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A saved two-step tactic opened from the tactics list on a phone held upright: its court fits the
 * screen, it is played step by step, collected and deleted through the more dialog, all by finger taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class TacticsDisplayActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Builds a step with a single action for player 1. track goes in unchanged as the playerTrack
     * string.
     */
    private fun step(number: Int, desc: String, type: Int, track: String) = TacticStepBean().apply {
        tacticStepNumber = number
        tacticStepDesc = desc
        tacticActions = listOf(TacticActionBean().apply {
            playerId = 1; playerType = 0; holdingStatus = 1; tacticActionType = type; tacticActionSort = 1
            playerTrack = track
        })
    }

    // Clicks on one view closer than its debounce (real time) are dropped.
    private fun idle() {
        // The real sleep spaces successive taps apart in wall-clock time. The looper then advances
        // two seconds so that posted work runs.
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
    }
    @Test
    fun playsStepsThenCollectsAndDeletes() {
        // The tactic id comes from the add response and is used for every later lookup.
        val id = runBlocking {
            app.api.addTactic(TacticResponse(TacticInfoBean().apply {
                tacticName = "Pick and roll"; tacticType = 0; gameSportType = 2; courtType = 1; playerIds = "1,2"
            }, mutableListOf(step(1, "Drive", 3, "200,500|300,500"), step(2, "Cut", 1, "300,500|400,400"))))!!
                .data!!.tactic!!.tacticId!!
        }
        val list = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        val adapter = list.findViewById<RecyclerView>(R.id.rv_list).adapter as TacticsListAdapter
        waitUntil { adapter.data.isNotEmpty() }
        // The tactic is taken as the only entry of attackList, where tacticType 0 is expected to
        // place it.
        adapter.onItemClick?.invoke(adapter.data.single().attackList.single())
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val intent = shadowOf(list).nextStartedActivity

        val activity = Robolectric.buildActivity(TacticsDisplayActivity::class.java, intent).setup().get()
        val stepInfo = activity.findViewById<TextView>(R.id.tv_step_info)
        waitUntil { activity.findViewById<TextView>(R.id.tv_tactic_name).text.toString() == "Pick and roll" }
        // The play-back walks on to the last step; the next button then wraps to the first.
        waitUntil { stepInfo.text.toString() == "2/2" }
        // At 2/2 the description is the second step's, Cut.
        assertEquals("Cut", activity.findViewById<TextView>(R.id.tv_desc).text.toString())
        // The court (its width follows from its height) stays inside the upright screen, players and all.
        val court = activity.findViewById<ViewGroup>(R.id.view_formation_container)
        // The width must be positive and no wider than the window's decor view on the upright
        // 411dp screen.
        assertTrue(court.width in 1..activity.window.decorView.width)
        // Player views are picked from the court's children by a tag starting with member_. Two
        // are expected, matching playerIds "1,2".
        val players = (0 until court.childCount).map { court.getChildAt(it) }.filter { "${it.tag}".startsWith("member_") }
        assertEquals(2, players.size)
        // Each player's centre, x plus half its width and y plus half its height, must fall within
        // the court's bounds.
        assertTrue(players.all { it.x + it.width / 2 in 0f..court.width.toFloat() && it.y + it.height / 2 in 0f..court.height.toFloat() })
        // From 2/2 the next button wraps to 1/2, and the description returns to Drive.
        activity.findViewById<View>(R.id.iv_step_next).performClick()
        assertEquals("1/2", stepInfo.text.toString())
        assertEquals("Drive", activity.findViewById<TextView>(R.id.tv_desc).text.toString())

        fingerTap(activity.findViewById(R.id.iv_more))
        idle()
        // single() fails if the more dialog was shown twice or not at all.
        val more = activity.supportFragmentManager.fragments.filterIsInstance<TacticsDisplayMoreDialog>().single()
        fingerTap(more.requireView().findViewById(R.id.ll_collect))
        // collectionState 1 marks the tactic as collected on the server.
        waitUntil { runBlocking { app.api.getTacticInfo(QueryTacticRequest(id)) }!!.data!!.tactic!!.collectionState == 1 }
        // The screen takes the answer too before the dialog closes (a later answer would find no dialog).
        waitUntil { more.requireView().findViewById<TextView>(R.id.tv_collect).text.toString() == activity.getString(R.string.tactics_click_un_collect) }

        // The mistake: the delete tip's back button keeps the tactic.
        fingerTap(more.requireView().findViewById(R.id.ll_delete))
        idle()
        // Declared var because the confirm dialog is looked up again for the second delete
        // attempt.
        var confirm = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayPTDialog>().single()
        fingerTap(confirm.requireView().findViewById(R.id.btn_left))
        idle()
        // The lookup still succeeding shows that the back button deleted nothing.
        assertEquals(true, runBlocking { app.api.getTacticInfo(QueryTacticRequest(id)) }!!.success)

        fingerTap(activity.findViewById(R.id.iv_more))
        idle()
        // last() rather than single() picks the newest more dialog if an earlier one is still
        // listed in the fragment manager.
        fingerTap(activity.supportFragmentManager.fragments.filterIsInstance<TacticsDisplayMoreDialog>().last().requireView().findViewById(R.id.ll_delete))
        idle()
        confirm = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayPTDialog>().last()
        fingerTap(confirm.requireView().findViewById(R.id.btn_right))
        // Deletion counts as done once the lookup returns null or success is not true.
        waitUntil { runBlocking { app.api.getTacticInfo(QueryTacticRequest(id)) }?.success != true }
    }
}
