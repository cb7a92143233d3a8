/*
 * Covers the attach-files screen from two entry points. In the first test it is opened directly
 * with a league whose attachFileUrl already holds two comma-separated URLs. The test removes one
 * file and checks that the sign-up record keeps only the other. In the second test the screen is
 * reached from the confirm screen before the team has signed up; two local pictures are added and
 * uploaded, the sign-up is sent through LeagueReportSureDialog, and the organiser's review screen
 * must then list two .jpg entries. Team powers or the current team are stored before the screens
 * open.
 */
package com.callevex.trac.camera.activity.league.attachfiles

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.view.ImagePreviewActivity
import com.callevex.common.takephoto.model.TakeImage
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.confirminfo.LeagueConfirmInformationActivity
import com.callevex.trac.camera.activity.league.reviewinfo.LeagueReviewInfoActivity
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.dialog.LeagueReportSureDialog
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.LeagueGenerateSignUpFormRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.TeamCheckRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import java.io.File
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

/** A signed-up team's manager removes one of its attach files and uploads the rest for the league. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueTeamUploadLookAttachFilesActivityTest {

    @get:Rule
    val app = SignedInApp()
    /**
     * A getter, so every use reads the rule's current api.
     */
    private val api get() = app.api

    @Test
    fun removedFileIsNotUploaded() {
        // signedUp gives the league id and the team, and the pair keeps only the two ids the test
        // needs.
        val (leagueId, teamId) = runBlocking {
            val (id, team) = app.signedUp()
            // The team's powers are loaded into UserPowersManager before the screen is built.
            UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(team.orgId, team.teamId)).data)
            id to team.teamId
        }
        // Both files travel as one comma-joined string; the item count of 3 below depends on it
        // being split into two entries.
        val league = LeagueBean(leagueGameId = leagueId, teamSignUpState = 0, attachFileUrl = "https://files/a.jpg,https://files/b.jpg")
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueTeamUploadLookAttachFilesActivity::class.java)
            .putExtra("league_bean", league)
        val activity = Robolectric.buildActivity(LeagueTeamUploadLookAttachFilesActivity::class.java, intent).setup().get()
        val files = activity.findViewById<RecyclerView>(R.id.rv_attach_files)
        // Measuring and laying out the list creates its child rows, so getChildAt can return them;
        // 3000 pixels of height fit all three rows.
        files.measure(0, 0)
        files.layout(0, 0, 1000, 3000)
        // Both files and the add slot.
        assertEquals(3, files.adapter!!.itemCount)
        // Tapping a file shows it full size.
        files.getChildAt(1).performClick()
        // Taken from the activity's own shadow, and the recorded intent is consumed by reading it.
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component?.className)
        // Row 1 maps to the second URL, so the rows follow the order of attachFileUrl.
        assertEquals("https://files/b.jpg", preview.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE))

        // This clears row 0, which is a.jpg, so the upload must carry b.jpg alone.
        files.getChildAt(0).findViewById<View>(R.id.iv_clear_image).performClick()
        activity.findViewById<View>(R.id.tv_upload).performClick()
        // The screen finishing is the sign that the upload request returned.
        waitUntil { activity.isFinishing }

        // single also checks that the league holds exactly one sign-up record for this team.
        val record = runBlocking { api.getLeagueSignUpRecords(LeagueGenerateSignUpFormRequest(leagueId, teamId)) }!!.data!!.single()
        // The whole string is compared, so any leftover separator or the removed URL fails the
        // test.
        assertEquals("https://files/b.jpg", record.attachFileUrl)
    }

    @Test
    fun filesUploadedBeforeTheSignUpReachTheReview() {
        val (leagueId, team) = runBlocking {
            val (id, team) = app.signingUp()
            // Gives the league a team size of 1 to 5 players; without a size the confirm screen
            // refuses to send the sign-up.
            api.getSignUpSetting(LeagueReportSettingRequest(id, signUpTeamMemberAtLeast = 1, signUpTeamMemberAtMost = 5))
            id to team
        }
        // The team is stored as the current team before the confirm screen opens.
        UserManager.setTeamInfoDto(team)
        // Every member of the team is passed in as the chosen list.
        val members = runBlocking { api.getTeamUserList(GetMemberListRequest(team.teamId)).data!! }
        // Copied into an ArrayList, which is Serializable and so can go through putExtra.
        val confirm = Robolectric.buildActivity(LeagueConfirmInformationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeagueConfirmInformationActivity::class.java)
                .putExtra("long_key", leagueId).putExtra("choose_member_bean_list", ArrayList(members))).setup().get()
        // The bottom bar becoming visible marks that the screen has finished loading.
        waitUntil { confirm.findViewById<View>(R.id.fl_bottom).visibility == View.VISIBLE }
        Thread.sleep(1600) // the buttons ignore taps for 1.5 s of wall-clock time

        // Not signed up yet: the attachments are offered for upload; two pictures are added and uploaded.
        confirm.findViewById<View>(R.id.tv_upload_look_attach).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The upload screen is started from the confirm screen, so it is recorded on the
        // application shadow.
        waitUntil { started.peekNextStartedActivity() != null }
        val upload = Robolectric.buildActivity(LeagueTeamUploadLookAttachFilesActivity::class.java, started.nextStartedActivity).setup().get()
        val files = upload.findViewById<RecyclerView>(R.id.rv_attach_files)
        // Each picture is a 64-byte file handed straight to the photo callback, one call per file.
        listOf("a.jpg", "b.jpg").forEach { name ->
            upload.onTakeSuccess(TakeResult.of(TakeImage(File(upload.cacheDir, name).apply { writeBytes(ByteArray(64)) }.path)))
        }
        // Both pictures and the add slot.
        waitUntil { files.adapter!!.itemCount == 3 }
        // Nothing is signed up yet, and this upload must still reach the record that the later
        // send creates.
        upload.findViewById<View>(R.id.tv_upload).performClick()
        waitUntil { upload.isFinishing }

        // The sign-up is sent.
        confirm.findViewById<View>(R.id.btn_sure).performClick()
        // Runs the main looper so the dialog shown by the tap is attached before it is searched
        // for.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single fails if the dialog is missing or shown twice.
        confirm.supportFragmentManager.fragments.filterIsInstance<LeagueReportSureDialog>().single()
            .requireView().findViewById<View>(R.id.btn_finish).performClick()
        waitUntil { confirm.isFinishing }

        // The organiser's review shows both pictures.
        val record = runBlocking { api.getLeagueGameApplyRecordList(TeamCheckRequest(leagueGameId = leagueId)).data!!.single() }
        val review = Robolectric.buildActivity(LeagueReviewInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeagueReviewInfoActivity::class.java).putExtra("info_key", record)).setup().get()
        // The attachments block becomes visible once the record's files are shown.
        waitUntil { review.findViewById<View>(R.id.cl_team_attach_files).visibility == View.VISIBLE }
        // The adapter is cast unchecked to read its list of URL strings.
        val shown = review.findViewById<RecyclerView>(R.id.rv_attach_team_files).adapter as com.chad.library.adapter.base.BaseQuickAdapter<String, *>
        // Only the count and the .jpg ending are checked, because the stored URLs are not known to
        // the test.
        assertEquals(2, shown.data.size)
        assertTrue(shown.data.all { it.endsWith(".jpg") })
    }
}
