/*
 * Follows the splash screen's first-start and later-start routes after the startup provider has
 * run. On a first start a PrivacyAgreementDialog is shown: agreeing stores
 * agree_user_privacy_dialog_key as true and leads to LoginSmsActivity, while refusing finishes the
 * screen, kills the process and stores false. Once the key is already true, no dialog appears and
 * MainContainerActivity starts only after the main looper has moved on 1.5 s. startedScreen polls
 * the application's shadow for the next started intent and returns its class name.
 */
package com.callevex.trac.camera.activity

import android.os.Looper
import android.os.Process
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.login.sms.LoginSmsActivity
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.PrivacyAgreementDialog
import com.rousetime.android_startup.manager.StartupCacheManager
import com.rousetime.android_startup.provider.StartupProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** The screen the app started last, once its route has led there. */
    private fun startedScreen(): String? {
        val app = RuntimeEnvironment.getApplication()
        // Polled, since the route's start can arrive after the caller's idle() returns;
        // nextStartedActivity then consumes it, so a second call would wait for a new start.
        SignedInApp.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.component?.className
    }

    @Before
    fun startApp() {
        // Clearing StartupCacheManager before each provider start keeps one test's start-up
        // results out of the next.
        StartupCacheManager.getInstance().clear()
        // Robolectric creates no manifest provider by itself; this is the start a device makes.
        Robolectric.setupContentProvider(StartupProvider::class.java)
    }

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeGoesToLogin() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG) as PrivacyAgreementDialog
        assertTrue(dialog.isDialogShowing())

        dialog.getBinding().tvAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, SpUtils.getBoolean("agree_user_privacy_dialog_key"))
        assertEquals(LoginSmsActivity::class.java.name, startedScreen())
    }

    @Test
    fun disagreeLeavesTheApp() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG) as PrivacyAgreementDialog

        dialog.getBinding().tvNoAgree.performClick()

        assertTrue(activity.isFinishing)
        // ShadowProcess records the kill instead of ending the test JVM, so the test can assert
        // it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertEquals(false, SpUtils.getBoolean("agree_user_privacy_dialog_key"))
    }

    @Test
    fun laterStartShowsNoDialogAndGoesToMainAfterTheAnimations() {
        SpUtils.saveValue("agree_user_privacy_dialog_key", true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG))
        // Right after set-up nothing has been launched yet; the route waits for the animations.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // 1500 ms of main-looper time lets the splash animations end and the main screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        assertEquals(MainContainerActivity::class.java.name, startedScreen())
    }
}
