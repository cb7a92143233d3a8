package com.callevex.trac.camera.activity.leaguestaff

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.fragment.match.fragment.league.LeagueAdapter
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.http.request.SelectUseridRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The leagues a user works on are listed; another organiser's league is not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueStaffListActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun onlyTheUsersLeaguesAreListed() {
        runBlocking {
            app.signIn("13900139000")
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Other Cup"))
            app.signIn(app.mobile)
            app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup"))
        }
        UserManager.saveUserInfo(runBlocking { app.api.getUserInfo(SelectUseridRequest()) }.data!!)
        val activity = Robolectric.buildActivity(LeagueStaffListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_league)
        waitUntil { list.adapter!!.itemCount > 0 }

        assertEquals(listOf("Spring Cup"), (list.adapter as LeagueAdapter).data.map { it.leagueGameName })
    }
}
