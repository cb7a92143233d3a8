package com.callevex.trac.camera.activity.match.detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.match.statistic.CloudVideoStatisticFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.MatchStatisticDataShareDialog
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.manager.UserManager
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

/**
 * Exporting a basketball match's statistics from its data tab: the international version has the
 * backend make the score sheet (closing the choice makes none); the chart version opens the share
 * dialog with its link to copy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchDetailExportTest {

    @get:Rule
    val app = SignedInApp()
    private val api get() = app.api

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun scoreSheetIsMadeAndTheChartSharePageOpens() {
        val (gameId, home) = runBlocking { app.match(sportType = 2) }
        UserManager.setTeamInfoDto(TeamBean(home, "Hawks"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        val controller = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is CloudVideoStatisticFragment } }
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        idle()
        val export = activity.findViewById<TextView>(R.id.btn_right)
        assertEquals(activity.getString(R.string.match_detail_export_share_data), export.text.toString())
        fun shown(kind: Class<*>) = activity.supportFragmentManager.fragments.lastOrNull { kind.isInstance(it) && it.isAdded }
        fun choose(row: Int?) {
            Thread.sleep(1600) // past the double-tap guard of the button (it reads the wall clock)
            export.performClick()
            waitUntil { shown(ChooseSingleTypeDialog::class.java) != null }
            val rows = shown(ChooseSingleTypeDialog::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv_choose_list)
            assertEquals(2, rows.adapter!!.itemCount)
            if (row == null) shown(ChooseSingleTypeDialog::class.java)!!.requireView().findViewById<View>(R.id.iv_back).performClick()
            else rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            idle()
        }

        // Closed without a choice: no score sheet is made.
        choose(null)
        Thread.sleep(300)
        assertEquals(null, runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!.scoreSheetUrl)

        choose(1)
        waitUntil { runBlocking { api.getGameInfo(MatchInfoRequest(gameId)) }!!.data!!.scoreSheetUrl != null }

        choose(0)
        val share = shown(MatchStatisticDataShareDialog::class.java)!!.requireView()
        // The chart's page address is made with the key the native engine holds, which tests can't load.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.tv_copy_share, R.id.tv_download).map { share.findViewById<View>(it).visibility })
        controller.pause().stop().destroy()
    }
}
