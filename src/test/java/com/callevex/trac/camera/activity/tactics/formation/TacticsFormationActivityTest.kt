/*
 * Exercises the formation editor end to end against the API. The first test seeds a one-step
 * tactic and opens it from the list adapter's edit callback. It tries to save an empty name,
 * checking both the toast and the server, then renames and saves, checking that the name and steps
 * persist. The second test runs on a landscape tablet configuration. It gives the user an
 * organisation's powers so that creating is allowed, starts a new tactic through the list's
 * drawer, and picks a member. It chooses that member as the ball holder, drags a step from the
 * member's position on the court, names the tactic and saves it. Every UI step is followed by
 * `idle()`, because clicks that come closer together than the views' debounce would be lost.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.http.response.TacticResponse
import com.callevex.trac.camera.manager.UserPowersManager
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * A saved tactic opened in the formation editor from the list's edit button, renamed and saved
 * again; an emptied name is refused first. A new tactic, made on a tablet, gets its ball holder
 * through the choose-ball item and saves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticsFormationActivityTest {

    @get:Rule
    val app = SignedInApp()

    // Clicks on one view closer than its debounce (real time) are dropped.
    private fun idle() {
        // `idleFor` also advances the main looper's clock by a second, so tasks posted with a
        // delay of up to one second run as well.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /**
     * Returns only the response's data, so callers read `tactic` and `tacticSteps` directly; a
     * null response fails the test through `!!`.
     */
    private fun tactic(id: Int) = runBlocking { app.api.getTacticInfo(QueryTacticRequest(id)) }!!.data!!

    @Test
    fun renamesASavedTacticAndRefusesAnEmptyName() {
        // Seeds type 0, which the list puts under attack tactics, with one step in which player 1
        // holds the ball; the step and action values are what the save later has to keep.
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
        // Calls the adapter's edit callback for the only attack tactic instead of tapping a row;
        // if no callback is set, `?.` does nothing and the following wait times out.
        adapter.onEditClick?.invoke(adapter.data.single().attackList.single())
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(TacticsFormationActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_tactics_name)
        // The name is filled in only after the editor loads the tactic, so renaming before this
        // would act on an empty screen.
        waitUntil { name.text.toString() == "Zone" }
        idle()

        // Edits the name through the input dialog that a tap on the name opens; `last()` takes the
        // most recently added dialog, since one from an earlier rename may still be attached.
        fun rename(text: String) {
            name.performClick()
            idle()
            val input = activity.supportFragmentManager.fragments.filterIsInstance<LandInputDialog>().last().requireView()
            input.findViewById<EditText>(R.id.et_content).setText(text)
            input.findViewById<View>(R.id.tv_save).performClick()
            idle()
        }
        // An empty name is accepted by the dialog, but the main save must refuse it.
        rename("")
        activity.findViewById<View>(R.id.tv_save).performClick()
        idle()
        // The toast carries a custom view, so its text is read from `tv_message`; if no toast has
        // been shown, the `!!` fails.
        fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString()
        assertEquals(activity.getString(R.string.tactics_tip_name_null), toast())
        // The server still holds the old name, which shows the refused save sent nothing.
        assertEquals("Zone", tactic(id).tactic!!.tacticName)

        rename("Zone press")
        activity.findViewById<View>(R.id.tv_save).performClick()
        // The refused-name toast is still the latest one, so this waits for a new toast before
        // checking its text.
        waitUntil { toast() != activity.getString(R.string.tactics_tip_name_null) }
        assertEquals(activity.getString(R.string.common_save_success), toast())
        assertEquals("Zone press", tactic(id).tactic!!.tacticName)
        // Saving after a rename must keep the existing step, not just the tactic's header fields.
        assertEquals(listOf("Start"), tactic(id).tacticSteps!!.map { it.tacticStepDesc })
    }

    /**
     * The qualifiers give a wide landscape screen; the comment above the class ties this path to
     * tablets.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    fun aNewTacticGetsItsBallHolderThroughChooseBallAndSaves() {
        // Creates an organisation and loads its powers into `UserPowersManager`; without these
        // powers, create only shows a tip, as the list test checks.
        runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, null)).data)
        }
        val list = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        // Create opens the list's right-hand drawer, and the drawer's confirm button starts the
        // formation editor.
        list.findViewById<View>(R.id.tv_create).performClick()
        idle()
        list.findViewById<View>(R.id.drawer_right).findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(TacticsFormationActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        val members = activity.findViewById<RecyclerView>(R.id.rv_top_nav_member)
        // Picks the first member in the top navigation list before confirming; that member is
        // later found on the court under the tag `member_1`.
        members.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        idle()

        // The choose-ball item opens the ball-holder panel; the player on the court chosen there holds the ball.
        activity.findViewById<View>(R.id.view_top_ball).performClick()
        idle()
        assertTrue(activity.findViewById<View>(R.id.cl_top_member_panel).isShown)
        activity.findViewById<RecyclerView>(R.id.rv_my_team_member).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        // A step drawn from the ball holder.
        val court = activity.findViewById<View>(R.id.view_formation_container)
        // The drag starts at the centre of the ball holder's view, which is worked out from its
        // position and size inside the court.
        val holder = court.findViewWithTag<View>("member_1")
        val x = holder.x + holder.width / 2f
        val y = holder.y + holder.height / 2f
        val down = SystemClock.uptimeMillis()
        // All events share one down time; the finger moves 60 px and then 120 px to the right and
        // lifts at 120 px, which makes a horizontal drag starting on the holder.
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 60, MotionEvent.ACTION_MOVE to 120, MotionEvent.ACTION_UP to 120)
            .forEach { (action, dx) -> court.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx, y, 0)) }
        idle()

        activity.findViewById<View>(R.id.tv_tactics_name).performClick()
        idle()
        val input = activity.supportFragmentManager.fragments.filterIsInstance<LandInputDialog>().last().requireView()
        input.findViewById<EditText>(R.id.et_content).setText("Pick and roll")
        input.findViewById<View>(R.id.tv_save).performClick()
        idle()
        activity.findViewById<View>(R.id.tv_save).performClick()
        // Waits for any toast, because no toast has been shown in this test before the save.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.common_save_success),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
        // Exactly one tactic must exist for this user, so `single()` also shows that no duplicate
        // was saved.
        val saved = runBlocking { app.api.listTactics(QueryTacticRequest()) }!!.data!!.single()
        assertEquals("Pick and roll", saved.tacticName)
        // `holdingStatus` 1 on player 1's action shows the choice made in the ball-holder panel
        // reached the saved step.
        val step = tactic(saved.tacticId!!).tacticSteps!!.single().tacticActions!!.single { it.playerId == 1 }
        assertEquals(1, step.holdingStatus)
    }
}
