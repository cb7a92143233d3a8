/*
 * Runs MainContainerActivity under Robolectric for a user signed in by the SignedInApp rule, with
 * a ConnectedCamera rule for the camera's connection. It covers the route from the splash, the tab
 * bar, the back-press warning, the update offer and its put-off, a league sign-up reopened on
 * start, the chain of team-tab guides, a recording screen reopened for a camera that was
 * recording, and the camera's storage notice. Screens the app starts are read from Robolectric's
 * recorded intents, not launched. Answers arrive off the main thread, so most checks poll with
 * SignedInApp.waitUntil instead of asserting right after the action.
 */
package com.callevex.trac.camera.activity.main

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.imageutil.ActivityStack
import app.fragments.FragmentTitlePagerAdapter
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.SplashActivity
import com.callevex.trac.camera.activity.camera.startlive.record.noscoring.LiveNoScoringActivity
import com.callevex.trac.camera.activity.league.report.LeagueReportActivity
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchFragment
import com.callevex.trac.camera.activity.main.fragment.mine.MainMineFragment
import com.callevex.trac.camera.activity.main.fragment.team.MainTeamFragment
import com.callevex.trac.camera.activity.main.fragment.video.MainVideoFragment
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.bean.camera.CameraExtraInfoBean
import com.callevex.trac.camera.dialog.CheckAppVersionDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.websocket.ConnectedCamera
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen, reached from the splash of a signed-in user: its four tabs and the tab bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ConnectedCamera.JvmNetwork::class])
class MainContainerActivityTest {

    /**
     * Gives each test app.api and the helpers used below, such as signingUp, match and server.
     */
    @get:Rule
    val app = SignedInApp()

    @get:Rule
    val camera = ConnectedCamera()

    /**
     * Runs only the main-looper tasks that are already due; it does not move the clock, so delayed
     * posts need idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun opensFromTheSplashWithItsTabsAndSwitchesThem() {
        // Saved before the splash is built, so the value is already in place when the splash
        // starts up.
        SpUtils.saveValue("agree_user_privacy_dialog_key", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main-looper clock 1.5 s forward so the splash's delayed work runs; the start
        // may still follow a background answer, hence the poll below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        SignedInApp.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // nextStartedActivity takes the recorded intent off the queue, unlike peek; the same
        // intent then builds the main screen, so any extras the splash put on it reach it.
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainContainerActivity::class.java.name, started.component!!.className)

        val main = Robolectric.buildActivity(MainContainerActivity::class.java, started).setup().get()
        idle()
        val pager = main.findViewById<ViewPager>(R.id.main_viewpager)
        val tab = { id: Int -> main.findViewById<RadioButton>(id) }
        // getItem is asked for positions 0 to 3 and only the classes are compared, so the order
        // matters: match, video, team, mine.
        val pages = (0 until 4).map { (pager.adapter as FragmentTitlePagerAdapter).getItem(it)::class.java }
        assertEquals(listOf(MainMatchFragment::class.java, MainVideoFragment::class.java, MainTeamFragment::class.java, MainMineFragment::class.java), pages)
        assertTrue(tab(R.id.rb_match).isChecked)

        // Each radio button moves the pager: mine to position 3, then team to position 2; idle
        // lets the page change settle before the pager is read.
        tab(R.id.rb_mine).performClick()
        idle()
        assertEquals(3, pager.currentItem)
        tab(R.id.rb_team).performClick()
        idle()
        assertEquals(2, pager.currentItem)

        // One back press only warns; the screen stays.
        main.onBackPressedDispatcher.onBackPressed()
        // Only one press is made, so only the warning toast can appear and the activity must not
        // be finishing.
        assertEquals(main.getString(R.string.twice_back_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    /**
     * Returns the controller, not the activity, so the tests can destroy it; setup takes the
     * activity through create, start and resume.
     */
    private fun start() = Robolectric.buildActivity(MainContainerActivity::class.java).setup()

    @Test
    fun anOlderAppIsOfferedTheNewVersionUntilPutOffForTheDay() {
        val ctx = RuntimeEnvironment.getApplication()
        // With the installed versionName lowered to 0.9, the start offers an update whose name,
        // per the assertion below, is 1.0.0.
        shadowOf(ctx.packageManager).getInternalMutablePackageInfo(ctx.packageName).versionName = "0.9"
        val first = start()
        // Looks the dialog up anew on each call, so it returns null until the fragment has been
        // added and finds it afterwards.
        fun dialog() = first.get().supportFragmentManager.fragments.filterIsInstance<CheckAppVersionDialog>().firstOrNull()
        // Waits for the dialog's view, not only the fragment, because requireView throws until the
        // view has been created.
        SignedInApp.waitUntil { dialog()?.view != null }
        val view = dialog()!!.requireView()
        assertEquals(ctx.getString(R.string.app_update_app_version_name, "1.0.0"), view.findViewById<TextView>(R.id.tv_app_version_name).text.toString())
        // Cancel is the put-off for the day that the second start must respect; the first screen
        // is destroyed so only the second one runs.
        view.findViewById<View>(R.id.btn_cancel).performClick()
        first.destroy()

        // Put off today: the next start asks for the service state instead, and offers no update.
        ShadowLog.clear()
        // The log was cleared just before, so the wait below can only match a request made by this
        // second start.
        val second = start()
        // The request is seen through ShadowLog, by polling the captured log messages for one that
        // names it.
        SignedInApp.waitUntil { ShadowLog.getLogs().any { "order/checkServiceState Method" in it.msg } }
        assertTrue(second.get().supportFragmentManager.fragments.none { it is CheckAppVersionDialog })
        second.destroy()
    }

