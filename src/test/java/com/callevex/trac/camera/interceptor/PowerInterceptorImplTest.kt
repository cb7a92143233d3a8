/*
 * Checks PowerInterceptorImpl, the ARouter interceptor, in two ways: by calling process directly
 * with a recording callback, and by navigating through ARouter. Outcome records whether the route
 * was continued or interrupted. Its flags are volatile because the answer can come on another
 * thread, and tests that depend on the backend poll them with waitUntil. The last test sees the
 * create-match route refused for a new organisation, marks it paid and refreshes the user's
 * powers, then sees the route arrive.
 */
package com.callevex.trac.camera.interceptor

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.match.create.CreateMatchActivity
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserPowersManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

/** The route gate: paid features wait for the backend's subscription answer, other routes pass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PowerInterceptorImplTest {

    @get:Rule
    val app = SignedInApp()

    private class Outcome : InterceptorCallback {
        @Volatile var passed = false
        @Volatile var stopped = false
        override fun onContinue(postcard: Postcard?) { passed = true }
        override fun onInterrupt(exception: Throwable?) { stopped = true }
    }

    /**
     * Builds a postcard for the path and hands it straight to a new interceptor, returning the
     * callback so the caller can read the outcome or wait for it.
     */
    private fun navigate(path: String) = Outcome().also { PowerInterceptorImpl().process(ARouter.getInstance().build(path), it) }

    @Test
    fun aLeagueOfAnUnsubscribedOrganisationCannotBeCreated() {
        val org = runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside")) }.data!!
        // The new organisation has no subscription and becomes the current league's organisation
        // before the route is tried.
        LeaguePermissions.currentLeague = LeagueBean(orgId = org.orgId)
        val outcome = navigate("/league/create_league_activity")
        // The refusal follows a backend answer, so it is waited for rather than read as soon as
        // process returns.
        waitUntil { outcome.stopped }
        assertFalse(outcome.passed)
    }

    @Test
    fun routesWithoutAGatePass() {
        // An ungated route is passed before process returns, so no wait is needed.
        assertTrue(navigate("/setting/live_setting_activity").passed)
    }

    /** Through the app's route: creating a match needs a paid package and the right to create matches. */
    @Test
    fun creatingAMatchIsStoppedUntilTheOrganisationHasPaid() {
        val org = runBlocking { app.api.createOrg(CreateOrganizeRequest("Riverside")) }.data!!
        fun open(): Boolean? {
            // Stays null until the navigation callback answers: true on arrival, false on
            // interrupt.
            val arrived = AtomicReference<Boolean>()
            ARouter.getInstance().build("/match/create_match_activity").navigation(null, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) = arrived.set(true)
                override fun onInterrupt(postcard: Postcard?) = arrived.set(false)
            })
            waitUntil { arrived.get() != null }
            return arrived.get()
        }
        assertEquals(false, open())
        runBlocking {
            // Paying alone is not enough: the cached powers are refreshed from the backend before
            // the second attempt.
            app.paid()
            UserPowersManager.updatePowerInfo(app.api.getOrgTeamPowers(OrgIdTeamIdRequest(org.orgId, null)).data)
        }
        assertEquals(true, open())
        // Arrival means the create-match activity was actually started, not only that the route
        // was let through.
        assertEquals(CreateMatchActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
