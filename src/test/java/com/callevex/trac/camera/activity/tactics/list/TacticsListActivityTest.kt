/*
 * Checks the tactics list screen against tactics created through the API. Tactics of type 0 must
 * show in the only group's attack list, and those of type 1 in its define list. A tactic deleted
 * through the display model must leave the list once `DismissEvent` is posted. A tactic saved
 * without a name must show an empty name. Without organisation rights, create must show only a
 * toast and leave the drawer closed.
 */
package com.callevex.trac.camera.activity.tactics.list

import android.app.Application
import android.os.Looper
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.event.DismissEvent
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.tactics.display.TacticsDisplayModel
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.http.response.TacticResponse
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The tactics list as a signed-in user sees it, against the backend stand-in: the user's own
 * tactics grouped into attack and defence, one deleted as the display screen does it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticsListActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so every call reads the current `app.api` of the rule.
     */
    private val api get() = app.api

    /**
     * Saves a tactic with no steps and returns the id the server assigns.
     */
    private fun addTactic(name: String, type: Int): Int = runBlocking {
        api.addTactic(TacticResponse(TacticInfoBean().apply { tacticName = name; tacticType = type }, mutableListOf()))!!
            .data!!.tactic!!.tacticId!!
    }

    @Test
    fun listsOwnTacticsAndDropsTheDeletedOne() {
        val pressId = addTactic("High press", 1)
        addTactic("Overlap left", 0)

        val activity = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        val adapter = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list).adapter as TacticsListAdapter
        // The adapter fills asynchronously; its data holds a single group whose two lists hold the
        // tactics.
        waitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Overlap left"), adapter.data.single().attackList.map { it.tacticName })
        assertEquals(listOf("High press"), adapter.data.single().defineList.map { it.tacticName })

        // The display screen's delete, then the event it posts so the list asks again.
        val model = TacticsDisplayModel()
        val states = ArrayList<TacticsDisplayModel.TacticsDisplayState>()
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        model.observerStateEvent(owner) { states.add(it) }
        // Deletes with the same intent the display screen sends, using its own owner activity for
        // the observer.
        model.sendIntentEvent(owner, TacticsDisplayModel.TacticsDisplayIntent.DeleteTactic(pressId))
        waitUntil { states.isNotEmpty() }
        assertEquals(TacticsDisplayModel.TacticsDisplayState.TacticDeleted, states.single())
        // Only the event makes the list load again; without it, the deleted tactic would stay on
        // screen.
        EventBus.getDefault().post(DismissEvent)
        waitUntil { adapter.data.single().defineList.isEmpty() }
        // The attack tactic must survive the reload untouched.
        assertEquals(listOf("Overlap left"), adapter.data.single().attackList.map { it.tacticName })
    }

    @Test
    fun listsATacticSavedWithoutAName() {
        // No name is set, so the server stores the tactic without one.
        runBlocking { api.addTactic(TacticResponse(TacticInfoBean().apply { tacticType = 0 }, mutableListOf())) }

        val activity = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        val adapter = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list).adapter as TacticsListAdapter
        waitUntil { adapter.data.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // `findViewById` returns the first `tv_name` in the view tree, which is the only row here;
        // the expected empty text shows that no placeholder is shown for a missing name.
        val row = activity.findViewById<android.widget.TextView>(R.id.tv_name)
        assertEquals("", row.text.toString())
    }

    @Test
    fun createWithoutTheRightOnlyShowsTheTip() {
        val activity = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.tv_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END))
        // Any toast counts, so the test does not depend on the tip's exact wording.
        assertTrue(ShadowToast.shownToastCount() > 0)
    }
}
