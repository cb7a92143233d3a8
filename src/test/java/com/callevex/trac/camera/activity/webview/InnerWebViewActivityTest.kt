/*
 * Checks the URL InnerWebViewActivity builds and loads into its WebView from the LOAD_URL_KEY
 * extra. setUp stores an app config whose H5 root is the test server's h5/ path. launch starts the
 * activity by intent, and each test reads the WebView shadow's last loaded URL. token, debug and
 * language follow any query already in the URL, joined with &.
 */
package com.callevex.trac.camera.activity.webview

import android.app.Application
import android.content.Intent
import app.config.AppConfig
import app.settings.H5Urls
import com.callevex.common.bean.TokenBean
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InnerWebViewActivityTest {

    /**
     * Not signed in, so the only token is one a test sets on AppConfig.tokenBean.
     */
    @get:Rule
    val app = SignedInApp(signedIn = false)
    private val server get() = app.server

    @Before
    fun setUp() {
        // The H5 root as the stand-in's app config gives it.
        AppConfigManager.saveAppConfigBean(JsonUtils.fromJson("""{"h5RootUrl":"${server.baseUrl()}h5/"}""", AppConfigDataBean::class.java)!!)
    }

    @After
    fun tearDown() {
        // tokenBean is shared state; resetting it keeps the token set in one test out of the
        // others.
        AppConfig.tokenBean = null
    }

    private fun launch(loadUrl: String): InnerWebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InnerWebViewActivity::class.java)
            .putExtra(InnerWebViewActivity.LOAD_URL_KEY, loadUrl)
        return Robolectric.buildActivity(InnerWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun loadsTheAgreementPageWithTokenDebugFlagAndLanguage() {
        // The second TokenBean value, tk-42, is what appears as the token parameter.
        AppConfig.tokenBean = TokenBean("token", "tk-42")

        val activity = launch(H5Urls.getUserAgreementUrl())

        assertEquals(
            server.baseUrl() + "h5/agreement/userAgreement_en.html?token=tk-42&debug=true&language=en",
            shadowOf(activity.findViewById<android.webkit.WebView>(com.callevex.trac.camera.R.id.web_view)).lastLoadedUrl
        )
    }

    @Test
    fun aPageThatAlreadyHasAQueryGetsTheParametersAppended() {
        // No token is set, so the parameter carries the text null, and the existing code=AB12
        // query stays first.
        val activity = launch(server.baseUrl() + "h5/invite.html?code=AB12")

        assertEquals(
            server.baseUrl() + "h5/invite.html?code=AB12&token=null&debug=true&language=en",
            shadowOf(activity.findViewById<android.webkit.WebView>(com.callevex.trac.camera.R.id.web_view)).lastLoadedUrl
        )
    }
}
