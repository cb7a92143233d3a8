/*
 * Drives the add-member screen through a full manual entry: name, ID number, the member option, a
 * face photo and then a squad number. Afterwards it reads the team's member list for the league to
 * see what the server stored. Setup creates an organisation, a team in it and a league through the
 * API, while the activity itself receives only the league bean and an int extra. The finish button
 * is checked as disabled before the squad number is typed and the team is put into UserManager, so
 * those steps must stay between that check and the click.
 */
package com.callevex.trac.camera.activity.league.addmember

import android.app.Application
import android.content.Intent
import android.view.View
import com.callevex.common.takephoto.model.TakeImage
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.view.InputTeamInfoView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A team manager adds a player by hand to the team's league sign-up; a player needs a squad number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueAddMemberActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun playerIsAddedOnceNumbered() {
        // Both ids come out of one blocking block, because the team needs the organisation created
        // just before it.
        val (team, leagueId) = runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            // The team is placed in the new organisation through its orgId.
            val team = app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside BC"; gameSportType = 2 }).data!!
            // The league id is parsed through Double, because the response data is untyped and its
            // text may have a decimal part.
            team to app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup"))!!.data.toString().toDouble().toLong()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), LeagueAddMemberActivity::class.java)
            .putExtra("league_bean", LeagueBean(leagueGameId = leagueId, teamSignUpState = 0)).putExtra("int_key", 0)
        val activity = Robolectric.buildActivity(LeagueAddMemberActivity::class.java, intent).setup().get()
        // Local helper that types into the EditText wrapped by the InputTeamInfoView with the
        // given id.
        fun type(id: Int, text: String) = activity.findViewById<InputTeamInfoView>(id).getEditText().setText(text)
        type(R.id.input_member_name, "Li Lei")
        type(R.id.input_id_card, "110101200501020034") // gives the birthday and gender
        activity.findViewById<View>(R.id.rb_member).performClick()
        // Sixty-four zero bytes give a file that exists at a path; it is not a decodable image.
        val photo = File(activity.cacheDir, "face.jpg").apply { writeBytes(ByteArray(64)) }
        // The photo callback is called directly, with no camera or gallery involved.
        activity.onTakeSuccess(TakeResult.of(TakeImage(photo.path)))
        // Handling the photo may finish later, so the test waits until the picture view is shown.
        waitUntil { activity.findViewById<View>(R.id.iv_member_picture).visibility == View.VISIBLE }
        val finish = activity.findViewById<View>(R.id.btn_finish)
        // A player without a squad number cannot be added yet.
        assertFalse(finish.isEnabled)

        // The team being signed up (set late: screens left over from earlier tests may still clear it).
        UserManager.setTeamInfoDto(team)
        // Typed only after the team is set, so the enabled finish button acts with that team in
        // place.
        type(R.id.input_squad_number, "7")
        finish.performClick()
        // The screen finishing is the sign that the add request returned.
        waitUntil { activity.isFinishing }

        // single fails if the name is missing or appears twice, so a double add would also fail
        // here.
        val added = runBlocking { app.api.getTeamUserList(GetMemberListRequest(team.teamId!!, 1, leagueId)) }
            .data!!.single { it.userRealName == "Li Lei" }
        // The three fields are compared as one list so a failure shows all of them together; the
        // squad number comes back as the text "7" and the others as ints.
        assertEquals(listOf("7", 2, 1), listOf(added.squadNumber, added.identityId, added.gender))
    }
}
