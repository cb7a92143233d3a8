package com.callevex.trac.camera.activity.league.attachfiles

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.view.ImagePreviewActivity
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.http.request.LeagueGenerateSignUpFormRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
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

/** A signed-up team's manager removes one of its attach files and uploads the rest for the league. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueTeamUploadLookAttachFilesActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    @Test
    fun removedFileIsNotUploaded() {
        val (leagueId, teamId) = runBlocking {
            val (id, team) = app.signedUp()
            UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(team.orgId, team.teamId)).data)
            id to team.teamId
        }
        val league = LeagueBean(leagueGameId = leagueId, teamSignUpState = 0, attachFileUrl = "https://files/a.jpg,https://files/b.jpg")
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueTeamUploadLookAttachFilesActivity::class.java)
            .putExtra("league_bean", league)
        val activity = Robolectric.buildActivity(LeagueTeamUploadLookAttachFilesActivity::class.java, intent).setup().get()
        val files = activity.findViewById<RecyclerView>(R.id.rv_attach_files)
        files.measure(0, 0)
        files.layout(0, 0, 1000, 3000)
        // Both files and the add slot.
        assertEquals(3, files.adapter!!.itemCount)
        // Tapping a file shows it full size.
        files.getChildAt(1).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component?.className)
        assertEquals("https://files/b.jpg", preview.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE))

        files.getChildAt(0).findViewById<View>(R.id.iv_clear_image).performClick()
        activity.findViewById<View>(R.id.tv_upload).performClick()
        waitUntil { activity.isFinishing }

        val record = runBlocking { api.getLeagueSignUpRecords(LeagueGenerateSignUpFormRequest(leagueId, teamId)) }!!.data!!.single()
        assertEquals("https://files/b.jpg,", record.attachFileUrl)
    }
}
