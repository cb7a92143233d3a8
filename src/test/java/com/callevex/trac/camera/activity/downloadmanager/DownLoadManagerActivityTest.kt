/*
 * Runs the download path end to end without signing in. MockWebServer serves a 4096-byte body, and
 * VideoDownloadManager.startDownload writes it to a local file and a Room row.
 * DownLoadManagerActivity then lists that row, marks it read and deletes it. The test polls the
 * DAO, not the screen, for download progress and deletion, and checks the file on disk at both
 * ends. Main-looper time is advanced with idle, while the delete button's tap spacing needs a real
 * sleep.
 */
package com.callevex.trac.camera.activity.downloadmanager

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.VideoDownloadManager
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.downloadmanager.adapter.DownloadVideoAdapter
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.room.MyDataBase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * A cloud video is downloaded (from a loopback file server), then listed among the finished
 * downloads with its match's date and deleted from the download manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownLoadManagerActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    /**
     * As a JUnit rule the server starts before the test and shuts down after it.
     */
    @get:Rule
    val files = MockWebServer()

    /**
     * Resolved on each access from the database bound to the Robolectric application.
     */
    private val dao get() = MyDataBase.getDatabase(RuntimeEnvironment.getApplication()).getVideoDownloadDao()

    /**
     * With the default of zero only tasks already due run; a positive value also moves the looper
     * clock forward.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Takes the newest attached NormalDisplayDialog, since one dismissed earlier may still be
     * listed; last throws if none is added.
     */
    private fun DownLoadManagerActivity.confirmDialog(): View =
        supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last { it.isAdded }.view!!

    @Test
    fun downloadedVideoIsListedThenDeleted() {
        // Bytes 0 to 255 repeated 16 times, as toByte wraps each index; only the length is checked
        // later.
        files.enqueue(MockResponse().setBody(Buffer().write(ByteArray(4096) { it.toByte() })))
        val url = files.url("/v/4107.mp4").toString()
        VideoDownloadManager.startDownload(
            CloudVideoInfoBean(videoId = 4107, gameId = 1, videoTitle = "Cup final", videoUrl = url,
                homeTeamName = "Riverside", awayTeamName = "Hillside", gameTime = 1_700_000_000_000L), url)
        // Polls the stored row until its status reads -3; the file path is read only after that.
        waitUntil { dao.findById(4107)?.downloadStatus == -3 }
        val path = dao.findById(4107)!!.localFilePath!!
        assertEquals(4096L, File(path).length())

        val activity = Robolectric.buildActivity(DownLoadManagerActivity::class.java).setup().get()
        val downloaded = activity.findViewById<RecyclerView>(R.id.rv_downloaded)
        // The adapter is attached only once the list has loaded, so the test waits for it.
        waitUntil { downloaded.adapter != null }
        assertEquals(listOf("Cup final"), (downloaded.adapter as DownloadVideoAdapter).data.map { it.videoTitle })
        // Opening the manager marks the downloads seen.
        assertEquals(1, dao.findById(4107)!!.read)

        // The title's right item is tapped, and the looper is advanced one second before any row
        // is touched.
        activity.getTitleView()!!.rightTitleView.performClick()
        idle(1)
        // Lays the list out as a screen would.
        downloaded.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        downloaded.layout(0, 0, 1080, 1920)
        // findViewHolderForAdapterPosition returns null for rows not laid out, hence the measure
        // and layout above.
        val row = downloaded.findViewHolderForAdapterPosition(0)!!.itemView
        // The row is dated with the video's match.
        assertEquals(DateUtil.formatSlashDateTime(1_700_000_000_000L), row.findViewById<TextView>(R.id.tv_match_date).text.toString())
        row.findViewById<View>(R.id.chb_choose).performClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        idle()
        // "Cancel" in the confirm dialog keeps the video.
        activity.confirmDialog().findViewById<View>(R.id.btn_left).performClick()
        idle(2)
        assertEquals("Cup final", dao.findById(4107)?.videoTitle)

        Thread.sleep(1600) // the button takes one tap per 1.5 s
        activity.findViewById<View>(R.id.btn_delete).performClick()
        idle()
        activity.confirmDialog().findViewById<View>(R.id.btn_right).performClick()
        // Deletion is polled on the DAO; the file check follows once the row is gone.
        waitUntil { dao.findById(4107) == null }
        assertFalse(File(path).exists())
    }
}
