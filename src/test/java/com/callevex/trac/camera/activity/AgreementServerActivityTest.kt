package com.callevex.trac.camera.activity

import android.app.Application
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.webview.WebViewActivity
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

/** The agreements screen opens each agreement page under the pages' root the app config names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgreementServerActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun eachRowOpensItsAgreementPage() {
        // As the splash screen does: the app config from the server.
        AppConfigManager.saveAppConfigBean(runBlocking { app.api.getSysConfig(BaseCommonRequest()) }.data!!)
        // The expected addresses are this root plus a fixed page path, for example root +
        // "agreement/privacyAgreement_en.html".
        val root = AppConfigManager.appConfigBean!!.h5RootUrl!!

        ARouter.getInstance().build("/agree/agree_server_activity").navigation()
        // Route navigation may start the activity after the call returns, so the test polls until
        // an intent is queued. nextStartedActivity then takes that intent off the queue, so each
        // later wait sees only the intent the next tap starts.
        SignedInApp.waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(AgreementServerActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()

        screen.findViewById<View>(R.id.setting_agree).performClick()
        SignedInApp.waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val privacy = shadowOf(application).nextStartedActivity
        // The privacy row must lead to the web view screen itself, not only carry the right
        // address.
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertEquals(root + "agreement/privacyAgreement_en.html", privacy.getStringExtra("loadUrl"))

        screen.findViewById<View>(R.id.setting_server).performClick()
        SignedInApp.waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(root + "agreement/userAgreement_en.html", shadowOf(application).nextStartedActivity.getStringExtra("loadUrl"))
    }
}
