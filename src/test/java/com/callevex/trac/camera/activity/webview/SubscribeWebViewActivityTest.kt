/*
 * Checks with Robolectric that the subscribe web screen loads its page under the configured H5
 * root and answers calls made through the bridge object the web view registers as "_dsbridge".
 * Each test builds the activity, takes that bridge from the shadow web view and calls it as the
 * page's script would, with a method name and a JSON argument string. Synchronous calls return
 * their JSON answer from call itself. Asynchronous calls answer later through evaluated
 * JavaScript, so the main looper must be idled before that script is read.
 */
package com.callevex.trac.camera.activity.webview

import android.app.Application
import android.webkit.WebView
import app.config.AppConfig
import app.settings.H5Urls
import com.callevex.common.dsbridge.DWebView
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.manager.AppConfigManager
import org.json.JSONObject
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
class SubscribeWebViewActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    private val server get() = app.server

    @Before
    fun setUp() {
        // Runs before every test so H5Urls builds its links from the local server's base URL plus
        // "h5/"; the !! stops setup at once if the JSON does not parse into the bean.
        AppConfigManager.saveAppConfigBean(JsonUtils.fromJson("""{"h5RootUrl":"${server.baseUrl()}h5/"}""", AppConfigDataBean::class.java)!!)
    }

    @Test
    fun loadsTheSubscribePageWhoseScriptStoresAndReadsBackAValueThroughTheBridge() {
        val activity = Robolectric.buildActivity(SubscribeWebViewActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // With the root saved in setUp, the subscribe link is that root plus "appSubscribe.html",
        // and the activity must load exactly that link.
        assertEquals(server.baseUrl() + "h5/appSubscribe.html", H5Urls.getAppSubscribeUrl())
        assertEquals(H5Urls.getAppSubscribeUrl(), shadowOf(webView).lastLoadedUrl)

        // What the page's script does: playtrac.cacheDataOperation SET, then GET with a callback.
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        bridge.call("playtrac.cacheDataOperation", """{"data":{"key":"plan","operation":"SET","data":"yearly"},"callback":"cb1"}""")
        assertEquals("yearly", SpUtils.getString("plan"))
        bridge.call("playtrac.cacheDataOperation", """{"data":{"key":"plan","operation":"GET"},"callback":"cb2"}""")
        // The GET reply is posted to the main looper, not returned from call; without idling,
        // lastEvaluatedJavascript would not yet hold the cb2 call.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val script = shadowOf(webView).lastEvaluatedJavascript
        assertEquals("window[\"cb2\"]&&window[\"cb2\"](", script.substringBefore("{"))
        // The answer object sits between the "](" of the callback call and its final ")"; its data
        // field is itself a JSON string, hence the second parse.
        val answer = JSONObject(script.substringAfter("](").removeSuffix(")"))
        assertEquals(0, answer.getInt("code"))
        assertEquals("yearly", JSONObject(answer.getString("data")).getString("result"))
    }

    @Test
    fun aSyncCallAnswersAtOnceAndAnUnknownMethodIsRefused() {
        val activity = Robolectric.buildActivity(SubscribeWebViewActivity::class.java).setup().get()
        val bridge = shadowOf(activity.findViewById<WebView>(R.id.web_view))
            .getJavascriptInterface("_dsbridge") as DWebView.Bridge

        assertEquals(false, JSONObject(bridge.call("playtrac.checkAppIsLogin", "{}")).getBoolean("data"))
        // A method the bridge does not expose under a known namespace, and any method under an
        // unknown namespace, both come back with code -1.
        assertEquals(-1, JSONObject(bridge.call("playtrac.buildResultJson", """{"data":"x"}""")).getInt("code"))
        assertEquals(-1, JSONObject(bridge.call("nobody.checkAppIsLogin", "{}")).getInt("code"))
    }
}
