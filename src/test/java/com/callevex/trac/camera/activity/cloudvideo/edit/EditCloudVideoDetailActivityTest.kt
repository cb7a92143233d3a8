/*
 * Drives the edit screen for one cloud video under Robolectric: each test creates a training game
 * and a video through app.api and fetches that video's bean. It opens EditCloudVideoDetailActivity
 * with the bean under the "video_info_bean" extra, acts on the views, then rereads the video from
 * the api. The test object itself subscribes to EventBus before the screen is built and
 * unsubscribes at the end, so changes holds only the CloudVideoContentChangeEvent values posted
 * while that screen acted. Saving must end with the activity finishing, the new title and
 * description stored and one event built with false. Deleting must end with the lookup no longer
 * succeeding and one event built with true.
 */
package com.callevex.trac.camera.activity.cloudvideo.edit

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import app.event.CloudVideoContentChangeEvent
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.common.view.NormalTitleView
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import java.time.Duration

/**
 * The recorder of a training video renames it and describes it on the edit page; the cloud keeps
 * the new title and the pages showing the video are told to reload it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCloudVideoDetailActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so app.api is read again on each access rather than kept from construction.
     */
    private val api get() = app.api

    /**
     * Filled by onChange on whatever thread posts the event; each test compares the whole list, so
     * a missing, stray or repeated post fails it.
     */
    private val changes = ArrayList<CloudVideoContentChangeEvent>()

    @Subscribe
    fun onChange(event: CloudVideoContentChangeEvent) {
        changes.add(event)
    }

    /**
     * Creates a training game of type 1, attaches a video to it and returns the bean the api
     * reports for that video, so the screen starts from stored values.
     */
    private fun recordedVideo(): CloudVideoInfoBean = runBlocking {
        // The game id arrives untyped and is narrowed with toLong; a value of 12.0, for example,
        // becomes 12.
        val gameId = (api.saveTrainGameV2(CreateTrainRequest(trainingType = 1))!!.data as Number).toLong()
        val videoId = api.createVideo(GetVideoListByIdRequest(gameId)).data!!.toLong()
        api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!
    }

    @Test
    fun savesTheNewTitleAndDescription() {
        val video = recordedVideo()
        // Registered before the activity exists so an event posted during the save is not missed.
        EventBus.getDefault().register(this)
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCloudVideoDetailActivity::class.java)
            .putExtra("video_info_bean", video)
        val activity = Robolectric.buildActivity(EditCloudVideoDetailActivity::class.java, intent).setup().get()
        // Title and description share one input layout, so the EditText is found inside the
        // wrapper with the given id.
        fun input(id: Int) = activity.findViewById<android.view.View>(id).findViewById<EditText>(R.id.edt_content)
        val save = activity.findViewById<android.view.View>(R.id.btn_upload)
        // The title field is prefilled from the passed bean.
        assertEquals(video.videoTitle, input(R.id.input_video_title).text.toString())

        // A cleared title cannot be saved.
        input(R.id.input_video_title).setText("")
        assertFalse(save.isEnabled)
        input(R.id.input_video_title).setText("Tuesday drills")
        input(R.id.input_video_desc).setText("Passing under pressure")
        assertTrue(save.isEnabled)
        save.performClick()
        // The api is queried only after the screen finishes, which the test takes as the save
        // having returned.
        waitUntil { activity.isFinishing }

        val saved = runBlocking { api.getVideoInfo(GetVideoInfoRequest(video.videoId)).data!! }
        assertEquals("Tuesday drills", saved.videoTitle)
        assertEquals("Passing under pressure", saved.videoDescribe)
        // This test expects the event built with false; the delete test expects the one built with
        // true.
        assertEquals(listOf(CloudVideoContentChangeEvent(false)), changes)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun deletesTheVideoAfterTheWait() {
        val video = recordedVideo()
        EventBus.getDefault().register(this)
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCloudVideoDetailActivity::class.java)
            .putExtra("video_info_bean", video)
        val activity = Robolectric.buildActivity(EditCloudVideoDetailActivity::class.java, intent).setup().get()
        // The title bar's "delete" item.
        val right = activity.findViewById<NormalTitleView>(R.id.title_view).rightTitleView
        (right.text as Spanned).getSpans(0, right.text.length, ClickableSpan::class.java).single().onClick(right)
        // Runs the queued main-thread work so the dialog opened by the span is committed and can
        // be found.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if no NormalDisplayDialog, or more than one, is attached.
        val dialog = activity.supportFragmentManager.fragments.single { it is NormalDisplayDialog } as NormalDisplayDialog
        val delete = dialog.getBinding().btnLeft
        // Deleting is offered only after a few seconds.
        assertFalse(delete.isEnabled)
        // Moves the looper clock six seconds ahead without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(delete.isEnabled)
        delete.performClick()
        waitUntil { activity.isFinishing }

        val left = runBlocking { api.getVideoInfo(GetVideoInfoRequest(video.videoId)) }
        // success may be null, so comparing with true treats both null and false as the video
        // being gone.
        assertFalse(left.success == true)
        assertEquals(listOf(CloudVideoContentChangeEvent(true)), changes)
        EventBus.getDefault().unregister(this)
    }
}
