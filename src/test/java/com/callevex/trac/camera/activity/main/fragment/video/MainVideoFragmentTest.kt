package com.callevex.trac.camera.activity.main.fragment.video

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callevex.common.base.activity.BaseActivity
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.cameravideolist.CameraVideoListActivity
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.main.fragment.video.fragment.CloudVideoFragment
import com.callevex.trac.camera.activity.match.detail.video.MatchCameraVideoAdapter
import com.callevex.trac.camera.databinding.TitleBarBinding
import com.callevex.trac.camera.dialog.FilterDialogTaps
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.UpdateVideoInfoRequest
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

/** A bare screen on the app's base activity, holding one tab as the main screen's pager does. */
class VideoTabHostActivity : BaseActivity<TitleBarBinding>() {
    override fun isTitleBarEnabled() = false
    override fun initView() {}
    override fun initData() {}
}

/**
 * The video tab of the main screen for a signed-in member of a team: the cloud videos of its
 * matches and trainings come from the backend stand-in, and a time range without videos says so; the
 * connected camera's videos are listed again when pulled or when a title is saved on the camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class MainVideoFragmentTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Every fragment the activity holds, children included. */
    private fun FragmentActivity.allFragments(): List<Fragment> {
        fun walk(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk(supportFragmentManager.fragments)
    }

    @Test
    fun listsTheMatchAndTrainingVideosAndSaysWhenARangeHasNone() {
        runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            suspend fun team(name: String) = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 }).data!!
            val team = team("Riverside A")
            val training = api.saveTrainGameV2(CreateTrainRequest(gameTime = System.currentTimeMillis(), trainingType = 0,
                homeGroupName = "Reds", awayGroupName = "Blues"))!!.data.toString().toDouble().toLong()
            api.createVideo(GetVideoListByIdRequest(training))
            // A dribbling and passing training, its video made a moment later.
            Thread.sleep(10)
            api.createVideo(GetVideoListByIdRequest(api.saveTrainGameV2(CreateTrainRequest(gameTime = System.currentTimeMillis(), trainingType = 1,
                homeGroupName = "Greens", awayGroupName = "Golds"))!!.data.toString().toDouble().toLong()))
            val match = api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, awayTeamId = team("Riverside B").teamId,
                gameTime = System.currentTimeMillis(), gameType = 1, permissionType = 0))!!.data.toString().toDouble().toLong()
            api.createVideo(GetVideoListByIdRequest(match))
            UserManager.saveUserInfo(api.getUserInfo(SelectUseridRequest()).data!!)
            UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, team.teamId)).data)
        }
        val activity = Robolectric.buildActivity(VideoTabHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MainVideoFragment()).commitNow()
        idle()

        // The tab opens on the matches' videos.
        val matches = activity.allFragments().filterIsInstance<CloudVideoFragment>()
            .first { it.arguments?.get("is_train_type") == false }
        waitUntil { matches.isResumed && matches.cloudVideoAdapter.data.isNotEmpty() }
        assertEquals(listOf("Riverside A vs Riverside B"), matches.cloudVideoAdapter.data.map { it.videoTitle })

        // The user picks the trainings' videos.
        activity.findViewById<View>(R.id.rbt_train).performClick()
        idle()
        val trainings = activity.allFragments().filterIsInstance<CloudVideoFragment>()
            .first { it.arguments?.getBoolean("is_train_type") == true }
        fun titles() = trainings.cloudVideoAdapter.data.map { it.videoTitle }
        waitUntil { trainings.isResumed && titles().size == 2 }
        assertEquals(listOf("Greens vs Golds", "Reds vs Blues"), titles())

        // The filter, opened and worked by taps: old to new, then shooting trainings only.
        val manager = trainings.childFragmentManager
        fun filter() = FilterDialogTaps.open(trainings.requireView().findViewById(R.id.tv_sort_condition), manager)
        filter().let { FilterDialogTaps.sort(it, manager, oldToNew = true); FilterDialogTaps.finish(it) }
        waitUntil { titles() == listOf("Reds vs Blues", "Greens vs Golds") }
        filter().let { FilterDialogTaps.type(it, manager, row = 1); FilterDialogTaps.finish(it) }
        waitUntil { titles() == listOf("Reds vs Blues") }

        // A range in the coming year holds no video yet: the list empties and says so.
        filter().let { FilterDialogTaps.range(it, manager, yearsAhead = 1); FilterDialogTaps.finish(it) }
        waitUntil { trainings.cloudVideoAdapter.data.isEmpty() }
        val empty = trainings.requireView().findViewById<TextView>(R.id.tv_no_cloud_video)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(activity.getString(R.string.the_time_no_find_video_display), empty.text.toString())
    }

    @Test
    fun theConnectedCameraListsTheTeamsNewestVideosAgainWhenPulled() {
        val team = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside U12"; gameSportType = 2 }).data!!
        }
        listOf("Friendly" to 1_000L, "Cup match" to 2_000L, "Final" to 3_000L).forEach { (title, date) -> camera.device.addVideo(title, team.teamId, team.teamName, date) }
        camera.device.addVideo("Other club's game", team.teamId!! + 1, "Other team", 4_000L)
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        val activity = main.get()
        activity.findViewById<RadioButton>(R.id.rb_live).performClick()
        // The team tab's first load makes the user's team the current one.
        waitUntil { UserManager.getCurrentTeam()?.teamId == team.teamId }
        camera.connect()
        // The camera's registration lists its videos; a pull lists them again.
        val local = activity.findViewById<RecyclerView>(R.id.rv_camera_video).adapter as MatchCameraVideoAdapter
        waitUntil { local.data.isNotEmpty() }
        assertEquals(listOf("Final", "Cup match"), local.data.map { it.videoTitle })
        val replay = camera.device.addVideo("Replay", team.teamId, team.teamName, 5_000L).get("id").asLong

        // The user pulls the tab down (the layout's refresh listener, as the gesture ends).
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(activity.findViewById(R.id.refresh_layout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { local.data.firstOrNull()?.videoTitle == "Replay" }
        assertEquals(listOf("Replay", "Final"), local.data.map { it.videoTitle })
        // A title saved on the camera, as the screen at a recording's end saves it, shows here too.
        WebSocketManager.sendMessage(UpdateVideoInfoRequest().apply { id = replay; videoTitle = "Replay of the cup" }.tDataEncryptToJsonString())
        waitUntil { local.data.firstOrNull()?.videoTitle == "Replay of the cup" }

        activity.findViewById<View>(R.id.ll_camera_video_all).performClick()
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { screens.peekNextStartedActivity() != null }
        assertEquals(CameraVideoListActivity::class.java.name, screens.nextStartedActivity.component!!.className)
        main.destroy()
    }
}
