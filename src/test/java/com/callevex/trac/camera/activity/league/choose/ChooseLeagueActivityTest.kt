/*
 * Checks the league chooser from start to end. Two leagues are created through the API, the search
 * box narrows the list, and tapping a row and then the title's right view posts a
 * ChooseLeagueEvent carrying the chosen league. The test object itself subscribes on the default
 * EventBus to capture that event in chosen. It registers before the screen opens and unregisters
 * only after the main looper has run.
 */
package com.callevex.trac.camera.activity.league.choose

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.event.ChooseLeagueEvent
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.http.request.SelectUseridRequest
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user picks one of the leagues on the choose screen and saves; the screen hands that league back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseLeagueActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Stays null until the event arrives, so a missing event fails the !! in the final assertion.
     */
    private var chosen: ChooseLeagueEvent? = null

    /**
     * Public and annotated so EventBus finds it when this test object is registered.
     */
    @Subscribe
    fun onChosen(event: ChooseLeagueEvent) {
        chosen = event
    }

    private fun league(name: String) = runBlocking {
        val now = System.currentTimeMillis()
        // Each league runs from now for one day: 86,400,000 ms is 24 hours.
        app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = name, leagueGameStartTime = now, leagueGameEndTime = now + 86_400_000))
    }

    @Test
    fun chosenLeagueIsHandedBack() {
        league("Spring Cup")
        league("Autumn Cup")
        // The user's info is saved before the screen opens and loads its list.
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(ChooseLeagueActivity::class.java).setup().resume().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_league_list)
        // Waits for both created leagues to be listed before searching.
        waitUntil { list.adapter!!.itemCount == 2 }

        // A name no league has leaves the list empty; part of a name finds that league.
        val search = activity.findViewById<EditText>(R.id.edt_search)
        search.setText("Winter")
        waitUntil { list.adapter!!.itemCount == 0 }
        search.setText("Autumn")
        waitUntil { list.adapter!!.itemCount == 1 }

        // Lays out the list so the single remaining row exists as a child.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Only the Autumn Cup row is left after the search, so row 0 is that league.
        list.getChildAt(0).performClick()
        activity.getTitleView()!!.rightTitleView.performClick()
        // Runs the queued main-looper work so the event is delivered before the test unregisters.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(this)

        // The !! on each level fails the test if no event or no league came back.
        assertEquals("Autumn Cup", chosen!!.leagueBean!!.leagueGameName)
    }
}
