/*
 * Walks the team tab from having no organisation to having a created team. offers() polls until a
 * VerticalTextButtonView offer is visible with the expected text. create() taps that offer's
 * button and returns the simple name of the activity it started. The first offer opens the
 * organisation screen. The test then creates a paid organisation through the API and posts
 * SwitchTeamEvent itself, and the second offer opens CreateTeamActivity. That screen is built from
 * the captured intent and is checked for the empty-name toast. It is then used to create a team
 * whose name and sport type are read back from the API.
 */
package com.callevex.trac.camera.activity.main.fragment.team

import android.app.Application
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.event.SwitchTeamEvent
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.team.createteam.CreateTeamActivity
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.GetTeamInfoRequest
import com.callevex.trac.camera.view.InputTeamInfoView
import com.callevex.trac.camera.view.VerticalTextButtonView
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The team tab of a user with no organisation, then one without a team, offers to create them; a team is created. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTeamEmptyTest {

    /**
     * Supplies the signed-in session and the api client that creates the organisation and reads
     * back the team list.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun withoutAnOrganisationOrTeamTheTabOffersToCreateThem() {
        // ActivityStack is a shared singleton; it is set up on the application as at the app's
        // start and cleared at the end of the test.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        // single() requires exactly one MainTeamFragment to be attached once the team tab is
        // tapped.
        val tab = main.get().supportFragmentManager.fragments.filterIsInstance<MainTeamFragment>().single()
        // Activities started by the tab are recorded on the application shadow and read back in
        // order from there.
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        /** Waits for the tab's [offer] saying [text]. */
        fun offers(offer: VerticalTextButtonView, text: Int) =
            waitUntil { offer.visibility == View.VISIBLE && offer.binding.tvEmptyContent.text.toString() == tab.getString(text) }
        /** Taps the [offer] saying [text]: the screen it opens. */
        fun create(offer: VerticalTextButtonView, text: Int): String {
            offers(offer, text)
            offer.binding.btnCreate.performClick()
            // nextStartedActivity removes the head of the queue, so the later buildActivity call
            // receives the intent of the following start.
            waitUntil { screens.peekNextStartedActivity() != null }
            return screens.nextStartedActivity.component!!.className.substringAfterLast('.')
        }
        // With no organisation, the all-empty view carries the offer, and its button opens the
        // organisation screen.
        assertEquals("CreateOrganizeActivity", create(tab.getBinding().allEmptyView, R.string.main_team_no_append_organize_display))

        // The organisation created (its screen then switches to it): the tab offers to create a team.
        val org = runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside")).also { app.paid() } }.data!!
        // The event is posted here with the new organisation's id and a null team id, since the
        // organisation screen that would post it is never run in this test.
        EventBus.getDefault().post(SwitchTeamEvent(org.orgId, null))
        // After the switch the tab uses the other empty view, the one for an organisation without
        // a team.
        offers(tab.getBinding().emptyView, R.string.main_organize_no_team_display)
        // The empty view's button must now carry the create-team label rather than the
        // organisation one.
        assertEquals(tab.getString(R.string.main_team_create_team), tab.getBinding().emptyView.binding.btnCreate.text.toString())
        assertEquals("CreateTeamActivity", create(tab.getBinding().emptyView, R.string.main_organize_no_team_display))
        // The intent that the tab started is fed to a real CreateTeamActivity, so that screen's
        // own form and button are the ones driven.
        val screen = Robolectric.buildActivity(CreateTeamActivity::class.java, screens.nextStartedActivity).setup()
        val createButton = screen.get().findViewById<View>(R.id.btn_create)
        // No name yet: nothing is sent.
        createButton.performClick()
        // The latest toast must be the name-required message.
        assertEquals(tab.getString(R.string.create_temp_member_team_name_not_empty), ShadowToast.getTextOfLatestToast())
        screen.get().findViewById<InputTeamInfoView>(R.id.input_team_name).getEditText().setText("Riverside FC")
        (screen.get().findViewById<RadioGroup>(R.id.gp_choose_sport).getChildAt(1) as RadioButton).isChecked = true
        Thread.sleep(1500) // past the button's debounce (real time)
        createButton.performClick()
        // The screen finishing is taken as the sign that the create request has completed.
        waitUntil { screen.get().isFinishing }
        // single() asserts that the organisation now has exactly one team. The second radio
        // button, at index 1, is expected to store sport type 2.
        val team = runBlocking { app.api.getTeamList(GetTeamInfoRequest(org.orgId)) }.data!!.single()
        assertEquals("Riverside FC" to 2, team.teamName to team.gameSportType)
        // The tab switches to the new team.
        waitUntil { tab.getBinding().tvTeamName.text.toString() == "Riverside FC" }
        // Teardown goes in order: the create screen, then the main screen down through pause, stop
        // and destroy, then the shared ActivityStack, so later tests start with it empty.
        screen.destroy()
        main.pause().stop().destroy()
        ActivityStack.getInstance().clear()
    }
}
