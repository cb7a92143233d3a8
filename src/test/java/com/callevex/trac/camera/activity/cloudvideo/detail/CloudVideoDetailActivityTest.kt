/*
 * Each test builds one video with teamMatchVideo(): an organisation, a team, a match and its
 * recording. It opens CloudVideoDetailActivity with the video's id in "id_key". The page loads
 * asynchronously, so the tests poll views with waitUntil before acting, then check both the screen
 * and the backend through api. UserPowersManager, AppConfigManager, VideoDownloadManager and the
 * Room database are process-wide, so the tests fill them as the app would and remove the download
 * they create. Three of the tests destroy their controller at the end so the page's work stops.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.download.VideoDownloadManager
import app.settings.H5Urls
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.adapter.CloudVideoRemarkListAdapter
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.databinding.CloudVideoFirstRemarkItemBinding
import com.callevex.trac.camera.dialog.CloudVideoMenuDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.ThirdShareDialog
import com.callevex.trac.camera.http.request.CloudVideoRemarkListRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.SaveVideoRemarkRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.room.MyDataBase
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A team's cloud video opened from a list by its id: the page shows it, the user collects it and
 * remarks on it (the cloud keeps both), shares its link and downloads it from the menu (dated with
 * its match's day); a match video with score events offers its analysis.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudVideoDetailActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * This fixed millisecond timestamp is sent as the match's gameTime and later expected
     * unchanged as the download's matchDate.
     */
    private val matchDay = 1_700_000_000_000L
    /**
     * This is a getter, so app.api is read on each use rather than captured when the test class is
     * built.
     */
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A match of the user's own team with its recording; the team's powers as the team tab loads them. */
    private fun teamMatchVideo(): Long = runBlocking {
        // The calls run in order because each one needs the id the previous one returned.
        val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
        val team = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside A"; gameSportType = 2 }).data!!
        // The team's powers are stored in the shared UserPowersManager before any screen opens,
        // since the tests never load the team tab that would store them.
        UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, team.teamId)).data)
        // The response's data is cast to Number before toLong(), so either an integral or a
        // floating form of the id works.
        val gameId = (api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, gamePlace = "North Park", gameTime = matchDay))!!.data as Number).toLong()
        api.createVideo(GetVideoListByIdRequest(gameId)).data!!.toLong()
    }

    @Test
    fun collectsAndRemarksOnTheVideo() {
        val videoId = teamMatchVideo()
        // The title is fetched up front so that seeing it in tv_video_title can serve as the sign
        // that the page has loaded.
        val title = runBlocking { api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!.videoTitle }
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudVideoDetailActivity::class.java).putExtra("id_key", videoId)
        val activity = Robolectric.buildActivity(CloudVideoDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_video_title).text.toString() == title }

        // Collect: the star turns on and the cloud keeps it.
        val star = activity.findViewById<View>(R.id.iv_favorite_state)
        star.performClick()
        // The star's view tag holds the collected state; the tag, not the image, is polled.
        waitUntil { star.tag == true }
        // collectionState 1 on the backend confirms the tap was saved, not only shown.
        assertEquals(1, runBlocking { api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!.collectionState })

        // The remark tab: a blank remark is refused, a written one is kept and listed.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // Idling lets the ViewPager build the remark tab before its bottom bar is clicked.
        idle()
        activity.findViewById<View>(R.id.ll_bottom).performClick()
        idle()
        // The remark sheet is the most recently shown dialog.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_remark_content).setText("   ")
        sheet.findViewById<View>(R.id.tv_remark).performClick()
        // A text of only spaces is refused with a toast; the count is checked rather than the
        // wording.
        assertTrue(ShadowToast.shownToastCount() > 0)
        sheet.findViewById<EditText>(R.id.et_remark_content).setText("Good spacing on the left")
        sheet.findViewById<View>(R.id.tv_remark).performClick()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.expand_list_view)
        // The adapter is polled until the remark comes back from the save and is listed.
        waitUntil { (list.adapter as CloudVideoRemarkListAdapter).data.size == 1 }
        assertEquals("Good spacing on the left",
            runBlocking { api.getVideoComment(CloudVideoRemarkListRequest(videoId)).data!!.single().content })
    }

    @Test
    fun aMatchVideoWithScoreEventsOffersItsAnalysis() {
        val videoId = teamMatchVideo()
        runBlocking {
            val gameId = api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!.gameId
            // This event has secondLevel 3 and is added on the video's own game, looked up through
            // its info, so the page has a score event to find.
            api.addGameEvent(ActionEventBean(gameId = gameId, secondLevel = 3, eventName = "Three-pointer"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudVideoDetailActivity::class.java).putExtra("id_key", videoId)
        val controller = Robolectric.buildActivity(CloudVideoDetailActivity::class.java, intent).setup()
        val analysis = controller.get().findViewById<View>(R.id.tv_analysis_video)
        // The analysis button starts hidden and is polled until the page shows it.
        waitUntil { analysis.visibility == View.VISIBLE }
        controller.pause().stop().destroy()
    }

    @Test
    fun remarkDeletedWithItsRepliesAfterThinkingAgain() {
        val videoId = teamMatchVideo()
        runBlocking {
            // The first remark's id is kept to hang the reply on.
            val remark = api.saveVideoComment(SaveVideoRemarkRequest(videoId, content = "Watch the rebound")).data!!.videoCommentId
            // The reply passes the remark's id in both id positions after the video id.
            api.saveVideoComment(SaveVideoRemarkRequest(videoId, remark, remark, "Agreed"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudVideoDetailActivity::class.java).putExtra("id_key", videoId)
        val controller = Robolectric.buildActivity(CloudVideoDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.expand_list_view)
        val remarks = list.adapter as CloudVideoRemarkListAdapter
        waitUntil { remarks.data.size == 1 }
        // The reply is nested under the single top-level remark's secondaryComments rather than
        // listed as a remark of its own.
        assertEquals(listOf("Agreed"), remarks.data.single().secondaryComments!!.map { it.content })
        fun delete(sure: Boolean) {
            // RecyclerView only creates row holders when it lays out, so an exact 1080×1920
            // measure and layout are forced before a holder is looked up; without them
            // findViewHolderForAdapterPosition(0) would be null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The remark's own delete, not one of its replies'.
            CloudVideoFirstRemarkItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).tvDelete.performClick()
            idle()
            // last() picks the dialog just opened, since the one from the declined attempt may
            // still be in the fragment manager; btnRight confirms the delete and btnLeft declines
            // it.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().getBinding()
            (if (sure) dialog.btnRight else dialog.btnLeft).performClick()
        }
        // "Don't delete": the remark stays.
        delete(false)
        idle()
        // After the decline, the list still holds the remark.
        assertEquals(1, remarks.data.size)
        delete(true)
        // The empty-state view appears once the list has emptied, which shows the delete has been
        // applied.
        waitUntil { activity.findViewById<View>(R.id.tv_no_remark).visibility == View.VISIBLE }
        // The backend returns no remarks for the video after the delete.
        assertTrue(runBlocking { api.getVideoComment(CloudVideoRemarkListRequest(videoId)).data!!.isEmpty() })
        controller.pause().stop().destroy()
    }

    @Test
    fun menuSharesTheLinkAndDownloadsTheVideo() {
        // The app's config as its start fetches it: the share link points into its H5 root.
        AppConfigManager.saveAppConfigBean(runBlocking { api.getSysConfig(BaseCommonRequest()) }.data!!)
        val videoId = teamMatchVideo()
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudVideoDetailActivity::class.java).putExtra("id_key", videoId)
        val controller = Robolectric.buildActivity(CloudVideoDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        // A non-null tag on the star means the video's info has loaded, so the menu and details
        // can be used.
        waitUntil { activity.findViewById<View>(R.id.iv_favorite_state).tag != null }
        // The details tab tells where the match was played.
        assertTrue(activity.findViewById<TextView>(R.id.tv_match_left_info).text.contains("North Park"))
        // Each call opens the menu again and clicks one of its items in the newest
        // CloudVideoMenuDialog, idling so the item's dialog or work is started.
        fun menu(item: Int) {
            activity.findViewById<View>(R.id.iv_more_menu).performClick()
            idle()
            activity.supportFragmentManager.fragments.filterIsInstance<CloudVideoMenuDialog>().last().requireView().findViewById<View>(item).performClick()
            idle()
        }
        // Share: the link to the video's page is copied.
        menu(R.id.tv_share)
        // Copy is reached through the share dialog, of which exactly one must be open.
        activity.supportFragmentManager.fragments.filterIsInstance<ThirdShareDialog>().single().requireView().findViewById<View>(R.id.tv_copy_share).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The copied text must equal H5Urls' video link for this id.
        assertEquals(H5Urls.getCloudVideoUrl(videoId), link)
        // The link must also start with the saved config's h5RootUrl, so it comes from the config
        // stored above; the link is the message if this fails.
        assertTrue(link, link.startsWith(AppConfigManager.appConfigBean!!.h5RootUrl + "cloudVideo.html?videoId="))

        // Download: the video's file is stored on the phone; asking again only says so.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000) // a phone with room
        Thread.sleep(1600) // the menu button takes one tap per 1.5 s
        menu(R.id.tv_download)
        // The download manager is polled until it reports status -3 for this video; the stored
        // record is only read after that.
        waitUntil { VideoDownloadManager.getDownloadStatus(videoId) == -3 }
        val download = MyDataBase.getDatabase(activity).getVideoDownloadDao().findById(videoId)!!
        // The expected file holds exactly 1024 bytes.
        assertEquals(1024L, File(download.localFilePath!!).length())
        // The download manager dates it with the match's day.
        assertEquals(matchDay, download.matchDate)
        // The pause again waits out the menu button's window, so the second download tap is not
        // dropped.
        Thread.sleep(1600)
        menu(R.id.tv_download)
        // A second download of a stored video shows the already-downloaded toast instead of
        // starting again.
        assertEquals(activity.getString(R.string.cloud_video_have_downloaded_please_mine_look), ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
        VideoDownloadManager.deleteDownload(videoId) // the downloads database outlives the test
    }
}
