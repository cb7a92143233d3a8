/*
 * Each test builds a match through the SignedInApp rule, reads its pre-game data back from the
 * backend and passes it as a Parcelable extra to LiveMatchSubstitutionActivity. The test then
 * drives the bench and court lists through their SubstitutionAdapter listeners rather than through
 * view clicks. It idles the main looper, or polls with waitUntil, so that posted work lands before
 * each check. Results are checked three ways: on the toast, on the adapters' member lists, and on
 * a second getGamePreData call that shows what the save sent to the backend.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.FootballFormationMemberUpdateInGround
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.http.request.GamePreDataRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.greenrobot.eventbus.EventBus

/**
 * Sending players on court during a basketball match, as the scoring screen opens this one
 * ("bool_key" true): five go on, a sixth is refused, a player added there joins the bench, and the
 * line-up is saved on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveMatchSubstitutionActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Runs every task queued on Robolectric's paused main looper; it is called after setup, after
     * clicks and after EventBus posts so that list updates are applied before the asserts read
     * them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun fiveGoOnCourtAndTheLineUpIsSaved() {
        val api = app.api
        // The first value of the returned pair is used as the game id; six home players are one
        // more than the court accepts, so the sixth tap can be refused.
        val gameId = runBlocking { app.match(listOf("Ann", "Bob", "Cid", "Dan", "Eve", "Fay"), listOf("Zoe")) }.first
        // The gameId and gameSportType fields are set on the fetched bean before it goes into the
        // intent; this test uses sport type 2, and the football test uses 1.
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply { this.gameId = gameId; gameSportType = 2 }
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, LiveMatchSubstitutionActivity::class.java)
            .putExtra("live_record_substitution_info", setUp as Parcelable).putExtra("bool_key", true)
        // setup() takes the activity through create, start, resume and visible, so its views and
        // adapters exist when they are looked up.
        val controller = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, intent).setup()
        val activity = controller.get()
        idle()

        // Both lists are read through their adapters' getMemberList(), so the asserts see the
        // adapters' data rather than the rows on screen.
        val bench = activity.findViewById<RecyclerView>(R.id.rv_off_field_home_member).adapter as SubstitutionAdapter
        val court = activity.findViewById<RecyclerView>(R.id.rv_in_the_field_home_member).adapter as SubstitutionAdapter
        // A row tap on the bench sends that player on court.
        fun tap(name: String) = bench.getMemberList().indexOfFirst { it.userName == name }
            .let { bench.itemClickListener!!.onRootClick(bench.getMemberList()[it], it) }
        // These five taps fill the court.
        listOf("Ann", "Bob", "Cid", "Dan", "Eve").forEach(::tap)
        // One player too many, so this tap should be refused with the limit toast.
        tap("Fay")
        // The expected text is the error string formatted with 5, the court limit this test relies
        // on.
        assertEquals(activity.getString(R.string.live_substitution_tip_go_up_error).format(5),
            ShadowToast.getTextOfLatestToast())
        // The names are sorted because only who is on court is checked, not the order they went
        // on.
        assertEquals(listOf("Ann", "Bob", "Cid", "Dan", "Eve"), court.getMemberList().map { it.userName }.sortedBy { it })

        // A player added on the add screen joins the bench.
        activity.findViewById<View>(R.id.tv_add_home_member).performClick()
        // Idling lets the add click start the add screen, so nextStartedActivityForResult is set
        // when it is read.
        idle()
        // The result is fed back for the exact intent that was started, with RESULT_OK and one new
        // MemberBean, Gus #11, in "choose_member_bean_list".
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra("choose_member_bean_list", arrayListOf(MemberBean(squadNumber = "11", userName = "Gus"))).putExtra("bool_key", true))
        // The check is polled rather than asserted once, since the bench may only show Gus after
        // further work.
        waitUntil { bench.getMemberList().any { it.userName == "Gus" } }

        activity.findViewById<TextView>(R.id.tv_save).performClick()
        // Save finishes the activity only after its work completes, so the test waits for
        // isFinishing before reading the result code.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The line-up is fetched again from the backend, so the check sees what the save stored
        // and not the screen's copy.
        val saved = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.homeTeamMemberList
        // isTopList == 1 marks the members stored as on court; Fay and Gus must not have it.
        assertEquals(listOf("Ann", "Bob", "Cid", "Dan", "Eve"), saved.filter { it.isTopList == 1 }.map { it.userName }.sortedBy { it })
    }

    @Test
    fun playersPlacedOnTheFootballFormationGoOnTheField() {
        val api = app.api
        // Two home players are enough, because only Ann is placed on the formation.
        val gameId = runBlocking { app.match(listOf("Ann", "Bob"), listOf("Zoe")) }.first
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply { this.gameId = gameId; gameSportType = 1 }
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveMatchSubstitutionActivity::class.java)
            .putExtra("live_record_substitution_info", setUp as Parcelable)
        val activity = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, intent).setup().get()
        idle()
        val bench = activity.findViewById<RecyclerView>(R.id.rv_off_field_home_member).adapter as SubstitutionAdapter
        val court = activity.findViewById<RecyclerView>(R.id.rv_in_the_field_home_member).adapter as SubstitutionAdapter
        // Ann's teamUserId is the key the formation event uses to name her.
        val ann = bench.getMemberList().first { it.userName == "Ann" }.teamUserId!!

        // The formation screen posts the players it placed when its formation is saved.
        EventBus.getDefault().post(FootballFormationMemberUpdateInGround(true, listOf(ann)))
        // Idling lets the subscriber handle the posted event on the main thread before the lists
        // are checked.
        idle()
        assertEquals(listOf("Ann"), court.getMemberList().map { it.userName })
        // find returns null only if no bench row is named Ann, so she has moved rather than been
        // copied.
        assertEquals(null, bench.getMemberList().find { it.userName == "Ann" })

        // Placed on the field, as the save reads it.
        assertEquals(1, court.getMemberList().single().isTopList)
    }
}
