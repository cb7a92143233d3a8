/*
 * Builds an organisation, a team holding one temporary member named Ann, a game with that team at
 * home and a video of category 2, then opens UpdateVideoBelongPersonActivity twice. The first
 * screen is reached through the ARouter path and taken from Robolectric's started-activity queue;
 * it is used to pick Ann and confirm. The second is started directly with a fresh bean and clears
 * the owner through the title bar's dialog. After each step the test rereads the video with
 * video(), so the assertions check the stored owner rather than the screen.
 */
package com.callevex.trac.camera.activity.cloudvideo.updatebelong

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A team's highlight video is given to another member of the team; the cloud keeps the new owner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateVideoBelongPersonActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun givesTheVideoToTheChosenMember() {
        val videoId = runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            val team = app.api.createTeam(CreateTeamRequest().apply {
                orgId = org.orgId; teamName = "Riverside A"; gameSportType = 2; tempTeamUserInfos = listOf(MemberBean(userName = "Ann"))
            }).data!!
            val gameId = (app.api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, gamePlace = "North Park"))!!.data as Number).toLong()
            app.api.createVideo(GetVideoListByIdRequest(gameId, videoCategory = 2)).data!!.toLong()
        }
        // Fetches anew on each call, so the second screen receives the owner saved by the first.
        fun video() = runBlocking { app.api.getVideoInfo(GetVideoInfoRequest(videoId)).data!! }
        // As the video's edit page opens it.
        ARouter.getInstance().build("/cloud/update_video_belong_person_activity").withSerializable("video_info_bean", video()).navigation()
        // Navigation only records the intent; peek leaves it queued for nextStartedActivity, which
        // removes it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(UpdateVideoBelongPersonActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_team_list)
        // Rows load asynchronously and a RecyclerView creates children only during layout, so each
        // poll measures and lays the list out at 1000 by 4000 before counting; two rows are
        // expected, one of them Ann.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 4000)
            list.childCount == 2
        }
        val rows = (0 until 2).map { list.getChildAt(it) }
        // single fails unless exactly one row shows Ann.
        rows.single { it.findViewById<TextView>(R.id.tv_name).text == "Ann" }.performClick()
        screen.findViewById<View>(R.id.fl_bottom).performClick()
        waitUntil { screen.isFinishing }
        val ann = runBlocking { app.api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!.belongTeamUserId }
        // Compares the stored owner with the member the adapter reports as chosen, not with a
        // fixed id.
        assertEquals((list.adapter as UpdateBelongTeamInfoAdapter).findChosenMember()!!.teamUserId, ann)

        // "Lost": the video then belongs to nobody.
        val again = Robolectric.buildActivity(UpdateVideoBelongPersonActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UpdateVideoBelongPersonActivity::class.java).putExtra("video_info_bean", video())).setup().get()
        // The right title item opens the confirm dialog, and idling commits that dialog's
        // fragment.
        again.getTitleView()!!.rightTitleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Invokes the dialog's left callback directly instead of clicking its button.
        again.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().leftCallback!!.invoke()
        waitUntil { again.isFinishing }
        assertNull(video().belongTeamUserId)
    }
}
