package com.callevex.trac.camera.activity

import android.content.Context
import android.os.Looper
import android.os.Process
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.common.utils.SpUtils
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** Records the paths the app asks ARouter for, and stops them there. */
    class RecordingPretreatment : PretreatmentService {
        override fun init(context: Context?) {}

        override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
            paths.add(postcard.path)
            return false
        }

        companion object {
            val paths = mutableListOf<String>()
        }
    }

    /** Offers RecordingPretreatment as the app's PretreatmentService, the way generated route classes do. */
    class TestProviders : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            providers[PretreatmentService::class.java.name] = META
        }
    }

    companion object {
        val META: RouteMeta = RouteMeta.build(
            RouteType.PROVIDER, RecordingPretreatment::class.java, "/splashtest/pretreatment", "splashtest", null, -1, Int.MIN_VALUE
        )
    }

    @Before
    fun startApp() {
        RecordingPretreatment.paths.clear()
        StartupCacheManager.getInstance().clear()
        // Robolectric creates no manifest provider by itself; this is the start a device makes.
        Robolectric.setupContentProvider(StartupProvider::class.java)
        ARouter.getInstance().addRouteGroup { atlas -> atlas[META.path] = META }
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(null, TestProviders::class.java.name)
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
        assertEquals(listOf("/login/login_sms_activity"), RecordingPretreatment.paths)
    }

    @Test
    fun disagreeLeavesTheApp() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG) as PrivacyAgreementDialog

        dialog.getBinding().tvNoAgree.performClick()

        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertEquals(false, SpUtils.getBoolean("agree_user_privacy_dialog_key"))
    }

    @Test
    fun laterStartShowsNoDialogAndGoesToMainAfterTheAnimations() {
        SpUtils.saveValue("agree_user_privacy_dialog_key", true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(PrivacyAgreementDialog.TAG))
        assertTrue(RecordingPretreatment.paths.isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        assertEquals(listOf("/main/main_activity"), RecordingPretreatment.paths)
    }
}
