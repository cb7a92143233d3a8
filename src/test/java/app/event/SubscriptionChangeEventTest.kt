/*
 * Opens the main screen, switches to the mine tab, then pushes powers fetched from the backend
 * through UserPowersManager twice: once with no organisation, once with a newly created one. After
 * each update it waits for the tab's subscription title and checks the action text under it, so
 * the test follows event, tab and request together.
 */
package app.event

import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserPowersManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A powers update (UserPowersManager) posts SubscriptionChangeEvent; the mine tab takes it and asks
 * the backend again for the organisation's subscription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionChangeEventTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun mineTabShowsTheNewOrganisationsSubscription() {
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        // Selecting the mine tab by a click, as a user would.
        main.get().findViewById<RadioButton>(R.id.rb_mine).performClick()
        // Running the main looper's queued work so the tab's views exist before they are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val state = main.get().findViewById<TextView>(R.id.tv_no_order_server_title)
        val action = main.get().findViewById<TextView>(R.id.tv_know_order_server)
        // Fetches powers for an organisation, with no team, and hands the reply's data to the
        // manager, blocking until the call returns.
        fun updatePowers(orgId: Long?) = runBlocking {
            UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(orgId, null)).data)
        }

        // No organisation yet: the update carries none, and the tab still offers to find out more.
        updatePowers(null)
        // Waiting, as the tab's new request completes asynchronously after the event.
        waitUntil { state.text.toString() == main.get().getString(R.string.main_mine_no_order_server) }
        assertEquals(main.get().getString(R.string.main_mine_go_know), action.text.toString())

        // Creates an organisation, calls app.paid(), then sends powers for the new orgId; data!!
        // fails the test if the reply has no data.
        updatePowers(runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside")).also { app.paid() } }.data!!.orgId)
        waitUntil { state.text.toString() == main.get().getString(R.string.main_mine_ordering_server) }
        assertEquals(main.get().getString(R.string.main_mine_my_subscribe_manager), action.text.toString())
        // Destroying the activity ends it before the next test.
        main.destroy()
    }
}
