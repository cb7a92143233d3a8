package com.callevex.trac.camera.activity.match.detail.video

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.adapter.CloudVideoDetailAdapter
import com.callevex.trac.camera.activity.match.detail.MatchDetailActivity
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The video tab of a match's detail opens on the match's recordings, listed by title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchVideoFragmentTest {

    @get:Rule
    val app = SignedInApp()

    @After
    fun clear() = ActivityStack.getInstance().clear()

    @Test
    fun videoTabShowsTheMatchRecording() {
        val gameId = runBlocking {
            val (gameId, _) = app.match(sportType = 2)
            app.api.createVideo(GetVideoListByIdRequest(gameId))
            // A highlight of the match belongs on the highlights tab, not with the recordings.
            app.api.createVideo(GetVideoListByIdRequest(gameId, videoCategory = 2))
            gameId
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java).putExtra("id_key", gameId)
        val controller = Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup()
        val tab = { controller.get().supportFragmentManager.fragments.lastOrNull { it is MatchVideoFragment && it.view != null } }
        val list = { tab()?.requireView()?.findViewById<RecyclerView>(R.id.rv_video) }
        // A reload of the match rebuilds the pages: the wait and the check read the same list.
        lateinit var shown: RecyclerView
        waitUntil { list()?.also { shown = it }?.adapter?.itemCount == 1 }
        val adapter = shown.adapter!!
        val row = adapter.createViewHolder(shown, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("Hawks vs Owls", row.itemView.findViewById<TextView>(R.id.tv_video_name).text.toString())
        // The highlights button shows the highlight in the recording's place.
        tab()!!.requireView().findViewById<View>(R.id.rbtn_highlights).performClick()
        waitUntil { (list()!!.adapter as CloudVideoDetailAdapter).data.map { it.videoCategory } == listOf(2) }
        controller.pause().stop().destroy()
    }
}
