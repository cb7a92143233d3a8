/*
 * Walks the flow from a match's detail page into the AI player picker and back. The match and a
 * paid order are both set up before any screen opens. The detail page is driven until its router
 * starts AIChooseMemberActivity, and that captured intent is built by hand, because Robolectric
 * only records started activities. The picker's result is then handed back with receiveResult, and
 * the backend is read to confirm what was kept.
 */
package com.callevex.trac.camera.activity.camera.startlive.aichoosemember

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.OpenAiDisplayDialog
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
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
import org.robolectric.shadows.ShadowToast
import stubs.server.Billing

/**
 * AI scoring opened on a match's detail page with the organisation's AI service: the players it
 * follows are picked (a player without a squad number is refused), and the backend keeps AI on
 * for the game and the picked players.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIChooseMemberActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter reads the rule's api on each access instead of storing one.
     */
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickedPlayersAreFollowedByAi() {
        val gameId = runBlocking {
            val (id, _) = app.match(listOf("Ann", "Bob"), listOf("Zoe"), sportType = 2)
            // The order number from createOrder is marked paid through Billing before the detail
            // page loads.
            Billing.markOrderPaid(app.server, api.createOrder(CreateOrderRequest(serviceIds = arrayListOf(4)))!!.data!!.orderNo)
            id
        }
        val ctx = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java,
            Intent(ctx, MatchDetailActivity::class.java).putExtra("id_key", gameId)).setup()
        val match = detail.get()
        // The detail page loads asynchronously, and isShown is true only once the view and all its
        // parents are visible.
        waitUntil { match.findViewById<View>(R.id.tv_open_ai).isShown }
        match.findViewById<View>(R.id.tv_open_ai).performClick()
        // The service's remaining uses are shown; opening goes on to the players.
        waitUntil { match.supportFragmentManager.fragments.any { it is OpenAiDisplayDialog } }
        match.supportFragmentManager.fragments.filterIsInstance<OpenAiDisplayDialog>().single().requireView()
            .findViewById<View>(R.id.btn_open).performClick()
        // The router posts the start later, so the test polls for it.
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, and this same intent is passed to
        // receiveResult later so the result matches the request.
        val request = shadowOf(ctx).nextStartedActivity
        val controller = Robolectric.buildActivity(AIChooseMemberActivity::class.java, request).setup()
        val activity = controller.get()
        waitUntil { activity.memberAdapter.data.isNotEmpty() }
        val groups = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Robolectric does not lay views out by itself, so the outer list is measured and laid out
        // before view holders can be found. The group holding name is found first, then its row in
        // that group's inner list. A missing name gives -1, and the !! then fails.
        fun row(name: String): View {
            groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            groups.layout(0, 0, 1080, 4000)
            val group = activity.memberAdapter.data.indexOfFirst { g -> g.memberList.any { it.userName == name } }
            val inner = groups.findViewHolderForAdapterPosition(group)!!.itemView.findViewById<RecyclerView>(R.id.rv_list)
            return inner.findViewHolderForAdapterPosition(activity.memberAdapter.data[group].memberList.indexOfFirst { it.userName == name })!!.itemView
        }
        val all = activity.findViewById<View>(R.id.cbx_all)
        val commit = activity.findViewById<View>(R.id.tv_commit)

        // All ticked, the signed-in creator too, who has no squad number: refused.
        all.performClick()
        commit.performClick()
        assertEquals(activity.getString(R.string.ai_choose_squadnumber_is_not_empty),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())

        // A second tap on "all" clears every tick, so only Ann and Bob end up picked.
        all.performClick()
        row("Ann").performClick()
        row("Bob").performClick()
        Thread.sleep(1600) // the commit button takes one tap per 1.5 s
        // Committing the home side moves the picker on to the away side.
        commit.performClick()
        // The away side next; none of its players is picked.
        val shown = activity.memberAdapter.data.flatMap { it.memberList }.map { it.userName }
        assertTrue("Zoe" in shown && "Ann" !in shown)
        Thread.sleep(1600)
        // Committing the away side with no one picked opens a NormalDisplayDialog, which idle lets
        // attach before it is looked up.
        commit.performClick()
        idle()
        // Confirming the dialog sets RESULT_OK on the picker.
        activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().getBinding().btnRight.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        shadowOf(match).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        waitUntil { match.findViewById<View>(R.id.tv_ai_open_state).isShown }
        assertEquals(1, runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!.isOpenAi)
        val members = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.homeTeamMemberList
        // The order of the list is the order of the backend's home member list.
        assertEquals(listOf("Ann", "Bob"), members.filter { it.isAiSelected == 1 }.map { it.userName })
        // Both controllers are torn down so neither screen outlives the test.
        controller.destroy()
        detail.pause().stop().destroy()
    }
}
