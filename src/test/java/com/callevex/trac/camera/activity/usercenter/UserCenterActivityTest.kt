/*
 * Tests UserCenterActivity tab by tab against data created through app.api: matches and their
 * order, collected videos, highlights by shot kind, and another member's statistics. Each test
 * opens the screen through open, which records its controller in opened. After the test,
 * closeAndForget pauses, stops and destroys that controller and clears the VideoDownloadManager
 * listener. Lists are read through texts, which binds each adapter position into a new holder, so
 * rows need not be on screen. Every list fills after asynchronous server calls, so checks poll
 * with waitUntil before reading.
 */
package com.callevex.trac.camera.activity.usercenter

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.download.VideoDownloadManager
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.usercenter.fragment.highlights.HighLightsFragment
import com.callevex.trac.camera.activity.usercenter.fragment.match.MatchFragment
import com.callevex.trac.camera.activity.usercenter.fragment.statistic.CenterMemberStatisticDataFragment
import com.callevex.trac.camera.activity.usercenter.fragment.statistic.CenterMemberStatisticFragment
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.dialog.FilterDialogTaps
import com.callevex.trac.camera.dialog.VideoSortTimeDialog
import com.callevex.trac.camera.http.request.CollectVideoRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The user centre lists the user's matches (in the chosen order) and collected videos as the cloud keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCenterActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Stays null when a test never opens the screen; closeAndForget then does nothing with it.
     */
    private var opened: ActivityController<UserCenterActivity>? = null

    /**
     * also stores the controller before setup(), so teardown can reach it even if setup throws.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(UserCenterActivity::class.java, intent).also { opened = it }.setup().get()

    @After
    fun closeAndForget() {
        opened?.pause()?.stop()?.destroy()
        // Clears the download manager's listener after the screen is destroyed, so one set while
        // it was open does not reach the next test.
        VideoDownloadManager.clearListener()
    }

    /**
     * Creates and binds a holder for every position instead of reading laid-out children, so it
     * sees all items in adapter order; e.g. itemCount 2 gives two strings.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map {
            val row = adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView
            row.findViewById<TextView>(id).text.toString()
        }
    }

    @Test
    fun showsTheUsersMatchesAndCollectedVideo() {
        val title = runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            val team = app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside A"; gameSportType = 2 }).data!!
            // The new team's powers are loaded into UserPowersManager before the screen is opened.
            UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, team.teamId)).data)
            // data is read as a Number and converted to Long, so any numeric type the response
            // parses into is accepted.
            val gameId = (app.api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, gamePlace = "North Park"))!!.data as Number).toLong()
            val videoId = app.api.createVideo(GetVideoListByIdRequest(gameId)).data!!.toLong()
            // The video is collected on the server; its server-side title is the row text expected
            // on the collection tab.
            app.api.collectVideo(CollectVideoRequest(videoId, 1))
            app.api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!.videoTitle!!
        }
        // Opened by its ARouter path; Robolectric records the resulting intent, and open builds
        // the activity from it.
        ARouter.getInstance().build("/user/user_center_activity").navigation()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val screen = open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        // Four pages; the tests use index 1 for matches and 3 for collections.
        assertEquals(4, pager.adapter!!.count)

        // The match tab: the team's match is listed.
        pager.currentItem = 1
        // single() fails if the match fragment is missing or present twice.
        val matchTab = screen.supportFragmentManager.fragments.filterIsInstance<MatchFragment>().single().requireView()
        val matches = matchTab.findViewById<RecyclerView>(R.id.rv_match)
        // Match rows come from an asynchronous request, so the count is polled before texts binds
        // them.
        waitUntil { matches.adapter!!.itemCount == 1 }
        assertEquals(listOf(screen.getString(R.string.userinfo_center_home_info_placeholder, "Riverside A")), texts(matches, R.id.tv_home_info))
        // mistake: the training filter finds no training session
        matchTab.findViewById<RadioButton>(R.id.rbt_train).isChecked = true
        waitUntil { matchTab.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }

        // The collection tab: the collected video is listed.
        pager.currentItem = 3
        // The collection list is found through the pager, which holds the views of its pages.
        val collected = pager.findViewById<RecyclerView>(R.id.rv_collect)
        // One row, the video collected above.
        waitUntil { collected.adapter!!.itemCount == 1 }
        assertEquals(listOf(title), texts(collected, R.id.tv_video_name))
    }

    @Test
    fun showsAnotherMembersNameAndStatistics() {
        // A second user, then the first signs in again and opens that member's centre.
        app.signIn("13900000000")
        // Captured while the second account is the current user, before signing back in.
        val other = UserManager.getUserInfo()!!
        // Signing in again with app.mobile makes the first account current, so the screen shows
        // someone else's centre.
        app.signIn(app.mobile)
        // Passing this bean as member_statistic_bean makes the screen show the other user.
        val member = MemberStatisticBean(userName = other.userName, userId = other.userId!!.toLong())
        val intent = Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java).putExtra("member_statistic_bean", member)
        val screen = open(intent)
        // The nickname fills in once the member's info has loaded, so it is polled.
        waitUntil { screen.findViewById<TextView>(R.id.tv_nick_name).text.toString() == other.userName }
        // The data tab comes first; the member's statistics table is shown, not the empty text.
        val data = screen.supportFragmentManager.fragments.filterIsInstance<CenterMemberStatisticFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<CenterMemberStatisticDataFragment>().first().requireView()
        // One row is expected in the member's data table.
        waitUntil { data.findViewById<RecyclerView>(R.id.rv_data).adapter!!.itemCount == 1 }
        assertEquals(View.GONE, data.findViewById<View>(R.id.tv_empty).visibility)
    }

    /** A game of the user's team Riverside A, in the organization Riverside. */
    private suspend fun riversideGame(): Long {
        val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
        val team = app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside A"; gameSportType = 2 }).data!!
        // The same creation chain as the first test, without powers or videos; it returns the new
        // game's id.
        return (app.api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, gamePlace = "North Park"))!!.data as Number).toLong()
    }

    @Test
    fun collectsAndUncollectsAHighlight() {
        val videoId = runBlocking {
            // Created with videoCategory 2, the category the highlights tab then lists.
            app.api.createVideo(GetVideoListByIdRequest(riversideGame(), videoCategory = 2)).data!!.toLong()
        }
        // Reads collectionState fresh from the server on each call: 1 after the first tap, 0 after
        // the second.
        fun collected() = runBlocking { app.api.getVideoInfo(GetVideoInfoRequest(videoId)).data!!.collectionState }
        val screen = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        // The highlights tab opens on the user's highlight, not yet collected.
        val star = screen.findViewById<View>(R.id.iv_favorite_state)
        // The star's tag holds the collected state as a Boolean; false shows the highlight has
        // loaded and is not collected.
        waitUntil { star.tag == false }
        star.performClick()
        waitUntil { star.tag == true }
        assertEquals(1, collected())
        Thread.sleep(1500) // the star takes one tap per 1.5 s
        star.performClick()
        waitUntil { star.tag == false }
        assertEquals(0, collected())
    }

    @Test
    fun anotherScoreTabListsItsFirstPageAfterMoreWereLoaded() {
        val ids = runBlocking {
            // Twelve highlights of one game, two more than the first page of ten holds.
            val gameId = riversideGame()
            (1..12).map { app.api.createVideo(GetVideoListByIdRequest(gameId, videoCategory = 2)).data!!.toLong() }
        }
        // As the cloud tags its highlights: eleven of one kind of shot, one of another.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        // Reflection reaches the server's in-memory video rows through its store, videos and rows
        // fields, so tags can be set that no request here sets.
        @Suppress("UNCHECKED_CAST")
        val rows = field(field(field(app.server, "store"), "videos"), "rows") as Map<Long, JsonObject>
        // Every row gets secondLevel 101; indices 0 to 10 get thirdLevel 1 and index 11 gets 2, so
        // the second kind has exactly one highlight.
        ids.forEachIndexed { i, id -> rows[id]!!.run { addProperty("secondLevel", 101); addProperty("thirdLevel", if (i < 11) 1 else 2) } }
        val screen = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<HighLightsFragment>().single().requireView()
        val videos = tab.findViewById<RecyclerView>(R.id.rv_video)
        // The first page shows ten highlights.
        waitUntil { videos.adapter!!.itemCount == 10 }
        // Loading more brings in the eleventh highlight of the first kind, making 11.
        tab.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil { videos.adapter!!.itemCount == 11 }

        // The second shot kind lists its one highlight, from the first page.
        val kinds = tab.findViewById<RecyclerView>(R.id.rv_second_tab).apply { scrollToPosition(1); measure(0, 0); layout(0, 0, 1000, 200) }
        // kinds is measured and laid out by hand so that a holder exists at position 1; clicking
        // it selects the second kind.
        kinds.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Polls for either one row or the no-data view, so an empty result fails on the count
        // check below instead of timing out.
        waitUntil { videos.adapter!!.itemCount == 1 || tab.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        assertEquals(1, videos.adapter!!.itemCount)
    }

    @Test
    fun listsTheMatchesOldestFirstWhenChosen() {
        runBlocking {
            val org = app.api.createOrg(CreateOrganizeRequest("Riverside")).data!!
            // Two teams with one game each: A at the earlier game time, B at the later one.
            for ((name, time) in listOf("Riverside A" to 1_700_000_000_000L, "Riverside B" to 1_710_000_000_000L)) {
                val team = app.api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = 2 }).data!!
                app.api.saveGameV2(CreateMatchRequest(homeTeamId = team.teamId, gamePlace = "North Park", gameTime = time))
            }
        }
        val screen = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        screen.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val matchTab = screen.supportFragmentManager.fragments.filterIsInstance<MatchFragment>().single().requireView()
        val matches = matchTab.findViewById<RecyclerView>(R.id.rv_match)
        fun homes(vararg names: String) = names.map { screen.getString(R.string.userinfo_center_home_info_placeholder, it) }
        waitUntil { matches.adapter!!.itemCount == 2 }
        // Without a chosen order, the later game is listed first: B, then A.
        assertEquals(homes("Riverside B", "Riverside A"), texts(matches, R.id.tv_home_info))

        // The sort menu: oldest first.
        matchTab.findViewById<View>(R.id.ll_top).performClick()
        // Idles so the sort dialog is shown before FilterDialogTaps looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        FilterDialogTaps.tap(FilterDialogTaps.shown<VideoSortTimeDialog>(screen.supportFragmentManager).findViewById(R.id.ll_choose_old_to_new))
        // After oldest first is chosen, the rows are polled until they reorder to A, then B.
        waitUntil { texts(matches, R.id.tv_home_info) == homes("Riverside A", "Riverside B") }
        // The sort label also changes to the oldest-first text.
        assertEquals(screen.getString(R.string.userinfo_center_publish_time_old_to_new), matchTab.findViewById<TextView>(R.id.tv_sort_name).text.toString())
    }
}
