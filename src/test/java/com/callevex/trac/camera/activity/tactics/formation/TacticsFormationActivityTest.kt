package com.callevex.trac.camera.activity.tactics.formation

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivity
import com.callevex.trac.camera.activity.tactics.list.TacticsListAdapter
import com.callevex.trac.camera.bean.TacticActionBean
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TacticStepBean
import com.callevex.trac.camera.dialog.LandInputDialog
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * A saved tactic opened in the formation editor from the list's edit button, renamed and saved
 * again; an emptied name is refused first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticsFormationActivityTest {

    @get:Rule
    val app = SignedInApp()

    // Clicks on one view closer than its debounce (real time) are dropped.
    private fun idle() {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    private fun tactic(id: Int) = runBlocking { app.api.getTacticInfo(QueryTacticRequest(id)) }!!.data!!

    @Test
    fun renamesASavedTacticAndRefusesAnEmptyName() {
        val id = runBlocking {
            app.api.addTactic(TacticResponse(TacticInfoBean().apply {
                tacticName = "Zone"; tacticType = 0; gameSportType = 2; courtType = 1; playerIds = "1,2"
            }, mutableListOf(TacticStepBean().apply {
                tacticStepNumber = 1; tacticStepDesc = "Start"
                tacticActions = listOf(TacticActionBean().apply {
                    playerId = 1; playerType = 0; holdingStatus = 1; tacticActionType = 3; tacticActionSort = 1
                    playerTrack = "200,500|300,500"
                })
            })))!!.data!!.tactic!!.tacticId!!
        }
        val list = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        val adapter = list.findViewById<RecyclerView>(R.id.rv_list).adapter as TacticsListAdapter
        waitUntil { adapter.data.isNotEmpty() }
        adapter.onEditClick?.invoke(adapter.data.single().attackList.single())
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(TacticsFormationActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_tactics_name)
        waitUntil { name.text.toString() == "Zone" }
        idle()

        fun rename(text: String) {
            name.performClick()
            idle()
            val input = activity.supportFragmentManager.fragments.filterIsInstance<LandInputDialog>().last().requireView()
            input.findViewById<EditText>(R.id.et_content).setText(text)
            input.findViewById<View>(R.id.tv_save).performClick()
            idle()
        }
        rename("")
        activity.findViewById<View>(R.id.tv_save).performClick()
        idle()
        fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString()
        assertEquals(activity.getString(R.string.tactics_tip_name_null), toast())
        assertEquals("Zone", tactic(id).tactic!!.tacticName)

        rename("Zone press")
        activity.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { toast() != activity.getString(R.string.tactics_tip_name_null) }
        assertEquals(activity.getString(R.string.common_save_success), toast())
        assertEquals("Zone press", tactic(id).tactic!!.tacticName)
        assertEquals(listOf("Start"), tactic(id).tacticSteps!!.map { it.tacticStepDesc })
    }
}
