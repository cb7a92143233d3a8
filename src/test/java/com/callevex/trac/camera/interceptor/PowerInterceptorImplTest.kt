package com.callevex.trac.camera.interceptor

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route gate: paid features wait for the backend's subscription answer, other routes pass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PowerInterceptorImplTest {

    @get:Rule
    val app = SignedInApp()

    @After
    fun clearLeague() {
        LeaguePermissions.clearCurrentLeague()
    }

    private class Outcome : InterceptorCallback {
        @Volatile var passed = false
        @Volatile var stopped = false
        override fun onContinue(postcard: Postcard?) { passed = true }
        override fun onInterrupt(exception: Throwable?) { stopped = true }
    }

    private fun navigate(path: String) = Outcome().also { PowerInterceptorImpl().process(ARouter.getInstance().build(path), it) }

    @Test
    fun aLeagueOfAnUnsubscribedOrganisationCannotBeCreated() {
        val org = runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside")) }.data!!
        LeaguePermissions.currentLeague = LeagueBean(orgId = org.orgId)
        val outcome = navigate("/league/create_league_activity")
        waitUntil { outcome.stopped }
        assertFalse(outcome.passed)
    }

    @Test
    fun routesWithoutAGatePass() {
        assertTrue(navigate("/setting/live_setting_activity").passed)
    }
}
