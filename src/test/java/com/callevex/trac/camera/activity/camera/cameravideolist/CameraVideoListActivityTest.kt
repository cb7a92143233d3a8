/*
 * Robolectric tests of the camera video list seed videos on the connected camera, each with a team
 * id, a team name and a sort value. Each test sets the current team in UserManager, opens the list
 * and waits until the adapter has filled from the camera's reply. deleteTheFirstVideo drives the
 * shared delete flow, and its beforeConfirm hook lets a test change the camera between the
 * count-down and the confirm tap. The last test lays the list out so the match header of each row
 * can be read.
 */
package com.callevex.trac.camera.activity.camera.cameravideolist

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.common.base.dialog.LoadingDialog
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.bean.camera.CameraExtraInfoBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.websocket.ConnectedCamera
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The team's videos on the connected camera (stand-in) are listed, oldest match day first, and one
 * is deleted from the camera after the confirm dialog's count-down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class CameraVideoListActivityTest {

    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    /**
     * It idles the main looper and moves its clock on by the given seconds; 6 outlasts the delete
     * dialog's count-down.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Ticks the first row in edit mode, taps delete and confirms once the dialog's button unlocks; [beforeConfirm] runs first. */
    private fun deleteTheFirstVideo(activity: CameraVideoListActivity, list: RecyclerView, beforeConfirm: () -> Unit = {}) {
        // The title bar's right view puts the list into edit mode, where each row has a chb_choose
        // checkbox.
        activity.getTitleView()!!.rightTitleView.performClick()
        idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.chb_choose).performClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        idle()
        // single() fails unless the delete tap opened exactly one NormalDisplayDialog.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single()
        // The button's state is not checked here; idling 6 s ensures the count-down is over before
        // the confirm tap.
        idle(6)
        beforeConfirm()
        // The dialog's btn_left is the confirm button in this flow.
        dialog.view!!.findViewById<View>(R.id.btn_left).performClick()
    }

    /**
     * Of three videos, the list holds only the two of the current team, with Friendly (1_000)
     * before Cup match (2_000). Deleting the first row removes Friendly on the camera and leaves
     * the other team's video in place.
     */
    @Test
    fun listsTheTeamsVideosAndDeletesOne() {
        val team = runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            UserManager.setOrgInfoDto(org)
            app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside U12"; gameSportType = 2 }).data!!
        }
        UserManager.setTeamInfoDto(team)
        camera.device.addVideo("Cup match", team.teamId, team.teamName, 2_000L)
        camera.device.addVideo("Friendly", team.teamId, team.teamName, 1_000L)
        // teamId + 1 gives a team other than the current one, so this video must stay out of the
        // list.
        camera.device.addVideo("Other club's game", team.teamId + 1, "Other team", 3_000L)
        camera.connect()

        val activity = Robolectric.buildActivity(CameraVideoListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_camera_video)
        val adapter = list.adapter as CameraVideoListAdapter
        waitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Friendly", "Cup match"), adapter.data.map { it.videoTitle })

        deleteTheFirstVideo(activity, list)

        // The list drops Friendly only after the camera has answered the delete.
        waitUntil { adapter.data.map { it.videoTitle } == listOf("Cup match") }
        assertEquals(listOf("Cup match", "Other club's game"), camera.device.videos.map { it.get("videoTitle").asString })
    }

    /**
     * Friendly disappears from the camera after the dialog opens but before the confirm tap. The
     * list still ends up reloaded to Cup match alone, with no loading dialog left attached.
     */
    @Test
    fun aVideoGoneFromTheCameraBeforeItsDeleteLeavesTheListRefreshed() {
        // A local TeamBean is enough here, since no API call touches this team.
        val team = TeamBean(1L, "Hawks")
        UserManager.setTeamInfoDto(team)
        camera.device.addVideo("Cup match", team.teamId, team.teamName, 2_000L)
        camera.device.addVideo("Friendly", team.teamId, team.teamName, 1_000L)
        camera.connect()

        val activity = Robolectric.buildActivity(CameraVideoListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_camera_video)
        val adapter = list.adapter as CameraVideoListAdapter
        waitUntil { adapter.data.size == 2 }
        deleteTheFirstVideo(activity, list) {
            // Meanwhile the video was deleted on the camera from another phone: the camera refuses.
            camera.device.videos.removeIf { it.get("videoTitle").asString == "Friendly" }
        }

        waitUntil { adapter.data.map { it.videoTitle } == listOf("Cup match") }
        // Any LoadingDialog shown for the refused delete must no longer be added.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingDialog && it.isAdded })
    }

    /**
     * Only the video whose extraInfo carries a match id shows the tv_game_info header.
     */
    @Test
    fun aVideoWithoutAMatchGetsNoMatchHeader() {
        // app.match() is destructured into a match id and the id of its home team.
        val (gameId, home) = runBlocking { app.match() }
        UserManager.setTeamInfoDto(TeamBean(home, "Hawks"))
        camera.device.addVideo("Match", home, "Hawks", 1_000L)
            .addProperty("extraInfo", JsonUtils.toJson(CameraExtraInfoBean().apply { this.gameId = gameId }))
        // Kickabout has no extraInfo and the larger sort value (2_000 against 1_000), so it lands
        // at position 1.
        camera.device.addVideo("Kickabout", home, "Hawks", 2_000L)
        camera.connect()

        val activity = Robolectric.buildActivity(CameraVideoListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_camera_video)
        waitUntil { (list.adapter as CameraVideoListAdapter).data.size == 2 }
        // The list is measured and laid out by hand so positions 0 and 1 have view holders to
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        fun header(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.tv_game_info).visibility
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(header(0), header(1)))
    }
}
