package com.callevex.trac.camera.activity.main.fragment.team

import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.main.fragment.team.fragment.information.MemberInformationFragment
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.dialog.ChooseTeamDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The team tab of the main screen for a user who has just signed in: it opens on the user's first
 * team with its members from the backend stand-in, and the team chooser switches to another team.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTeamFragmentTest {

    @get:Rule
    val app = SignedInApp()
    private lateinit var main: ActivityController<MainContainerActivity>

    @After
    fun close() {
        main.pause().stop().destroy()
        ActivityStack.getInstance().clear()
    }

    private fun members() = main.get().supportFragmentManager.fragments.filterIsInstance<MainTeamFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<MemberInformationFragment>().single().memberAdapter.data.map { it.userName }

    /** Opens the team chooser (taps are taken 1.5 s apart) and taps the button of row [row]. */
    private fun choose(row: Int) {
        Thread.sleep(1600)
        main.get().findViewById<TextView>(R.id.tv_switch_organize_team).performClick()
        lateinit var list: RecyclerView
        waitUntil {
            val dialog = main.get().supportFragmentManager.findFragmentByTag(ChooseTeamDialog.TAG) as ChooseTeamDialog?
            dialog?.view?.findViewById<RecyclerView>(R.id.rv_organize)?.also { list = it }?.adapter?.itemCount == 2
        }
        list.scrollToPosition(row); list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.btn_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheFirstTeamsMembersAndSwitchesTeams() {
        runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            suspend fun team(name: String) = app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 }).data!!
            val a = team("Riverside A")
            val b = team("Riverside B")
            app.api.batchAddTeamUsers(BatchAddTeamUserRequest(a.teamId, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "7", userName = "Ann"))))
            app.api.batchAddTeamUsers(BatchAddTeamUserRequest(b.teamId, tempTeamUserInfos = listOf(TempTeamMemberBean(squadNumber = "4", userName = "Cid"))))
        }
        // As the app's start does: the current screen is tracked for the chooser.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        val teamName = main.get().findViewById<TextView>(R.id.tv_team_name)

        waitUntil { members().isNotEmpty() }
        assertEquals("Riverside A", teamName.text.toString())
        assertEquals(listOf("Ann", "User 8000"), members())

        // Picking the team already shown changes nothing.
        choose(0)
        assertEquals("Riverside A", teamName.text.toString())

        choose(1)
        waitUntil { "Cid" in members() }
        assertEquals("Riverside B", teamName.text.toString())
        assertEquals(listOf("Cid", "User 8000"), members())
    }
}
