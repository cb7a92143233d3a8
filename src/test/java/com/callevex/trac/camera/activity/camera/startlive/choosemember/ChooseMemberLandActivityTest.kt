/*
 * Drives the landscape member picker from end to end against the signed-in test backend. A match
 * is created and two home players are saved as pre-selected through the API. The pre-game data is
 * then shaped as the scoring screen hands it over and opens the substitution screen, whose
 * choose-home button launches the picker. The picker's nested list is laid out by hand so its rows
 * exist, and two rows are tapped before the title bar's last child confirms. Both the backend and
 * the substitution screen's bench, given the picker's result by hand, are then checked for three
 * players.
 */
package com.callevex.trac.camera.activity.camera.startlive.choosemember

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.SubstitutionAdapter
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.LiveMatchSubstitutionActivity
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.PreSelectTeamUsersRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * During a basketball match whose players were picked before it, one more home player is picked
 * from the substitution screen (landscape): the ones picked before stay picked, the backend keeps
 * all three, and the new one joins the bench.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseMemberLandActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so each use reads whatever client the rule holds at that moment.
     */
    private val api get() = app.api

    /**
     * Runs everything queued on the main looper, so work that clicks and lifecycle calls post is
     * done before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anotherPlayerIsPickedForTheBench() {
        preSelectingThree()
        val (gameId, home) = runBlocking {
            // The pair holds the game id and the home team's id; the home id is what
            // GetMemberListRequest and the pre-selection map use.
            val (id, home) = app.match(listOf("Ann", "Bob", "Cid"), listOf("Zoe"))
            // Ann and Bob were picked before the game.
            val picked = api.getTeamUserList(GetMemberListRequest(home)).data!!.filter { it.userName in listOf("Ann", "Bob") }.map { it.teamUserId }
            // The map is keyed by team id, so only the home side gets pre-selected players; the
            // away side gets none.
            api.preSelectTeamUsers(PreSelectTeamUsersRequest(id, mapOf(home to picked)))
            id to home
        }
        // As the scoring screen hands the game over: the picked players are the sides' lists.
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!
            .apply { this.gameId = gameId; gameSportType = 2; LiveRecordingJumpUtil.translateTempListHomeAwayList(this) }
        val ctx = RuntimeEnvironment.getApplication()
        // The cast picks the Parcelable overload of putExtra under the key the substitution screen
        // reads; setup() runs the screen through resume.
        val substitution = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, Intent(ctx, LiveMatchSubstitutionActivity::class.java)
            .putExtra("live_record_substitution_info", setUp as Parcelable).putExtra("bool_key", true)).setup()
        // This adapter is kept, so the check after the picker returns sees the same bench the
        // result updates.
        val bench = substitution.get().findViewById<RecyclerView>(R.id.rv_off_field_home_member).adapter as SubstitutionAdapter
        assertEquals(listOf("Ann", "Bob"), bench.getMemberList().map { it.userName })

        substitution.get().findViewById<View>(R.id.tv_choose_home_member).performClick()
        // The picker's start is waited for rather than assumed to be immediate;
        // nextStartedActivity then takes it off the recorded queue.
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        val request = shadowOf(ctx).nextStartedActivity
        // The picker is built from the exact intent the substitution screen sent, so it gets the
        // extras the app passes.
        val controller = Robolectric.buildActivity(ChooseMemberLandActivity::class.java, request).setup()
        val activity = controller.get()
        idle()
        val groups = activity.findViewById<RecyclerView>(R.id.rv_list)
        // With no window, the outer list has no size and creates no rows; an exact 1920 by 4000
        // pass makes room for every letter group, so findViewHolderForAdapterPosition finds them.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        groups.layout(0, 0, 1920, 4000)
        // This finds the letter's group in the adapter data, then the first member row of that
        // group's inner list. A missing letter gives index -1, a null holder and a failing !!.
        fun row(letter: String) = groups.findViewHolderForAdapterPosition((groups.adapter as ChooseMemberAdapter).data.indexOfFirst { it.letter == letter })!!
            .itemView.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView

        // Ann was picked before: a tap leaves her picked.
        row("A").performClick()
        idle()
        // The row is looked up again after idle, because the tap may have rebound it.
        assertTrue(row("A").findViewById<CheckBox>(R.id.cbx).isChecked)
        row("C").performClick()
        idle()
        // The last child of the title bar is what confirms the picking.
        activity.getTitleView()!!.let { it.getChildAt(it.childCount - 1) }.performClick()
        // Confirming does not finish the picker at once, so finishing is waited for.
        waitUntil { activity.isFinishing }

        val saved = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.homeTeamMemberList
        // Only members flagged isPreSelected == 1 count: Ann and Bob from before and Cid from this
        // pick.
        assertEquals(listOf("Ann", "Bob", "Cid"), saved.filter { it.isPreSelected == 1 }.map { it.userName })
        // Robolectric does not deliver results by itself, so the picker's result intent is handed
        // to the substitution screen with RESULT_OK under the same request.
        shadowOf(substitution.get()).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        assertEquals(listOf("Ann", "Bob", "Cid"), bench.getMemberList().map { it.userName })
        // The new bench member, last in the list, carries the home team's id.
        assertEquals(home, bench.getMemberList().last().teamId)
        controller.destroy()
        // The substitution screen was resumed, so it is paused and stopped before it is destroyed.
        substitution.pause().stop().destroy()
    }
}
