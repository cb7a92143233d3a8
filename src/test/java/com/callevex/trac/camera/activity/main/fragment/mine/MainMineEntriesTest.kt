/*
 * Drives the main screen's mine tab under Robolectric and records which activity each tap starts,
 * by its class's simple name. The devices row is tapped first while the user has no organisation;
 * the dialog's right button is confirmed and the organisation screen is expected. The test then
 * creates a paid organisation through the API and hands its powers to UserPowersManager. It waits
 * for the tab's order-server title to change, then taps each entry in turn. Started activities
 * queue on the application shadow, so each tap's screen is taken off the queue before the next
 * tap.
 */
package com.callevex.trac.camera.activity.main.fragment.mine

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.NormalDisplayDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each entry of the main screen's mine tab opens its screen; devices first ask for an organisation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainMineEntriesTest {

    /**
     * Supplies the signed-in session and the api client used below; JUnit creates a fresh rule for
     * each test.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun eachEntryOpensItsScreen() {
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        val activity = main.get()
        activity.findViewById<RadioButton>(R.id.rb_mine).performClick()
        // Idling the main looper runs the work posted by the tab switch, so the mine tab's views
        // are in place before they are tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        // Blocks until a started activity is recorded, then removes it with nextStartedActivity
        // and keeps the part after the last dot, e.g. a.b.UserInfoActivity gives UserInfoActivity.
        fun opened(): String {
            waitUntil { screens.peekNextStartedActivity() != null }
            return screens.nextStartedActivity.component!!.className.substringAfterLast('.')
        }
        // Because opened() takes its screen off the queue, each tap is matched with its own screen
        // and not one left over from an earlier tap.
        fun open(id: Int) = activity.findViewById<View>(id).performClick().let { opened() }

        // Devices need an organisation: without one the user is offered to create it first.
        activity.findViewById<View>(R.id.camera_bind_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one NormalDisplayDialog is attached; its right button
        // accepts the offer to create an organisation.
        activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single().requireView().findViewById<View>(R.id.btn_right).performClick()
        assertEquals("CreateOrganizeActivity", opened())

        runBlocking {
            // The !! fails the test if creation returns no data; paid() runs only once the
            // organisation exists.
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { app.paid() }
            // The powers fetched for the new organisation, with no team id, are stored in
            // UserPowersManager; the wait below shows the tab has picked them up.
            UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, null)).data)
        }
        // Polls until the order-server title reads the ordering-server string, so the entries are
        // tapped only after the tab has seen the organisation.
        waitUntil { activity.findViewById<TextView>(R.id.tv_no_order_server_title).text.toString() == activity.getString(R.string.main_mine_ordering_server) }
        val entries = listOf(R.id.ll_user_info, R.id.tv_know_order_server, R.id.iv_message, R.id.iv_my_order, R.id.setting_use_tactics,
            R.id.setting_use_descripiton, R.id.setting_download_manager, R.id.setting_about_us, R.id.setting_set)
        // The two lists pair up by index, and map taps the ids in order, so the nth id must open
        // the nth screen.
        assertEquals(listOf("UserInfoActivity", "MySubscribeActivity", "MessageCenterActivity", "MyOrderActivity", "TacticsListActivity",
            "AppUserDescriptionActivity", "DownLoadManagerActivity", "AboutUsActivity", "MySettingActivity"), entries.map { open(it) })
        Thread.sleep(1600) // the devices entry takes taps 1.5 s apart
        // Now that an organisation exists, the same devices entry opens the camera binding list
        // instead of the creation offer.
        assertEquals("CameraBindListActivity", open(R.id.camera_bind_view))
        main.destroy()
    }
}
