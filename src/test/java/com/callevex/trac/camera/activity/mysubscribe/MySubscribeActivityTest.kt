/*
 * Tests the subscription screen reached through ARouter: with no organisation it shows the
 * create-one text. After an organisation is paid for, a team is made and its powers are loaded,
 * and the list then shows one card. That card has no AI-time section and offers the upgrade. The
 * screen is built from the intent Robolectric recorded, and closeAndForget closes it after each
 * test.
 */
package com.callevex.trac.camera.activity.mysubscribe

import android.app.Application
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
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

/** My subscription: without an organisation it asks for one; an organisation with the basic service only is offered the upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MySubscribeActivityTest {

    /**
     * Supplies api, paid and waitUntil.
     */
    @get:Rule
    val app = SignedInApp()

    /**
     * Set inside the test from the recorded intent; closeAndForget reads it afterwards.
     */
    private lateinit var opened: ActivityController<MySubscribeActivity>

    @After
    fun closeAndForget() {
        // Drives the screen through the rest of its lifecycle.
        opened.pause().stop().destroy()
    }

    @Test
    fun basicServiceOnlyIsOfferedTheUpgrade() {
        ARouter.getInstance().build("/user/my_subscribe_activity").navigation()
        // The route is only recorded after posted work runs, so the test waits for it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The controller is built from the recorded intent, so the screen receives the extras
        // ARouter put there.
        opened = Robolectric.buildActivity(MySubscribeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val screen = opened.setup().get()
        val empty = screen.findViewById<TextView>(R.id.tv_empty_content)
        // mistake: no organisation created yet
        assertEquals(screen.getString(R.string.my_subscribe_you_no_create_organize), empty.text.toString())

        // Everything runs while the screen stays open, so the later list comes from a reload.
        runBlocking {
            // paid with no argument is applied to the new organisation.
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { app.paid() }
            val team = app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside A"; gameSportType = 2 }).data!!
            // as the team tab does; the change reloads the subscription
            UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, team.teamId)).data)
        }
        // The organisation paid for the basic service only: no AI extra is open, the card offers to upgrade.
        val list = screen.findViewById<RecyclerView>(R.id.rv_sub)
        // The test waits for exactly one card, one per organisation.
        waitUntil { list.adapter?.itemCount == 1 }
        val adapter = list.adapter!!
        // A holder is made and bound by hand, so the card can be read whether or not the list has
        // laid it out.
        val card = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("Riverside", card.findViewById<TextView>(R.id.tv_organize_name).text.toString())
        // The AI-time section is hidden when no AI service is open.
        assertEquals(View.GONE, card.findViewById<View>(R.id.ll_left_ai_time_root).visibility)
        // The upgrade text is compared with the string resource, not a literal.
        assertEquals(screen.getString(R.string.match_detail_ai_dialog_no_subscribe_go_upgrade), card.findViewById<TextView>(R.id.tv_upgrade).text.toString())
    }
}
