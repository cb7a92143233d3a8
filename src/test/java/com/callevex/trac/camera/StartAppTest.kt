package com.callevex.trac.camera

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api2.CameraApiService
import com.callevex.trac.camera.activity.SplashActivity
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.PrivacyAgreementDialog
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.rousetime.android_startup.manager.StartupCacheManager
import com.rousetime.android_startup.provider.StartupProvider
import net.renladex.RetrofitManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The README's start: the backend stand-in runs on a free loopback port, the app starts from its
 * manifest (AppApplication, the startup provider, then the launcher SplashActivity) and prints the
 * texts the first screen shows; agreeing there fetches the app config from the backend. A later
 * start, with a user signed in, opens the main screen and prints what it asked the backend for.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    // Only the shared rule's server and sign-in: the start itself sets up the rest here.
    private val shared = SignedInApp(signedIn = false)
    private val server = shared.server

    @After
    fun stopServer() {
        UserManager.logout()
        server.stop()
    }

    @Test
    fun firstStartShowsThePrivacyDialogAndALaterStartTheMainScreen() {
        ShadowLog.stream = System.out
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("api_base_url", server.baseUrl())
        // A fresh start: startups already run by an earlier test in this JVM run again.
        StartupCacheManager.getInstance().clear()
        // ARouter, started by an earlier test, keeps that test's application: its start runs again too.
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
        Robolectric.setupContentProvider(StartupProvider::class.java)

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG) as PrivacyAgreementDialog
        assertTrue(dialog.isDialogShowing())
        println("Launched: ${activity.javaClass.simpleName}, showing ${dialog.javaClass.simpleName}")
        visibleTexts(dialog.requireDialog().window!!.decorView).forEach { println("  $it") }

        // Before Agree, its user and privacy agreement links open pages the backend serves.
        val content = dialog.getBinding().tvAgreeContent
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        for (link in links) {
            link.onClick(content)
            SignedInApp.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val url = shadowOf(app).nextStartedActivity.getStringExtra("loadUrl")!!
            assertTrue(url, url.startsWith(server.baseUrl()))
            assertEquals(url, 200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        }

        // Agreeing starts the SDK tasks, which ask the backend for the app config; its answer is kept.
        dialog.getBinding().tvAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        SignedInApp.waitUntil { AppConfigManager.appConfigBean != null }
        assertEquals(server.baseUrl() + "h5/", AppConfigManager.appConfigBean?.h5RootUrl)
        SignedInApp.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        println("Then: ${shadowOf(app).nextStartedActivity.component!!.shortClassName}")

        // A later start, with the user signed in: the splash routes to the main screen.
        shared.api = RetrofitManager.createService(CameraApiService::class.java)
        shared.signIn(shared.mobile)
        SignedInApp.online()
        ShadowLog.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        SignedInApp.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val asked = { ShadowLog.getLogs().mapNotNull { Regex("Request Url = \\S+/(sys/\\w+) Method").find(it.msg)?.groupValues?.get(1) }.distinct() }
        SignedInApp.waitUntil { asked().containsAll(listOf("sys/getSysConfig", "sys/getAppVersion")) }
        println("Later start: ${main.get().javaClass.simpleName}, asked the backend for ${asked()}")
        main.destroy()
        splash.destroy()
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
