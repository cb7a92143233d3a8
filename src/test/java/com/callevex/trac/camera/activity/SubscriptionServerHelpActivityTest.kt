/*
 * Fetches the system config through app.api, saves it with AppConfigManager and checks that the
 * help screen's call button starts an ACTION_DIAL intent for the saved customerServiceTel. The
 * number is compared with the fetched config rather than a literal, so the test follows whatever
 * the API returns.
 */
package com.callevex.trac.camera.activity

import android.app.Application
import android.content.Intent
import android.view.View
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.manager.AppConfigManager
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

/** The subscription help screen dials the customer service number of the app config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionServerHelpActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    @Test
    fun callDialsCustomerService() {
        // data!! fails the test at once if the config call returns no data.
        val config = runBlocking { app.api.getSysConfig(BaseCommonRequest()) }.data!!
        AppConfigManager.saveAppConfigBean(config)
        val screen = Robolectric.buildActivity(SubscriptionServerHelpActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.btn_call).performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call by
        // itself.
        assertEquals("tel:" + config.customerServiceTel, dial.dataString)
    }
}
