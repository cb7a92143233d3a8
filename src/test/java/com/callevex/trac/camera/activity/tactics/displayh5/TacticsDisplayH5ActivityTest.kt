/*
 * Drives the tactic web-page screen through the app's router, the way a share link opens it, and
 * checks two actions from its more menu against the server. The test first creates a tactic
 * through the API. It then routes to the screen with the tactic's page URL and id, and builds the
 * activity from the intent Robolectric recorded. It collects the tactic through the title's last
 * button and waits until the server reports it collected. It then opens delete, presses the tip's
 * left button, and checks by reading the tactic back that it still exists.
 */
package com.callevex.trac.camera.activity.tactics.displayh5

import android.app.Application
import android.os.Looper
import android.view.View
import app.settings.H5Urls
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.TacticsDisplayMoreDialog
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.http.response.TacticResponse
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
 * A tactic's web page opened by its route with the share link: the title's more button collects
 * it; the delete tip's back button keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticsDisplayH5ActivityTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Sleeps 1.6 s of real time and then runs every task already queued on the main looper, so
     * that clicks made one after another on the same views are spaced apart.
     */
    private fun idle() {
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the tactic back from the server on the test thread; `!!` fails the test at once if the
     * response is null.
     */
    private fun tactic(id: Int) = runBlocking { app.api.getTacticInfo(QueryTacticRequest(id)) }!!

    @Test
    fun collectsFromTheMoreMenuAndKeepsItOnBack() {
        // Creates a tactic of type 1 with no steps and keeps the id the server assigns; any null
        // along the chain fails here rather than later.
        val id = runBlocking {
            app.api.addTactic(TacticResponse(TacticInfoBean().apply { tacticName = "Zone"; tacticType = 1 }, mutableListOf()))!!
                .data!!.tactic!!.tacticId!!
        }
        // ARouter only records the start intent under Robolectric, so the next lines wait for that
        // intent and build the activity from it by hand.
        ARouter.getInstance().build("/tactics/display_h5")
            .withString("loadUrl", H5Urls.getTacticsUrl(id)).withInt("int_key", id).navigation()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { shadowApp.peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(TacticsDisplayH5Activity::class.java, shadowApp.nextStartedActivity).setup()
        val screen = controller.get()
        val title = screen.getTitleView()!!
        // Opens the more menu by clicking the title view's last child, then returns the newest
        // menu's view; `last()` picks the latest dialog if an earlier one is still attached.
        fun more(): View {
            title.getChildAt(title.childCount - 1).performClick()
            waitUntil { screen.supportFragmentManager.fragments.any { it is TacticsDisplayMoreDialog } }
            return screen.supportFragmentManager.fragments.filterIsInstance<TacticsDisplayMoreDialog>().last().requireView()
        }

        more().findViewById<View>(R.id.ll_collect).performClick()
        // Polls the server rather than the UI, so the test only passes once the collect request
        // has really reached it.
        waitUntil { tactic(id).data!!.tactic!!.collectionState == 1 }

        // The mistake: delete, then the tip's back button.
        idle()
        more().findViewById<View>(R.id.ll_delete).performClick()
        idle()
        // `single()` fails if no tip dialog or more than one is showing.
        screen.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().single()
            .requireView().findViewById<View>(R.id.btn_left).performClick()
        idle()
        // An unchanged name read back from the server shows the delete did not go through.
        assertEquals("Zone", tactic(id).data!!.tactic!!.tacticName)
        controller.destroy()
    }
}
