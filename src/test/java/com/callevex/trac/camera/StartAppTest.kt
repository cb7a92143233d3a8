package com.callevex.trac.camera

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevex.trac.camera.activity.SplashActivity
import com.callevex.trac.camera.dialog.PrivacyAgreementDialog
import com.callevex.trac.camera.manager.AppConfigManager
import com.rousetime.android_startup.manager.StartupCacheManager
import com.rousetime.android_startup.provider.StartupProvider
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
import stubs.server.BackendServer

/**
 * The README's start: the backend stand-in runs on a free loopback port, the app starts from its
 * manifest (AppApplication, the startup provider, then the launcher SplashActivity) and prints the
 * texts the first screen shows; agreeing there fetches the app config from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun startsFromTheLauncherAndShowsThePrivacyDialog() {
        ShadowLog.stream = System.out
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("api_base_url", server.baseUrl())
        // A fresh start: startups already run by an earlier test in this JVM run again.
        StartupCacheManager.getInstance().clear()
        Robolectric.setupContentProvider(StartupProvider::class.java)

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG) as PrivacyAgreementDialog
        assertTrue(dialog.isDialogShowing())
        println("Launched: ${activity.javaClass.simpleName}, showing ${dialog.javaClass.simpleName}")
        visibleTexts(dialog.requireDialog().window!!.decorView).forEach { println("  $it") }

        // Agreeing starts the SDK tasks, which ask the backend for the app config; its answer is kept.
        dialog.getBinding().tvAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (AppConfigManager.appConfigBean == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(server.baseUrl() + "h5/", AppConfigManager.appConfigBean?.h5RootUrl)
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