    @Test
    fun aLeagueSignUpBegunElsewhereOpensOnStart() {
        // signingUp yields the league id first; the second value is not needed.
        val (leagueId, _) = runBlocking { app.signingUp() }
        val main = start()
        // Here the start is read from the application's shadow; the league_bean extra must carry a
        // LeagueBean with the same league id.
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LeagueReportActivity::class.java.name, started.component!!.className)
        assertEquals(leagueId, (started.extras!!.get("league_bean") as LeagueBean).leagueGameId)
        main.destroy()
    }

    @Test
    fun guidesSeenBeforeOnTheTeamTabLeadOnToTheMatchTabGuide() {
        // Created through the api before the screen starts, so the team is already there when the
        // main screen loads.
        runBlocking { app.api.createTeam(CreateTeamRequest().apply { orgName = "Riverside"; teamName = "Riverside A" }) }
        // Confirmed in an earlier session: the guides to inviting members and to the applications.
        SpUtils.putBoolean("invite_member_guide_key", true)
        // Both keys are stored before start; the test then expects the match-tab guide key to be
        // set without either guide being tapped.
        SpUtils.putBoolean("apply_member_guide_key", true)
        val main = start()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        // The guides' shown state is read from the NewbieGuide preferences file, and the wait
        // polls its match_tab_guide_key until it turns true.
        val shown = main.get().getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
        SignedInApp.waitUntil { shown.getBoolean("match_tab_guide_key", false) }
        main.destroy()
    }

    @Test
    fun confirmingEachTeamTabGuideLeadsOnToTheNext() {
        runBlocking { app.api.createTeam(CreateTeamRequest().apply { orgName = "Riverside"; teamName = "Riverside A" }) }
        val main = start()
        main.get().findViewById<RadioButton>(R.id.rb_team).performClick()
        val shown = main.get().getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
        val content = main.get().findViewById<ViewGroup>(android.R.id.content)
        // Keys in the order the guides appear: each key has to be set before its guide is
        // confirmed, and the next guide comes only after that.
        for (key in listOf("invite_member_guide_key", "apply_member_guide_key")) {
            SignedInApp.waitUntil { shown.getBoolean(key, false) }
            Thread.sleep(1600) // taps closer than 1.5 s apart count as one
            // The newest guide is the content frame's last child, and its tv_know is what gets
            // tapped.
            content.getChildAt(content.childCount - 1).findViewById<View>(R.id.tv_know).performClick()
        }
        SignedInApp.waitUntil { shown.getBoolean("match_tab_guide_key", false) }
        main.destroy()
    }

    @Test
    fun aCameraRecordingAGameOpensItsRecordingScreenWhenItRegisters() {
        // match yields the game id and the home team's id; the home team becomes the current team
        // with the name Hawks.
        val (gameId, home) = runBlocking { app.match() }
        UserManager.setTeamInfoDto(TeamBean(home, "Hawks"))
        // The camera was left recording the game, as the recording screen starts it, and the
        // connection dropped.
        camera.connect()
        // The message carries the game id, the video type and our team id, with the game id also
        // inside the camera's extra info, and is sent encrypted by tDataEncryptToJsonString.
        WebSocketManager.sendMessage(StartLiveRequestBean().apply {
            this.gameId = gameId; videoType = 1; ourTeamId = home
            extraInfo = JsonUtils.toJson(CameraExtraInfoBean().apply { this.gameId = gameId })
        }.tDataEncryptToJsonString())
        // Polls until the camera's device state reads 1, after it has handled the start message.
        SignedInApp.waitUntil { camera.device.devState == 1 }
        WebSocketManager.close()
        // After close(), waits until isManuallyClose() reports false again before the main screen
        // is started.
        SignedInApp.waitUntil { !WebSocketManager.isManuallyClose() }

        val main = start()
        // The camera connects only after the main screen is up, so the registration arrives while
        // the screen is listening.
        camera.connect()
        val ctx = RuntimeEnvironment.getApplication()
        // Each poll advances the main looper by 500 ms, so both the screen's delayed posts and its
        // handling of the camera's registration get to run.
        SignedInApp.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shadowOf(ctx).peekNextStartedActivity() != null }
        val started = shadowOf(ctx).nextStartedActivity
        assertEquals(LiveNoScoringActivity::class.java.name, started.component!!.className)
        // The live_pregame_setup_info extra must carry a PregameSetUpTeamBean for the same game
        // id.
        assertEquals(gameId, (started.extras!!.get("live_pregame_setup_info") as PregameSetUpTeamBean).gameId)
        main.destroy()
    }

    @Test
    fun aCameraThatEndedItsRecordingForWantOfStorageSaysSo() {
        // Initialised before the screen starts so the main activity is tracked; cleared at the end
        // so no tracked activity is left for later tests.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        val main = start()
        // The camera's report as it comes in over its connection.
        DispatchWebSocketMessageManager.dispatchEvent("""{"cmd":"insufficient device resources","code":0,"result":"{\"sourceID\":4}"}""")
        // The clock is moved 2 s forward so a delayed dialog has time to be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // last() takes the newest NormalDisplayDialog, in case another one is already showing; the
        // expected text fills common_record into the storage message.
        val notice = main.get().supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last().getBinding().tvContent
        assertEquals(main.get().getString(R.string.dialog_device_storage_no_space_end_record, main.get().getString(R.string.common_record)), notice.text.toString())
        main.destroy()
        ActivityStack.getInstance().clear()
    }
}
