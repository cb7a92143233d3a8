/*
 * Checks that a pull-down refresh reloads a match's score records. One event exists when the
 * detail screen opens; a second is added while the record page shows. autoRefresh then has to
 * bring the count from 1 to 2. Every read goes through lambdas that find the current score tab and
 * its records fragment.
 */
package com.callevex.trac.camera.activity.match.detail.score.fragment

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.activity.match.detail.score.MatchDetailScoreFragment
import com.callevex.trac.camera.bean.ActionEventBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pulling down a match's score records reloads them: an event scored meanwhile shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoreRecordFragmentTest {

    /**
     * Supplies match, paid, api and waitUntil.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun pullingDownShowsEventsScoredMeanwhile() {
        // The match's organisation also holds the score panel (the standard service).
        val gameId = runBlocking { app.match(sportType = 2).first.also { app.paid(3) } }
        // Each call adds one event with the same kind and time; only the count matters here.
        fun score(name: String) = runBlocking { app.api.addGameEvent(ActionEventBean(gameId = gameId, secondLevel = 1, eventName = name, natureStartTime = 1L)) }
        score("Two points")
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        val controller = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        // The lookup keeps the newest score tab with a live view, or returns null while there is
        // none.
        val tab = { controller.get().supportFragmentManager.fragments.lastOrNull { it is MatchDetailScoreFragment && it.view != null } }
        waitUntil { tab() != null }
        tab()!!.requireView().findViewById<View>(R.id.rbtn_record).performClick()
        // The records page is added by a fragment transaction that may still be pending after the tap.
        val records = { tab()!!.childFragmentManager.fragments.firstOrNull { it is ScoreRecordFragment }?.view }
        fun shown() = records()?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount
        // The wait confirms the first load before the second event is added, so the later count of
        // 2 can only come from the refresh.
        waitUntil { shown() == 1 }

        score("Two points")
        // autoRefresh starts the pull-down refresh without a touch gesture.
        records()!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        waitUntil { shown() == 2 }
        // Closes the detail screen so that its work stops with the test.
        controller.pause().stop().destroy()
    }
}
