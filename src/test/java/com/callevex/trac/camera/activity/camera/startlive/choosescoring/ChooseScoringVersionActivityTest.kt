package com.callevex.trac.camera.activity.camera.startlive.choosescoring

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.imageutil.ActivityStack
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choosing "no scoring" for a match about to be recorded, as the court screen opens this one, by
 * an organisation whose service has no score panel: the game is started without scoring on the
 * backend and a video record is made for it; the match's detail left open under it shows the game
 * started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseScoringVersionActivityTest {

    @get:Rule
    val app = SignedInApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clear() = ActivityStack.getInstance().clear()

    @Test
    fun noScoringStartsTheGameAndMakesItsVideo() {
        val api = app.api
        val gameId = runBlocking { app.match() }.first
        val start = StartLiveRequestBean().apply { this.gameId = gameId; videoType = 1 }
        val match = MathDetailBean(gameId = gameId, homeTeamName = "Hawks", awayTeamName = "Owls", gameSportType = 2, gameMode = 0)
        val ctx = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, Intent(ctx, MatchDetailActivity::class.java).putExtra("id_key", gameId)).setup()
        val homeScore = detail.get().findViewById<TextView>(R.id.tv_home_score)
        waitUntil { homeScore.text.toString() == "-" } // not started
        detail.pause()
        val intent = Intent(ctx, ChooseScoringVersionActivity::class.java)
            .putExtra("single_object_key", JsonUtils.toJson(start)).putExtra("match_detail_bean", match as Parcelable)
        // As the app's start does: the screen on top is tracked, for the dialogs the subscription check shows.
        ActivityStack.getInstance().init(ctx)
        val activity = Robolectric.buildActivity(ChooseScoringVersionActivity::class.java, intent).setup().get()
        idle()
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(activity.window.decorView)!!
        // The organisation's paid service holds no score panel: it is offered, and nothing is chosen for the user.
        waitUntil { activity.supportFragmentManager.fragments.any { it is NormalDisplayDialog } }
        assertNull(runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.scoringModelType)
        val rows = list.adapter as BaseQuickAdapter<*, *>
        assertEquals(4, rows.itemCount)
        // The fourth row, "no scoring", tapped.
        rows.getOnItemClickListener()!!.onItemClick(rows, list, 3)

        waitUntil { runBlocking { api.listGameVideos(GetVideoListByIdRequest(gameId)) }.data?.videoList?.size == 1 }
        assertEquals(4, runBlocking { api.getGamePreData(GamePreDataRequest(gameId)) }!!.data!!.scoringModelType)
        waitUntil { homeScore.text.toString() == "0" }
        detail.stop().destroy()
    }
}
