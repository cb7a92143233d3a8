/*
 * Checks the round trip between the formation model's create and the display model's read, without
 * any screen. Each model is driven by sending an intent with a lifecycle owner and reports results
 * to an observer, which this test collects into a list. A saved tactic must read back with its
 * name, its step description and its player track unchanged. Reading an id that was never created
 * must produce no state at all.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.app.Application
import androidx.activity.ComponentActivity
import com.callevex.trac.camera.activity.tactics.display.TacticsDisplayModel
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.TacticActionBean
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TacticStepBean
import com.callevex.trac.camera.http.response.TacticResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tactic saved the way the board saves it, read back the way the display screen reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticsFormationModelTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun savedTacticReadsBackWithItsSteps() {
        // A started activity serves as the lifecycle owner that both the observers and the intents
        // need.
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val saved = ArrayList<TacticsFormationModel.TacticState>()
        val formation = TacticsFormationModel().apply { observerStateEvent(owner) { saved.add(it) } }
        val tactic = TacticResponse(TacticInfoBean().apply {
            tacticName = "Corner routine"; tacticType = 0; gameSportType = 1; stepCount = 1; playerIds = "1,2"
        }, mutableListOf(TacticStepBean().apply {
            tacticStepNumber = 1; tacticStepDesc = "Near post run"
            tacticActions = listOf(TacticActionBean().apply { playerId = 1; tacticActionType = 0; playerTrack = "0.1,0.2;0.5,0.6" })
        }))
        // The model saves asynchronously and reports through the observer, so the test waits on
        // the collected list.
        formation.sendIntentEvent(owner, TacticsFormationModel.TacticIntent.CreateTactic(tactic))
        waitUntil { saved.isNotEmpty() }
        // The cast fails if the first state is some other kind, and `single()` fails if more than
        // one arrived.
        val id = (saved.single() as TacticsFormationModel.TacticState.CreateTacticSuccess).resp!!.tactic!!.tacticId!!

        val read = ArrayList<TacticsDisplayModel.TacticsDisplayState>()
        val display = TacticsDisplayModel().apply { observerStateEvent(owner) { read.add(it) } }
        display.sendIntentEvent(owner, TacticsDisplayModel.TacticsDisplayIntent.RequestTactic(id))
        waitUntil { read.isNotEmpty() }
        val resp = (read.single() as TacticsDisplayModel.TacticsDisplayState.RequestTactic).resp!!
        assertEquals("Corner routine", resp.tactic?.tacticName)
        assertEquals("Near post run", resp.tacticSteps?.single()?.tacticStepDesc)
        // The track text must come back exactly as it was sent, with the same separators and
        // decimals.
        assertEquals("0.1,0.2;0.5,0.6", resp.tacticSteps?.single()?.tacticActions?.single()?.playerTrack)
    }

    @Test
    fun readingAMissingTacticGivesNoState() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val read = ArrayList<TacticsDisplayModel.TacticsDisplayState>()
        val display = TacticsDisplayModel().apply { observerStateEvent(owner) { read.add(it) } }
        // Id 999 was never created in this test.
        display.sendIntentEvent(owner, TacticsDisplayModel.TacticsDisplayIntent.RequestTactic(999))
        // No state is expected, so there is nothing to wait for; sleeping and then draining the
        // looper gives a late state time to show up.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The empty list means neither a result state nor any other state was sent for the missing
        // id.
        assertEquals(emptyList<Any>(), read)
    }
}
