/*
 * Exercises TrainDetailActivity on trainings saved through app.api.saveTrainGameV2, each test
 * parsing the returned id out of the untyped response data. The first test reaches the screen
 * through a MainContainerActivity and the route. It then calls endDialog twice: the right button
 * leaves the scoring state at 0, and the left one leads to a score dialog that ends the game. The
 * other tests start the activity by explicit intent with the id_key extra. They check the two-side
 * layout and how the video button reacts with and without loaded powers. clearScreens resets
 * ActivityStack and LiveRecordingJumpUtil.currentSetUpBean, state that outlives a single test.
 */
package com.callevex.trac.camera.activity.train.detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.imageutil.ActivityStack
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.camerabindlist.CameraBindListActivity
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.KnockoutRankConfirmScoreDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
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
 * A shooting training saved as the training form saves it, opened from its list entry (by its id,
 * as the list does): the detail shows its kind and remark; "think again" in the end dialog leaves
 * it running, ending it with 2 : 1 the backend holds it ended.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainDetailActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @After
    fun clearScreens() {
        // The first test initialises the stack and pushes screens onto it; clearing it keeps those
        // screens out of the next test.
        ActivityStack.getInstance().clear()
        // videoButtonOpensTheCameraList leaves a set-up bean here; resetting it keeps later tests
        // from seeing that team.
        LiveRecordingJumpUtil.currentSetUpBean = null
    }

    /**
     * Runs every task posted to the paused main looper, such as dialog fragment commits caused by
     * a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks btn_end, idles, and returns the first NormalDisplayDialog in the fragment manager, so
     * a second call depends on the first dialog having been dismissed by its button.
     */
    private fun endDialog(activity: TrainDetailActivity): NormalDisplayDialog {
        activity.findViewById<View>(R.id.btn_end).performClick()
        idle()
        return activity.supportFragmentManager.fragments.first { it is NormalDisplayDialog } as NormalDisplayDialog
    }

    @Test
    fun trainingIsShownAndEnded() {
        val gameId = runBlocking {
            // The id comes back untyped and may be parsed as a double, so it goes through text:
            // data 17.0 gives "17.0", then 17.0, then 17L.
            api.saveTrainGameV2(CreateTrainRequest(gameTime = 0L, trainingType = 0, remarks = "Left foot only"))!!
                .data.toString().toDouble().toLong()
        }
        // The stack gets the application and a main container is created before navigating, so the
        // detail screen opens with a main screen behind it.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        // The id travels in id_key, the same extra the other tests put on their explicit intents.
        RouteNavigator.navigate("/train/train_detail_activity", "id_key", gameId)
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(TrainDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val activity = controller.get()
        // The detail loads asynchronously; once the remark appears, the type label must equal
        // FormatUtils' name for type 0.
        waitUntil { activity.findViewById<TextView>(R.id.tv_remark).text.toString() == "Left foot only" }
        assertEquals(FormatUtils.getTrainTypeName(0), activity.findViewById<TextView>(R.id.tv_train_type).text.toString())

        endDialog(activity).getBinding().btnRight.performClick()
        idle()
        // The right button must leave the game running; the server still reports scoring state 0.
        assertEquals(0, runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!.scoringState)

        // Past the double-tap guard of the button (it reads the wall clock).
        Thread.sleep(1600)
        endDialog(activity).getBinding().btnLeft.performClick()
        idle()
        // The left button brings up the score dialog; both scores are typed as text before
        // btnEndGame sends them.
        val scores = activity.supportFragmentManager.fragments.first { it is KnockoutRankConfirmScoreDialog } as KnockoutRankConfirmScoreDialog
        scores.getBinding().edtHomeScore.setText("2")
        scores.getBinding().edtAwayScore.setText("1")
        scores.getBinding().btnEndGame.performClick()
        idle()
        // Ending is asynchronous, so the server is polled until scoring state 2 before the scores
        // are read.
        waitUntil { runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!.scoringState == 2 }
        val game = runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!
        assertEquals(2 to 1, game.homeScore to game.awayScore)
        // Destroys the activity through its lifecycle so it does not carry into the next test.
        controller.pause().stop().destroy()
    }

    /** A practice match between two groups has the two-side layout, with no score before it starts. */
    @Test
    fun practiceShowsItsGroupsWithoutScore() {
        val gameId = runBlocking {
            // Training type 3 with home and away group names, which the detail shows in the
            // two-side layout.
            api.saveTrainGameV2(CreateTrainRequest(gameTime = 0L, trainingType = 3, homeGroupName = "Reds", awayGroupName = "Blues"))!!
                .data.toString().toDouble().toLong()
        }
        // Opened directly by intent with id_key, with no route and no main screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), TrainDetailActivity::class.java).putExtra("id_key", gameId)
        val controller = Robolectric.buildActivity(TrainDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_home_team_name).text.toString() == "Reds" }
        // Before the match starts, both score views read "-".
        assertEquals(listOf("Blues", "-", "-"), listOf(R.id.tv_guest_team_name, R.id.tv_home_score, R.id.tv_guest_score)
            .map { activity.findViewById<TextView>(it).text.toString() })
        controller.pause().stop().destroy()
    }

    /**
     * A dribbling training of the team "Riverside BC" shows its organisation and team; with no camera
     * connected its video button asks the user to connect one: without the power to manage devices it
     * only says so, with it the camera list opens for this training.
     */
    @Test
    fun videoButtonOpensTheCameraList() {
        val (team, gameId) = runBlocking {
            // The organization, team and paid package come before the training, so the detail
            // saved after them shows this organization and team.
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            val team = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside BC"; gameSportType = 2 }).data!!
            app.paid()
            team to api.saveTrainGameV2(CreateTrainRequest(gameTime = 0L, trainingType = 1))!!.data.toString().toDouble().toLong()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), TrainDetailActivity::class.java).putExtra("id_key", gameId)
        val controller = Robolectric.buildActivity(TrainDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // The expected header fills the resource pattern with the organization name, then the team
        // name.
        val teamLine = activity.getString(R.string.common_pha_vertical_phb).format("Riverside", "Riverside BC")
        waitUntil { activity.findViewById<TextView>(R.id.tv_team_name).text.toString() == teamLine }
        val button = activity.findViewById<TextView>(R.id.btn_right)
        // With no camera connected, the right button carries the connect label.
        assertEquals(activity.getString(R.string.match_detail_video_connect), button.text.toString())

        button.performClick()
        // Without loaded powers, the click only raises a toast with the no-power text.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.match_detail_video_no_power) }

        // Loading this organization's and team's powers into UserPowersManager is what the second
        // click's different outcome depends on.
        runBlocking { UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(team.orgId, team.teamId)).data) }
        // Past the double-tap guard of the button (it reads the wall clock).
        Thread.sleep(1600)
        button.performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent targets CameraBindListActivity and carries this training's id; the
        // default 0 makes a missing extra fail the check.
        assertEquals(CameraBindListActivity::class.java.name, next.component!!.className)
        assertEquals(gameId, next.getLongExtra("websocket_game_id", 0))
        // The click also stores a set-up bean naming the team, which clearScreens resets
        // afterwards.
        assertEquals("Riverside BC", LiveRecordingJumpUtil.currentSetUpBean!!.teamName)
        controller.pause().stop().destroy()
    }
}
