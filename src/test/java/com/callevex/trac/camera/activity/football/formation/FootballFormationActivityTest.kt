/*
 * Seeds the backend through app.api with an organisation, teams, temporary members and a game,
 * plus a saved formation for the first test. It then opens FootballFormationActivity with game_id,
 * team_id and is_home_team. Creation runs inside app.server.holdingAnswers so the first frame
 * renders before any data arrives. The first test reads the loaded formation from the name field
 * and FormationGroundView, then edits Ann's number through UpdateNewTeamMemberDialog. It renames
 * the formation and checks what getGameFormation returns. The second checks that a long press
 * released at the same point puts nobody on the pitch and that the row can be picked up again.
 */
package com.callevex.trac.camera.activity.football.formation

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.FormationPositionBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.dialog.UpdateNewTeamMemberDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.FootballFormationRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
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
 * The formation screen of a game: a player's number is changed (a number another player wears is
 * refused first), the formation is renamed and saved; the backend holds both and lists its 30 positions,
 * the saved striker still on the pitch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FootballFormationActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun renamedFormationAndNumberAreSaved() {
        // Destructured from a Triple so ids made inside runBlocking reach the screen's intent and
        // the asserts.
        val (gameId, teamId, ann) = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            // Local helper that creates a team in the same organisation and returns its id; it is
            // called once per side.
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name }).data!!.teamId!!
            val teamId = team("Lions")
            // Two members, so a number clash exists: Ann wears 7 and Bob wears 9.
            api.batchAddTeamUsers(BatchAddTeamUserRequest(teamId, tempTeamUserInfos = listOf(
                TempTeamMemberBean(squadNumber = "7", userName = "Ann"), TempTeamMemberBean(squadNumber = "9", userName = "Bob"))))
            val gameId = api.saveGameV2(CreateMatchRequest(homeTeamId = teamId, awayTeamId = team("Owls"), gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
            // Ann's team user id is looked up by name in the member listing.
            val ann = api.getTeamUserList(GetMemberListRequest(teamId)).data!!.first { it.userName == "Ann" }.teamUserId
            // Only codes 1 and 30 are sent: 1 as ST held by Ann, and 30 as GK with nobody, under
            // the title Plan A.
            api.saveGameFormation(FootballFormationRequest(listOf(FormationPositionBean(1, "ST", ann), FormationPositionBean(30, "GK")), "Plan A", gameId, teamId))
            Triple(gameId, teamId, ann)
        }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), FootballFormationActivity::class.java)
            .putExtra("game_id", gameId).putExtra("team_id", teamId).putExtra("is_home_team", true)
        // The first frame lays the ground's positions out before the answer comes, as on a device.
        val activity = app.server.holdingAnswers { Robolectric.buildActivity(FootballFormationActivity::class.java, intent).setup().get() }
        val name = activity.findViewById<EditText>(R.id.et_name)
        // The name field reading Plan A signals that the saved formation has loaded.
        waitUntil { name.text.toString() == "Plan A" }
        val list = activity.findViewById<RecyclerView>(R.id.rv_out_ground)
        shadowOf(Looper.getMainLooper()).idle()
        // Ann, saved as striker, stands on the pitch in her shirt number.
        val ground = activity.findViewById<FormationGroundView>(R.id.view_ground)
        // Only the occupied ST counts as on the ground; the empty GK at code 30 is not among the
        // in-ground positions.
        assertEquals(listOf("ST" to ann), ground.getInGroundPosition().map { it.positionName to it.teamUserId })
        assertEquals("7", ground.findViewWithTag<android.widget.TextView>("member_$ann").text.toString())
        // Scans every adapter position for the row named Ann; each position must be laid out, or
        // the !! fails.
        val annRow = (0 until list.adapter!!.itemCount).first { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_name)?.text == "Ann" }
        list.findViewHolderForAdapterPosition(annRow)!!.itemView.findViewById<android.view.View>(R.id.iv_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // first throws if the edit tap opened no UpdateNewTeamMemberDialog.
        val dialog = activity.supportFragmentManager.fragments.first { it is UpdateNewTeamMemberDialog } as UpdateNewTeamMemberDialog
        val num = dialog.requireView().findViewById<EditText>(R.id.et_num)

        // Bob wears 9: refused, the dialog stays open.
        num.setText("9")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        dialog.requireView().findViewById<android.view.View>(R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Still being added means the save was refused because the number is taken.
        assertTrue(dialog.isAdded)
        // Past the double-tap guard of the save button (it reads the wall clock).
        Thread.sleep(1600)
        num.setText("10")
        dialog.requireView().findViewById<android.view.View>(R.id.tv_save).performClick()
        // Polls the backend until Ann carries 10, since the dialog's save does not complete
        // synchronously.
        waitUntil { runBlocking { api.getTeamUserList(GetMemberListRequest(teamId)) }.data!!.any { it.userName == "Ann" && it.squadNumber == "10" } }

        name.setText("Plan B")
        activity.findViewById<android.view.View>(R.id.tv_finish).performClick()
        waitUntil { activity.isFinishing }
        val saved = runBlocking { api.getGameFormation(FootballFormationRequest(gameId = gameId, teamId = teamId)) }!!.data!!
        assertEquals("Plan B", saved.gameFormationTitle)
        // The backend lists every position of the formation.
        assertEquals((1..30).toList(), saved.gameFormationArrangement!!.map { it.positionCode })
        // Code 1 comes first and still holds Ann after the rename and the renumbering.
        assertEquals(ann, saved.gameFormationArrangement!!.first().teamUserId)
    }

    @Test
    fun playerLongPressedAndReleasedInPlaceStaysOffThePitch() {
        // One team with one member, so the off-pitch list has a single row.
        val (gameId, teamId) = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            val teamId = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Lions" }).data!!.teamId!!
            api.batchAddTeamUsers(BatchAddTeamUserRequest(teamId, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "7", userName = "Ann"))))
            api.saveGameV2(CreateMatchRequest(homeTeamId = teamId, gameTime = 0L, gameType = 1, permissionType = 0))!!.data.toString().toDouble().toLong() to teamId
        }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), FootballFormationActivity::class.java)
            .putExtra("game_id", gameId).putExtra("team_id", teamId).putExtra("is_home_team", true)
        val activity = app.server.holdingAnswers { Robolectric.buildActivity(FootballFormationActivity::class.java, intent).setup().get() }
        val list = activity.findViewById<RecyclerView>(R.id.rv_out_ground)
        // Waits for the member to load into the list before touching it.
        waitUntil { list.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        val ann = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Ann is held, then let go without moving.
        assertTrue(ann.performLongClick())
        // Down and up at the same point, (10, 10), with zero times, so the gesture ends without
        // movement.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // An empty list means the release placed nobody on the pitch.
        assertEquals(emptyList<Any>(), activity.findViewById<FormationGroundView>(R.id.view_ground).getInGroundPosition())
        // She can be picked up again.
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick())
    }
}
