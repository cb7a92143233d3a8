/*
 * Drives the tactics board through its own views in two tests. The first test grants powers by
 * creating an organisation and loading its powers into UserPowersManager. It then opens the board
 * from the tactics list, puts the first home member on the board through the adapter's click
 * listener, and answers the close dialog twice. The second test builds the board directly and
 * makes it visible so it has a size. It then dispatches raw touch events to draw two lines, the
 * second starting on the path panel, and undoes twice. The qualifiers give a large landscape
 * screen.
 */
package com.callevex.trac.camera.activity.tactics.board

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.tactics.formation.TacticsMemberAdapter
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivity
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.view.TacticsBoardContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tactics board, opened from the tactics list on a tablet by a user who may create tactics:
 * a player put on the board; a back tap then only asks before the board is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "sw800dp-w1280dp-h800dp-land")
class TacticsBoardActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Lets 600 ms of real time pass before the main looper is drained. Anything keyed to
     * wall-clock time, and not only to the looper's clock, has then moved on before the test looks
     * at the screen.
     */
    private fun idle() {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun placesAPlayerAndAsksBeforeClosing() {
        // UserPowersManager is filled before the list is built, so the list sees the powers for
        // the new organisation.
        runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, null)).data)
        }
        val list = Robolectric.buildActivity(TacticsListActivity::class.java).setup()
        list.get().findViewById<View>(R.id.tv_plate).performClick()
        waitUntil { shadowOf(list.get()).peekNextStartedActivity() != null }
        // The intent recorded from the list is used so the board receives whatever extras the list
        // passes.
        val controller = Robolectric.buildActivity(TacticsBoardActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        val board = controller.get()

        // Choosing the home team fills the member list. Its first item is then clicked through the
        // adapter's listener at position 0, not through a view tap.
        board.findViewById<View>(R.id.tv_home_team).performClick()
        val members = board.findViewById<RecyclerView>(R.id.rv_nav_member).adapter as TacticsMemberAdapter
        members.getOnItemClickListener()!!.onItemClick(members, board.findViewById(R.id.rv_nav_member), 0)
        // The item's inGround flag and the container must both show the player on the board.
        assertTrue(members.getItem(0).inGround)
        assertTrue(board.findViewById<TacticsBoardContainer>(R.id.view_board_container).hasMembers())

        // Back with a player on the board: the screen asks; "I think" keeps the board.
        board.findViewById<View>(R.id.iv_back).performClick()
        idle()
        // A local function, so the dialog is looked up again after each tap. single() fails if
        // zero or several such dialogs are present.
        fun dialog() = board.supportFragmentManager.fragments.filterIsInstance<NormalDisplayPTDialog>().single().requireView()
        dialog().findViewById<View>(R.id.btn_left).performClick()
        idle()
        assertFalse(board.isFinishing)

        board.findViewById<View>(R.id.iv_back).performClick()
        idle()
        // btn_right confirms the close, and finishing is checked at once, without idling.
        dialog().findViewById<View>(R.id.btn_right).performClick()
        assertTrue(board.isFinishing)
        controller.destroy()
        list.destroy()
    }

    @Test
    fun aLineGoingOnFromThePathPanelIsOneStepToUndo() {
        // visible() attaches the window and lays out the views, so the container has a size and
        // the touch coordinates land on it.
        val controller = Robolectric.buildActivity(TacticsBoardActivity::class.java).setup().visible()
        val board = controller.get().findViewById<TacticsBoardContainer>(R.id.view_board_container)
        fun touch(action: Int, x: Float, y: Float) {
            // Down time, event time and meta state are all 0. Each event is recycled after
            // dispatch, and idle() follows so the board's handling settles before the next event.
            val event = MotionEvent.obtain(0, 0, action, x, y, 0)
            board.dispatchTouchEvent(event)
            event.recycle()
            idle()
        }
        // A first line on the field shows the path panel by its end.
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_MOVE, 150f, 120f)
        touch(MotionEvent.ACTION_MOVE, 200f, 140f)
        touch(MotionEvent.ACTION_UP, 200f, 140f)
        val panel = board.findViewById<View>(R.id.view_path_panel)
        // isShown needs the panel and all its parents to be visible. A width above zero shows it
        // has also been laid out, so its position can be used next.
        assertTrue(panel.isShown && panel.width > 0)

        // A second line starts on the panel and goes on over the field.
        touch(MotionEvent.ACTION_DOWN, panel.x + panel.width / 2, panel.y + panel.height / 2)
        touch(MotionEvent.ACTION_MOVE, 600f, 400f)
        touch(MotionEvent.ACTION_MOVE, 650f, 420f)
        touch(MotionEvent.ACTION_MOVE, 700f, 440f)
        touch(MotionEvent.ACTION_UP, 700f, 440f)

        // Two lines: two undos leave the board empty.
        board.undoLastAction()
        board.undoLastAction()
        assertFalse(board.hasActions())
        controller.destroy()
    }
}
