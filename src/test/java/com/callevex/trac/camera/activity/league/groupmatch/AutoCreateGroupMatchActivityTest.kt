/*
 * Opens the fixture-drawing screen directly, passing a three-team group under "info_key". The test
 * picks the second loop way from the choice dialog and taps create. It then counts the fixtures
 * the server holds for the league. With every pair of the three teams meeting home and away, there
 * must be six.
 */
package com.callevex.trac.camera.activity.league.groupmatch

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.http.request.GetGamePageRequest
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

/** An organiser has a group's fixtures drawn up, each pair meeting home and away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoCreateGroupMatchActivityTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun homeAndAwayFixturesAreDrawnUp() {
        val (leagueId, group) = runBlocking {
            // The team ids are not needed, so they are skipped.
            val (id, _, group) = app.leagueWithGroup("A", "B", "C")
            id to group
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AutoCreateGroupMatchActivity::class.java)
            .putExtra("info_key", group)
        val activity = Robolectric.buildActivity(AutoCreateGroupMatchActivity::class.java, intent).setup().get()
        // One row per team in the group.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)

        // Second of the two ways: every pair meets twice.
        activity.findViewById<View>(R.id.input_loop_way).findViewById<View>(R.id.edt_content).performClick()
        idle()
        val ways = activity.supportFragmentManager.fragments.filterIsInstance<ChooseSingleTypeDialog>().single()
        val list = ways.requireView().findViewById<RecyclerView>(R.id.rv_choose_list)
        // The dialog's list is laid out so that its rows exist as children before one is tapped.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(1).performClick()
        idle()

        activity.findViewById<View>(R.id.btn_create).performClick()
        // The activity finishing after create marks the request as done.
        waitUntil { activity.isFinishing }

        val fixtures = runBlocking { api.listPreGameOfLeague(GetGamePageRequest(leagueGameId = leagueId)) }!!.data!!
        // Three teams make three pairs, and two meetings each make 3 × 2 = 6 fixtures.
        assertEquals(6, fixtures.size)
    }
}
