/*
 * Checks that the general web screen loads the URL given in its "loadUrl" extra and copies page
 * titles into its title bar, leaving the bar empty when the title is itself an address.
 */
package com.callevex.trac.camera.activity.webview

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import app.config.AppConfig
import app.settings.H5Urls
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.manager.AppConfigManager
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
class WebViewActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    private val server get() = app.server

    @Before
    fun setUp() {
        // H5Urls reads this root, so it must be saved before the intent below asks for the privacy
        // link, which then resolves under the local server.
        AppConfigManager.saveAppConfigBean(JsonUtils.fromJson("""{"h5RootUrl":"${server.baseUrl()}h5/"}""", AppConfigDataBean::class.java)!!)
    }

    @Test
    fun loadsThePrivacyPageAndShowsItsTitleButNotAUrlTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("loadUrl", H5Urls.getPrivacyAgreementUrl())
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)

        assertEquals(server.baseUrl() + "h5/agreement/privacyAgreement_en.html", shadowOf(webView).lastLoadedUrl)

        // The title callback is called directly on the chrome client, as the web view would when a
        // page reports its title.
        val chrome = shadowOf(webView).webChromeClient
        chrome.onReceivedTitle(webView, "Privacy policy")
        assertEquals("Privacy policy", activity.getTitleView()!!.binding.tvTitle.text.toString())
        // A title that is an address is not shown; the bar's text becomes empty.
        chrome.onReceivedTitle(webView, "http://127.0.0.1/h5/agreement/privacyAgreement_en.html")
        assertEquals("", activity.getTitleView()!!.binding.tvTitle.text.toString())
    }
}
