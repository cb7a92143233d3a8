package com.callevex.trac.camera.activity.cloudvideo.analysis

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.fingerTap
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.cloudvideo.analysis.fragment.VideoAnalysisChooseEventFragment
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.dialog.ChooseVideoEventMultipleV2Dialog
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.shuyu.gsyvideoplayer.GSYVideoManager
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
 * A match video opened for analysis as the detail page opens it (its info bean): the game's
 * events are listed on the seek bar, and choosing an event type leaves only those events to play,
 * one after the other; a further filter no event meets leaves none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudVideoAnalysisActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /** Ticks the group at [row] (its header's tick) in the chooser the [chooseView] opens, and confirms. */
    private fun choose(fragment: VideoAnalysisChooseEventFragment, chooseView: Int, row: Int) {
        fragment.requireView().findViewById<View>(chooseView).performClick()
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag(ChooseVideoEventMultipleV2Dialog.TAG)
            as ChooseVideoEventMultipleV2Dialog
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_sport)
        fingerTap(rows.layoutManager!!.findViewByPosition(row)!!.findViewById(R.id.iv_choose))
        fingerTap(dialog.requireView().findViewById(R.id.btn_ok))
    }

    @Test
    fun listsTheEventsAndFiltersThemByType() {
        val video = runBlocking {
            val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            val team = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside A"; gameSportType = 2 }).data!!
            val gameId = (api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, gamePlace = "North Park"))!!.data as Number).toLong()
            suspend fun event(kind: Int, name: String, quarter: Int, start: Long) = api.addGameEvent(ActionEventBean(
                gameId = gameId, teamId = team.teamId, secondLevel = kind, eventName = name, quarter = quarter,
                gameEventStartTime = start, gameEventEndTime = start + 4000, shootType = if (kind == 3) 1 else null))
            event(3, "Three-pointer", 1, 10000)
            event(7, "Rebound", 1, 25000)
            event(3, "Three-pointer", 1, 40000)
            event(7, "Rebound", 2, 70000)
            val videoId = api.createVideo(GetVideoListByIdRequest(gameId)).data!!.toLong()
            api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudVideoAnalysisActivity::class.java)
            .putExtra("video_info_bean", video)
        val activity = Robolectric.buildActivity(CloudVideoAnalysisActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[CloudVideoAnalysisViewModel::class.java]
        waitUntil { viewModel.eventDataLiveData.value != null }
        assertEquals(listOf(10000L, 25000L, 40000L, 70000L), viewModel.timeDataList)

        // Shots only: the two three-pointers are left to play, the chosen type is shown.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VideoAnalysisChooseEventFragment>().first()
        choose(fragment, R.id.choose_view_shoot, 0)
        assertEquals(listOf(10000L, 40000L), viewModel.timeDataList)
        assertEquals(listOf("Three-pointer"), viewModel.chooseShootBeanList!!.map { it.name })
        // The player starts at the first shot; the section buttons jump from shot to shot.
        val player = GSYVideoManager.instance()
        idle()
        assertEquals(10000L, player.currentPosition)
        activity.findViewById<View>(R.id.iv_next_section).performClick()
        assertEquals(40000L, player.currentPosition)
        activity.findViewById<View>(R.id.iv_back_section).performClick()
        assertEquals(10000L, player.currentPosition)

        // Three-pointers of the second quarter: there are none, so no event is left.
        choose(fragment, R.id.choose_view_section, 1)
        assertEquals(emptyList<Long>(), viewModel.timeDataList)
        assertTrue(viewModel.eventDataLiveData.value!!.none { it.isEligibleEvent })
    }
}
