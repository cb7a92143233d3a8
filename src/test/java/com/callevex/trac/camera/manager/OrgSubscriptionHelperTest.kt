/*
 * Checks the guide shown when a job needs a subscription. From the main screen's video tab,
 * tapping connect camera brings up a NormalDisplayDialog with the device subscription title, and
 * its right button starts SubscribeWebViewActivity. ActivityStack is initialised before the main
 * screen is built and cleared after each test.
 */
package com.callevex.trac.camera.manager

import android.app.Application
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.imageutil.ActivityStack
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.activity.webview.SubscribeWebViewActivity
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A job the subscription check refuses: the backend knows no subscription, so the guide leads to subscribing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrgSubscriptionHelperTest {

    @get:Rule
    val app = SignedInApp()

    /**
     * Clearing after every test keeps a destroyed screen from staying tracked as the current one.
     */
    @After
    fun forgetScreens() = ActivityStack.getInstance().clear()

    @Test
    fun connectingACameraWithoutASubscriptionOffersToSubscribe() {
        // As the app's start does: the current screen is tracked for the guide dialog.
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup()
        val activity = main.get()
        activity.findViewById<RadioButton>(R.id.rb_live).performClick()
        // The user, in no organisation, taps "connect camera" on the video tab.
        activity.findViewById<View>(R.id.btn_connect).performClick()
        lateinit var guide: View
        // The guide appears only after the check answers, so the test waits until the dialog has a
        // view and keeps that view in guide.
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().firstOrNull()?.view?.also { guide = it } != null }
        assertEquals(activity.getString(R.string.subscription_guide_dialog_device), guide.findViewById<TextView>(R.id.tv_title).text.toString())

        guide.findViewById<View>(R.id.btn_right).performClick()
        val screens = shadowOf(RuntimeEnvironment.getApplication())
        // The subscribe screen starts some time after the tap, so the test waits for a started
        // activity before reading it.
        waitUntil { screens.peekNextStartedActivity() != null }
        assertEquals(SubscribeWebViewActivity::class.java.name, screens.nextStartedActivity.component!!.className)
        // Only the activity is destroyed here; forgetScreens clears the stack after the test.
        main.destroy()
    }
}
