package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Professional basketball scoring of a game under way: a shot tapped before any player is picked is
 * not recorded; Ann's made two-pointer is saved on the backend and shown as 2 : 0; deleting a shot
 * removes it there and never takes a score below 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraBasketBallScoringProfessionActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private var gameId = 0L
    private var screen: ActivityController<CameraBasketBallScoringProfessionActivity>? = null

    // The screen and its player view stay on EventBus until destroyed.
    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun events() = runBlocking { api.listGameEvents(MatchInfoRequest(gameId)) }!!.data!!

    /** A started game of Hawks (Ann, #10) and Owls, its first quarter running, opened as the score screen opens it. */
    private fun openScoring(vararg before: ActionEventBean): CameraBasketBallScoringProfessionActivity {
        gameId = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name }).data!!.teamId!!
            val home = team("Hawks")
            api.batchAddTeamUsers(BatchAddTeamUserRequest(home, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "10", userName = "Ann"))))
            val id = api.saveGameV2(CreateMatchRequest(homeTeamId = home, awayTeamId = team("Owls"), gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
            api.startGame(GameStartRequest(id, 3))
            before.forEach { api.addGameEvent(it.apply { gameId = id; teamId = home }) }
            id
        }
        // The line-up left every player on court.
        val setUp = runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.apply {
            isQuarterStart = true
            tempTeamUserInfos?.forEach { it.isPreSelected = 1; it.isGoUp = true }
        }
        // What LiveRecordingJumpUtil.navigateToPregameSetUp hands to the route it picks.
        LiveRecordingJumpUtil.translateTempListHomeAwayList(setUp)
        assertEquals("/camera/camera_live_scoring_profession_activity",
            LiveRecordingJumpUtil.getRecordActivityRoute(setUp.scoringModelType, setUp.gameSportType))
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraBasketBallScoringProfessionActivity::class.java)
            .putExtra("live_pregame_setup_info", setUp)
        screen = Robolectric.buildActivity(CameraBasketBallScoringProfessionActivity::class.java, intent).setup()
        return screen!!.get().also { idle() }
    }

    @Test
    fun madeTwoPointerOfAPlayerIsSaved() {
        val activity = openScoring()
        val shots = activity.findViewById<RecyclerView>(R.id.rv_shoot_event)

        // No player picked yet: a made three-pointer (third in the grid) goes nowhere.
        shots.getChildAt(2).performClick()
        idle()
        assertTrue(events().isEmpty())

        activity.findViewById<View>(R.id.choose_team_num_left).withText("10")!!.performClick()
        shots.getChildAt(0).performClick()
        waitUntil { idle(); activity.findViewById<TextView>(R.id.tv_home_score).text.toString() == "2" }
        val shot = events().single()
        assertEquals(10102, shot.thirdLevel)
        assertEquals("Ann", shot.userName)
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_away_score).text.toString())
    }

    @Test
    fun deletingTheLastShotRemovesItAndTheScoreStaysAtZero() {
        // A two-pointer saved while the shown score is still 0 : 0.
        val activity = openScoring(ActionEventBean(topLevel = 1, secondLevel = 101, thirdLevel = 10102, result = "1", quarter = 1))
        activity.findViewById<View>(R.id.iv_delete_event).performClick()
        waitUntil { idle(); events().isEmpty() }
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_home_score).text.toString())
    }
}
