/*
 * Starts the main screen for a user who owns an organisation whose paid services are ended through
 * Billing with the value 3, and checks the renewal notice shown on start. The notice's content is
 * compared with the checkServiceState answer fetched from the same api, so the test follows
 * whatever text the server returns. Tapping the notice's right button must start
 * SubscribeWebViewActivity.
 */
package com.callevex.trac.camera.activity.main

import android.app.Application
import android.view.View
import android.widget.TextView
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.webview.SubscribeWebViewActivity
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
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
import stubs.server.Billing

/** The main screen's service check on start (MainViewModel.CheckServiceIntent). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun aServiceEndingThisWeekIsOfferedForRenewalOnStart() {
        runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside")); app.paid() }
        // Runs after the organisation exists and is paid and before the screen starts, so the
        // start's service check sees the new end.
        Billing.endHeldServices(app.server, 3)
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        val activity = main.get()
        lateinit var notice: View
        // The view is captured through also() into the lateinit variable once the first
        // NormalDisplayDialog has one.
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().firstOrNull()?.view?.also { notice = it } != null }
        assertEquals(activity.getString(R.string.dialog_over_time_title), notice.findViewById<TextView>(R.id.tv_title).text.toString())
        // Asked after the notice is shown; the test expects the same text as its data.
        val state = runBlocking { app.api.checkServiceState(BaseCommonRequest())!!.data }
        assertEquals(state, notice.findViewById<TextView>(R.id.tv_content).text.toString())

        notice.findViewById<View>(R.id.btn_right).performClick()
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { screens.peekNextStartedActivity() != null }
        assertEquals(SubscribeWebViewActivity::class.java.name, screens.nextStartedActivity.component!!.className)
        // Destroyed at the end so the screen does not outlive this test.
        main.destroy()
    }
}
