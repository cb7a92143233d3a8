/*
 * Opens the confirm screen twice for the same league and member list. The first time no team size
 * is set: pressing sure shows no LeagueReportSureDialog and stores no sign-up record. After a size
 * of 1 to 5 is set, the dialog's finish button sends the sign-up and the screen closes. open()
 * builds a fresh activity each time so that the second run reads the new setting, and records()
 * asks the server for this league and team.
 */
package com.callevex.trac.camera.activity.league.confirminfo

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.LeagueReportSureDialog
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.LeagueGenerateSignUpFormRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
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

/** A team manager confirms the chosen players and sends the league sign-up, within the league's team size. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueConfirmInformationActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so every use reads the rule's current api.
     */
    private val api get() = app.api

    @Test
    fun signUpIsSentWithinTheTeamSize() {
        // Here team holds only the team id, and members holds that team's full member list.
        val (leagueId, team, members) = runBlocking {
            val (id, team) = app.signingUp()
            Triple(id, team.teamId, api.getTeamUserList(GetMemberListRequest(team.teamId)).data!!)
        }
        fun open() = Robolectric.buildActivity(LeagueConfirmInformationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeagueConfirmInformationActivity::class.java)
                .putExtra("long_key", leagueId).putExtra("choose_member_bean_list", ArrayList(members))).setup().get()
        // Fails through !! if the server returns no data, and an empty list means nothing was
        // sent.
        fun records() = runBlocking { api.getLeagueSignUpRecords(LeagueGenerateSignUpFormRequest(leagueId, team)) }!!.data!!

        // No team size is set yet: the player is over the (zero) maximum, and nothing is sent.
        var activity = open()
        // Waits for the bottom bar before tapping.
        waitUntil { activity.findViewById<View>(R.id.fl_bottom).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btn_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No confirmation dialog, so the send never started.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LeagueReportSureDialog })
        assertTrue(records().isEmpty())

        // Sets the league's team size to at least 1 and at most 5 players.
        runBlocking { api.getSignUpSetting(LeagueReportSettingRequest(leagueId, signUpTeamMemberAtLeast = 1, signUpTeamMemberAtMost = 5)) }
        // Rebuilt, so the new screen loads the team size that was just saved.
        activity = open()
        waitUntil { activity.findViewById<View>(R.id.fl_bottom).visibility == View.VISIBLE }
        Thread.sleep(1600) // the button ignores taps for 1.5 s of wall-clock time
        activity.findViewById<View>(R.id.btn_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the dialog is missing or was shown twice.
        val sure = activity.supportFragmentManager.fragments.filterIsInstance<LeagueReportSureDialog>().single()
        sure.requireView().findViewById<View>(R.id.btn_finish).performClick()
        waitUntil { activity.isFinishing }

        // One record holding exactly the single member's id.
        assertEquals(listOf(members.single().teamUserId), records().single().teamUserSignUpRecords!!.map { it.teamUserId })
    }
}
