package com.callevex.trac.camera.activity.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.fragments.FragmentTitlePagerAdapter
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.SplashActivity
import com.callevex.trac.camera.activity.league.report.LeagueReportActivity
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchFragment
import com.callevex.trac.camera.activity.main.fragment.mine.MainMineFragment
import com.callevex.trac.camera.activity.main.fragment.team.MainTeamFragment
import com.callevex.trac.camera.activity.main.fragment.video.MainVideoFragment
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.dialog.CheckAppVersionDialog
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
@Config(application = Application::class)
class MainContainerActivityTest {

    @get:Rule
    val app = SignedInApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun opensFromTheSplashWithItsTabsAndSwitchesThem() {
        SpUtils.saveValue("agree_user_privacy_dialog_key", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        SignedInApp.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(MainContainerActivity::class.java.name, started.component!!.className)

        val main = Robolectric.buildActivity(MainContainerActivity::class.java, started).setup().get()
        idle()
        val pager = main.findViewById<ViewPager>(R.id.main_viewpager)
        val tab = { id: Int -> main.findViewById<RadioButton>(id) }
        val pages = (0 until 4).map { (pager.adapter as FragmentTitlePagerAdapter).getItem(it)::class.java }
        assertEquals(listOf(MainMatchFragment::class.java, MainVideoFragment::class.java, MainTeamFragment::class.java, MainMineFragment::class.java), pages)
        assertTrue(tab(R.id.rb_match).isChecked)

        tab(R.id.rb_mine).performClick()
        idle()
        assertEquals(3, pager.currentItem)
        tab(R.id.rb_team).performClick()
        idle()
        assertEquals(2, pager.currentItem)

        // One back press only warns; the screen stays.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.twice_back_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    private fun start() = Robolectric.buildActivity(MainContainerActivity::class.java).setup()

    @Test
    fun anOlderAppIsOfferedTheNewVersionUntilPutOffForTheDay() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx.packageManager).getInternalMutablePackageInfo(ctx.packageName).versionName = "0.9"
        val first = start()
        fun dialog() = first.get().supportFragmentManager.fragments.filterIsInstance<CheckAppVersionDialog>().firstOrNull()
        SignedInApp.waitUntil { dialog()?.view != null }
        val view = dialog()!!.requireView()
        assertEquals(ctx.getString(R.string.app_update_app_version_name, "1.0.0"), view.findViewById<TextView>(R.id.tv_app_version_name).text.toString())
        view.findViewById<View>(R.id.btn_cancel).performClick()
        first.destroy()

        // Put off today: the next start asks for the service state instead, and offers no update.
        ShadowLog.clear()
        val second = start()
        SignedInApp.waitUntil { ShadowLog.getLogs().any { "order/checkServiceState Method" in it.msg } }
        assertTrue(second.get().supportFragmentManager.fragments.none { it is CheckAppVersionDialog })
        second.destroy()
    }

    @Test
    fun aLeagueSignUpBegunElsewhereOpensOnStart() {
        val (leagueId, _) = runBlocking { app.signingUp() }
        val main = start()
        SignedInApp.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LeagueReportActivity::class.java.name, started.component!!.className)
        assertEquals(leagueId, (started.extras!!.get("league_bean") as LeagueBean).leagueGameId)
        main.destroy()
    }
}
