/*
 * Both tests open UpdateTemUserSquadNumberActivity with a MemberBean in "member_bean" and save
 * through the tv_save view. The first test passes the other chosen players and "skipNetSave", so
 * the number clash is checked locally and the result comes back in the result intent. The second
 * test passes the game id in "long_key" and checks the backend. It then opens
 * LiveMatchSubstitutionActivity on the refreshed set-up to show that the game number appears on
 * the bench and survives that screen's save.
 */
package com.callevex.trac.camera.activity.camera.updatesquadnumber

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.LiveMatchSubstitutionActivity
import com.callevex.trac.camera.activity.camera.startlive.substitution.match.SubstitutionAdapter
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.http.request.GamePreDataRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * During a live game a player gets a number for this game only; a number another chosen player
 * already wears is refused. Opened from a substitution screen, the number is saved for the game,
 * and the line-up shows it and keeps it when saved, without giving the others a game number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateTemUserSquadNumberActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun givesThePlayerAFreeNumberForThisGame() {
        // AppConfig is initialised before the activity is built; the second test does not do this.
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
        val player = MemberBean(squadNumber = "7", teamUserId = 1, userName = "Lee")
        // Kim wears #10 and is passed with Lee in "choose_member_bean_list", which makes 10 the
        // taken number.
        val teammate = MemberBean(squadNumber = "10", teamUserId = 2, userName = "Kim")
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateTemUserSquadNumberActivity::class.java)
            .putExtra("member_bean", player)
            .putParcelableArrayListExtra("choose_member_bean_list", arrayListOf(player, teammate))
            .putExtra("bool_key", true)
            .putExtra("skipNetSave", true)
        val activity = Robolectric.buildActivity(UpdateTemUserSquadNumberActivity::class.java, intent).setup().get()
        val number = activity.findViewById<EditText>(R.id.edt_temp_squad_number)
        val save = activity.findViewById<View>(R.id.tv_save)

        number.setText("10")
        save.performClick()
        // The clash is refused with a toast and the screen stays open.
        assertEquals(activity.getString(R.string.update_temp_in_field_squad_number_same), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Without this pause, the second tap would fall inside the button's 0.5 s window and be
        // dropped.
        Thread.sleep(600) // the button takes one tap per 0.5 s
        number.setText("23")
        save.performClick()
        // This is asserted straight after the click without waitUntil, so with "skipNetSave" the
        // save and finish must happen synchronously.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<MemberBean>("member_bean")!!
        // Only tempSquadNumber is checked; the result bean's squadNumber is left as it was passed
        // in.
        assertEquals("23", result.tempSquadNumber)
    }

    @Test
    fun savesTheNumberForThisGameOnTheBackend() {
        val gameId = runBlocking { app.match(homePlayers = listOf("Lee", "Kim")).first }
        // setUp() fetches again on every call, so each lee() reads the backend's current state
        // rather than a cached bean.
        fun setUp() = runBlocking { app.api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply { this.gameId = gameId }
        fun lee() = setUp().homeTeamMemberList.single { it.userName == "Lee" }
        // As the match substitution screen opens it for a player on the bench.
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateTemUserSquadNumberActivity::class.java)
            .putExtra("member_bean", lee())
            .putExtra("long_key", gameId)
            .putExtra("bool_key", false)
        val activity = Robolectric.buildActivity(UpdateTemUserSquadNumberActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edt_temp_squad_number).setText("31")
        activity.findViewById<View>(R.id.tv_save).performClick()
        // The save is asynchronous here, unlike the first test, so the test waits for the finish
        // before reading the backend.
        waitUntil { activity.isFinishing }
        assertEquals("31", lee().tempSquadNumber)
        // Lee's regular number, as app.match set it up, stays at "4"; the game number is kept in a
        // separate field.
        assertEquals("4", lee().squadNumber)

        // The line-up shows #31 and keeps it through its save.
        val lineUp = Robolectric.buildActivity(LiveMatchSubstitutionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LiveMatchSubstitutionActivity::class.java)
            .putExtra("live_record_substitution_info", setUp() as Parcelable).putExtra("bool_key", true)).setup().get()
        val bench = lineUp.findViewById<RecyclerView>(R.id.rv_off_field_home_member).adapter as SubstitutionAdapter
        // The bench shows the game number, 31, through uploadPlayersSquadNumber rather than the
        // regular "4".
        assertEquals("31", bench.getMemberList().single { it.userName == "Lee" }.uploadPlayersSquadNumber)
        lineUp.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { lineUp.isFinishing }
        // After the line-up save, the game number is still stored for Lee.
        assertEquals("31", lee().tempSquadNumber)
        // Only Lee has a tempSquadNumber, so the line-up save did not write game numbers for Kim.
        assertEquals(listOf("Lee"), setUp().homeTeamMemberList.filter { it.tempSquadNumber != null }.map { it.userName })
    }
}
