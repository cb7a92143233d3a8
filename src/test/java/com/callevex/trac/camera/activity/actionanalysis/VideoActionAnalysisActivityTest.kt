/*
 * Opens the shooting analysis screen with a video id in long_key, the way the video list does. The
 * first test creates a training game and a video under it through app.api, waits for the measures
 * list to fill, expects four rows and a title, then goes menu, share and copy and compares the
 * clipboard with H5Urls.getAnalyzeVideoUrl for that id. The second opens an id that was never
 * created and expects a toast and an empty list.
 */
package com.callevex.trac.camera.activity.actionanalysis

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.H5Urls
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.ThirdShareDialog
import com.callevex.trac.camera.dialog.VideoActionAnalysisMenuDialog
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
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
import org.robolectric.shadows.ShadowToast

/**
 * The shooting analysis of a cloud video, opened as the video list opens it (the video's id):
 * the video is set up in the player under its title, with the four measures listed; its menu
 * shares the analysis page's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoActionAnalysisActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun open(videoId: Long): VideoActionAnalysisActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActionAnalysisActivity::class.java)
            .putExtra("long_key", videoId)
        return Robolectric.buildActivity(VideoActionAnalysisActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheVideoAndItsMeasures() {
        val videoId = runBlocking {
            // The game id comes back as an untyped number, so it is cast to Number and widened to
            // Long before the video is created under it.
            val gameId = (api.saveTrainGameV2(CreateTrainRequest(trainingType = 1))!!.data as Number).toLong()
            api.createVideo(GetVideoListByIdRequest(gameId)).data!!.toLong()
        }
        val activity = open(videoId)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_action_data)
        // The list fills asynchronously, so the test polls for a first row before checking for
        // exactly four.
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, rows.adapter!!.itemCount)
        assertTrue(activity.findViewById<TextView>(R.id.tv_video_title).text.isNotEmpty())

        // The menu's share copies the link to the analysis page.
        activity.findViewById<View>(R.id.iv_more_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if more than one menu dialog is open.
        activity.supportFragmentManager.fragments.filterIsInstance<VideoActionAnalysisMenuDialog>().single().requireView().findViewById<View>(R.id.tv_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ThirdShareDialog>().single().requireView().findViewById<View>(R.id.tv_copy_share).performClick()
        // Copying writes a text clip; its first item holds the link.
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(H5Urls.getAnalyzeVideoUrl(videoId), clip.toString())
    }

    @Test
    fun aVideoThatIsGoneListsNothing() {
        // 987654 is an id this test never created, so loading it fails.
        val activity = open(987654L)
        // The toast marks that the failed load has finished; only then is the row count read.
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_action_data).adapter!!.itemCount)
    }
}
