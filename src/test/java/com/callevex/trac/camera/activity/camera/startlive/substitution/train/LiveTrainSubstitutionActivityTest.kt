/*
 * One test creates a training with two groups and three temporary players, two of whom share #7.
 * It opens LiveTrainSubstitutionActivity with the training's pre-game data and sends bench players
 * on by calling the off-field adapter's charge listener directly. The result intent handed back to
 * the scoring screen and the data stored on the backend are both checked.
 * LiveRecordingJumpUtil.currentSetUpBean is shared static state, and the test clears it after each
 * run.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.train

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/**
 * Substituting during a training, as the scoring screen opens this one ("bool_key" true): bench
 * players go on for either group, a second #7 is refused by the group that has one, and the
 * line-up is saved on the backend and handed back with them on the field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTrainSubstitutionActivityTest {

    @get:Rule
    val app = SignedInApp()

    @After
    fun tearDown() {
        // The field is cleared so that a set-up bean stored during this test does not leak into
        // later tests in the same process.
        LiveRecordingJumpUtil.currentSetUpBean = null
    }

    @Test
    fun benchPlayersGoOnAndTheLineUpIsSaved() {
        val api = app.api
        val gameId = runBlocking {
            val id = api.saveTrainGameV2(CreateTrainRequest(gameTime = System.currentTimeMillis(), trainingType = 0,
                homeGroupName = "Reds", awayGroupName = "Blues"))!!.data.toString().toDouble().toLong()
            // Ann and Bob both wear #7 and Cid wears #9, all as temporary players (isTemp = 1), so
            // the clash is between Ann and Bob only.
            api.batchAddTeamUsers(BatchAddTeamUserRequest(null, id, listOf("Ann" to "7", "Bob" to "7", "Cid" to "9")
                .map { (name, number) -> TempTeamMemberBean(squadNumber = number, userName = name, isTemp = 1) }))
            // The training id is the block's value, used for every later request.
            id
        }
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveTrainSubstitutionActivity::class.java)
            .putExtra("live_record_substitution_info", setUp as Parcelable).putExtra("bool_key", true)
        val activity = Robolectric.buildActivity(LiveTrainSubstitutionActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The bench is the only list driven; the groups' on-field lists are checked through the
        // result and the backend.
        val bench = activity.findViewById<RecyclerView>(R.id.rv_off_team_info).adapter as TrainSubstitutionOffFileAdapter
        // A bench row's left arrow sends the player on for the Reds, its right arrow for the Blues.
        fun sendOn(name: String, reds: Boolean) = bench.members.indexOfFirst { it.userName == name }
            .let { bench.onItemClickListener!!.onChargeClick(bench.members[it], it, reds) }
        sendOn("Ann", true)
        // The Reds already have a #7 in Ann, so Bob is refused here with the same-number toast.
        sendOn("Bob", true)
        assertEquals(activity.getString(R.string.update_temp_in_field_squad_number_same), ShadowToast.getTextOfLatestToast())
        // The Blues have no #7, so the same player is accepted there.
        sendOn("Bob", false)

        activity.findViewById<TextView>(R.id.tv_save).performClick()
        waitUntil { activity.isFinishing }
        // RESULT_OK is only set once the save has gone through and the activity is finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The scoring screen gets them on the field.
        val back = shadowOf(activity).resultIntent.getParcelableExtra<PregameSetUpTeamBean>("live_record_substitution_info")!!
        // The home list is concatenated before the away list, so the expected order is Ann and
        // then Bob, and isGoUp must be set on both.
        assertEquals(listOf("Ann", "Bob"), (back.homeTeamMemberList + back.awayTeamMemberList).filter { it.isGoUp }.map { it.userName })
        val saved = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!
        assertEquals(listOf("Ann"), saved.homeTeamMemberList.map { it.userName })
        assertEquals(listOf("Bob"), saved.awayTeamMemberList.map { it.userName })
        // Cid was never sent on, so he stays among the temporary players with a null teamId, which
        // puts him in neither group.
        assertEquals(listOf("Cid"), saved.tempTeamUserInfos!!.filter { it.teamId == null }.map { it.userName })
    }
}
