/*
 * Robolectric tests drive the camera video detail screen the way a user reaches it. Each test
 * creates the org, team and match through the signed-in app's API and puts a matching 60 GB video
 * on the connected camera. It then taps the first row of the camera's video list and builds the
 * detail screen from the intent that tap started. Every activity controller built along the way is
 * kept in screens, so closeScreens can tear them all down after each test. The upload tests follow
 * dialogs, toasts and the fields the camera stores on its video, while the last test only
 * round-trips an upload request through a Parcel.
 */
package com.callevex.trac.camera.activity.camera.cameravideodetail

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.ActivityStack
import com.callevex.common.view.NormalTitleView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.camera.cameravideolist.CameraVideoListActivity
import com.callevex.trac.camera.activity.camera.cameravideolist.CameraVideoListAdapter
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetCloudVideoRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.request.CameraVideoUploadRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import stubs.server.Billing

/**
 * A 60 GB video on the connected camera (stand-in), opened from the camera's video list: uploaded
 * to the cloud under a new title once the organisation has bought room for it, the camera
 * reporting its progress and saving it to the backend (stand-in) at its end, or deleted from the
 * camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class CameraVideoDetailActivityTest {

    /**
     * The signed-in app supplies the API client, the server and paid(), all of which openRecording
     * and the upload tests call.
     */
    @get:Rule
    val app = SignedInApp()

    /**
     * The camera's device holds the videos and saved Wi-Fi that tests seed beforehand and inspect
     * afterwards.
     */
    @get:Rule
    val camera = ConnectedCamera()

    /**
     * Every controller built in a test is added here, including the list behind the detail screen
     * and the main screen, so none outlives the test.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * This is the list screen the detail was opened from; the upload test reads its first row
     * again once the upload ends.
     */
    private lateinit var list: CameraVideoListActivity

    @After
    fun closeScreens() {
        // Each screen goes through pause, stop and destroy in lifecycle order, and then the
        // activity stack is cleared so the next test starts with none registered.
        screens.forEach { it.pause().stop().destroy() }
        ActivityStack.getInstance().clear()
    }

    /**
     * It runs the main looper's queued work and moves its clock on by the given seconds; 0 runs
     * only what is already due, and 6 outlasts the 5 s delete count-down.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A recording of the team's match on the camera; its detail opened from the list. */
    private fun openRecording(): CameraVideoDetailActivity {
        // runBlocking makes every API call finish before the camera connects and the list loads,
        // so the video's team and match exist by then.
        runBlocking {
            // app.paid() runs once the org exists, before the org is stored in UserManager as the
            // current one.
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { app.paid() }
            UserManager.setOrgInfoDto(org)
            val team = app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside U12"; gameSportType = 2 }).data!!
            UserManager.setTeamInfoDto(team)
            // The match id comes back in an untyped data field, so it is read through its string
            // form as a Double and truncated, e.g. "12.0" gives 12.0 and then 12L.
            val gameId = app.api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, gameTime = 0L, gameType = 1, permissionType = 0))!!
                .data.toString().toDouble().toLong()
            // Tagging the video with the current team's id and name lets the list show it; the
            // last argument is the value the list sorts on, smallest first.
            camera.device.addVideo("Recording", team.teamId, team.teamName, 1_000L).apply {
                addProperty("ourOrgId", org.orgId)
                // 60 * 1024 * 1024 is 62,914,560 KB, i.e. 60 GB, which the first upload attempt
                // below finds too big for the cloud room on offer.
                addProperty("panoramicVideoSize", 60 * 1024 * 1024) // KB: 60 GB
                // extraInfo carries the match id as JSON, which ties the camera video to the match
                // created above.
                addProperty("extraInfo", """{"gameId":$gameId}""")
            }
        }
        // The camera connects over Wi-Fi here, and the network test later takes that away by
        // clearing its saved Wi-Fi.
        camera.connectOnWifi()
        list = Robolectric.buildActivity(CameraVideoListActivity::class.java).setup().also { screens.add(it) }.get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_camera_video)
        // The adapter fills only after the camera answers, so the first row is tapped only once
        // data has arrived.
        waitUntil { (rows.adapter as CameraVideoListAdapter).data.isNotEmpty() }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_video_info).performClick()
        val ctx = RuntimeEnvironment.getApplication()
        // The tap starts the detail screen through the application, so the test polls until an
        // intent is queued, and the next line consumes that intent.
        waitUntil { shadowOf(ctx).peekNextStartedActivity() != null }
        // Building from the started intent gives the detail screen the extras the list really sent
        // for that row.
        return Robolectric.buildActivity(CameraVideoDetailActivity::class.java, shadowOf(ctx).nextStartedActivity).setup()
            .also { screens.add(it) }.get().also { idle() }
    }

    /**
     * It returns the most recently added NormalDisplayDialog; last() throws if none is shown, so
     * callers idle the looper first.
     */
    private fun CameraVideoDetailActivity.dialog() = supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last()

    /**
     * An empty title keeps upload off, and the first attempt only offers more space. Once an order
     * is marked paid, the upload goes through: the title lands on the camera, the main screen
     * toasts success, the row reopens and the cloud lists the video.
     */
    @Test
    fun uploadedUnderTheTypedTitleOnceTheCloudHasRoom() {
        val activity = openRecording()
        // The main screen lies under the camera's screens, as after the app's start.
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup().also { screens.add(it) }.get()
        // The title's EditText sits inside the input_video_title view, under the id edt_content.
        val title = activity.findViewById<View>(R.id.input_video_title).findViewById<EditText>(R.id.edt_content)
        val uploadButton = activity.findViewById<View>(R.id.btn_upload)
        // Clearing the field first makes the disabled check independent of any title the screen
        // filled in itself.
        title.setText("")
        // No title: nothing can be uploaded.
        assertFalse(uploadButton.isEnabled)
        title.setText("Cup final")
        // Each attempt taps upload, idles so the confirm dialog shows, and then confirms with that
        // dialog's right button.
        fun upload() {
            uploadButton.performClick()
            idle()
            activity.dialog().getBinding().btnRight.performClick()
        }

        // The recording is bigger than the basic service's cloud space: more space is offered and the camera uploads nothing.
        upload()
        // It reads the right-button text of the latest dialog, or null while none is shown.
        fun notice() = activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().lastOrNull()?.getBinding()?.btnRight?.text?.toString()
        waitUntil { notice() == "Get more space" }
        // isUploading stays false on the camera's only video, so the refused attempt never reached
        // the camera.
        assertFalse(camera.device.videos.single().get("isUploading").asBoolean)
        // The left button closes the offer without buying anything.
        activity.dialog().getBinding().btnLeft.performClick()

        // An order for service id 2 is created and marked paid on the server before the second
        // attempt.
        runBlocking { Billing.markOrderPaid(app.server, app.api.createOrder(CreateOrderRequest(serviceIds = arrayListOf(2)))!!.data!!.orderNo) }
        Thread.sleep(1600) // the upload button takes one tap per 1.5 s
        upload()
        // The detail screen finishes once the second attempt is sent.
        waitUntil { activity.isFinishing }
        // The camera's video now carries the title typed on the screen.
        assertEquals("Cup final", camera.device.videos.single().get("videoTitle").asString)

        // At the end the main screen says it is done, and the camera's list shows the row uploaded: it opens again.
        val row = { list.findViewById<RecyclerView>(R.id.rv_camera_video).findViewHolderForAdapterPosition(0)?.itemView }
        // Either of the two success strings counts, resolved through the main screen's resources.
        val said = listOf(R.string.main_camera_mirror_upload_success_toast, R.string.main_camera_mirror_upload_success_toast_old).map(main::getString)
        // The toast uses a custom view, so its message is read from tv_message inside that view.
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() in said }
        // The row's upload progress view turns GONE once the upload ends, and only then is the row
        // tapped again.
        waitUntil { row()?.findViewById<View>(R.id.ll_upload_progress)?.visibility == View.GONE }
        row()!!.findViewById<View>(R.id.cl_video_info).performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The second tap must start CameraVideoDetailActivity again, which is checked by the class
        // name of the started intent.
        assertEquals(CameraVideoDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The camera saved it to the cloud: it is among the team's cloud videos.
        val cloud = runBlocking { app.api.getVideoPage(GetCloudVideoRequest(1, 20)) }.data!!.videoList!!
        // The cloud list for page 1, size 20 holds exactly this one video, under the new title.
        assertEquals(listOf("Cup final"), cloud.map { it.videoTitle })
    }

    /**
     * Payment is in place, but the camera's saved Wi-Fi is cleared. The main screen then shows the
     * network-failure dialog, the camera's video ends with panoramaUploadState 4, and the cloud
     * list stays empty.
     */
    @Test
    fun anUploadTheCameraCannotSendForWantOfANetworkIsReported() {
        // Only this test calls init on the activity stack, and it does so before any screen is
        // built.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        val activity = openRecording()
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup().also { screens.add(it) }.get()
        runBlocking { Billing.markOrderPaid(app.server, app.api.createOrder(CreateOrderRequest(serviceIds = arrayListOf(2)))!!.data!!.orderNo) }
        // The camera has lost its Wi-Fi since the app last asked.
        camera.device.savedWifi.clear()
        // The title is left as the screen shows it, and the upload is confirmed through the same
        // dialog as before.
        activity.findViewById<View>(R.id.btn_upload).performClick()
        idle()
        activity.dialog().getBinding().btnRight.performClick()

        fun notice() = main.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().lastOrNull()?.getBinding()?.tvContent?.text?.toString()
        // Each poll first idles the looper by 1 s, so delayed main-thread work keeps advancing
        // while waitUntil waits for the dialog on the main screen.
        waitUntil { idle(1); notice() == main.getString(R.string.upload_fail_please_check_network) }
        assertEquals(4, camera.device.videos.single().get("panoramaUploadState").asInt)
        assertTrue(runBlocking { app.api.getVideoPage(GetCloudVideoRequest(1, 20)) }.data!!.videoList!!.isEmpty())
    }

    /**
     * Delete is reached from the title bar's right view. Its confirm button stays locked through
     * the count-down, after which the tap empties the camera's videos and finishes the screen.
     */
    @Test
    fun deletedFromTheCameraAfterTheCountDown() {
        val activity = openRecording()
        activity.findViewById<NormalTitleView>(R.id.title_view).rightTitleView.performClick()
        idle()
        val dialog = activity.dialog()
        // The delete button counts down 5 s before it takes a tap.
        assertFalse(dialog.getBinding().btnLeft.isEnabled)
        // Six seconds on the looper clock outlast the 5 s count-down, so btnLeft takes the tap.
        idle(6)
        dialog.getBinding().btnLeft.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(camera.device.videos.isEmpty())
    }

    /**
     * A request written to a Parcel and read back keeps its URL, id, title, team name and record
     * date, and it encrypts to the same JSON string.
     */
    @Test
    fun anUploadRequestKeepsItsVideoAndMatchInAParcel() {
        val request = CameraVideoUploadRequest().apply {
            videoUrl = "new_camera_video/1/2/3/recording/track/1000.mp4"; id = 3L; videoTitle = "Cup final"; ourTeamName = "Riverside U12"; recordDate = 1_000L
        }
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        // The read position is reset to 0 so createFromParcel reads from the start of what was
        // written.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the copy has been read from it.
        val back = CameraVideoUploadRequest.createFromParcel(parcel).also { parcel.recycle() }
        assertEquals(listOf(request.videoUrl, 3L, "Cup final", "Riverside U12", 1_000L), listOf(back.videoUrl, back.id, back.videoTitle, back.ourTeamName, back.recordDate))
        // The camera is sent the same message from either.
        assertEquals(request.tDataEncryptToJsonString(), back.tDataEncryptToJsonString())
    }
}
