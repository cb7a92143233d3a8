package com.callevex.trac.camera

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.platform.app.InstrumentationRegistry
import api2.CameraApiService
import app.config.AppConfig
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.CheckCodeRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.LeagueReportRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.http.request.LoginInfoRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.startup.async.ArouterStarup
import com.callevex.trac.camera.startup.async.NetWorkStartup
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import net.renladex.RetrofitManager
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.BackendServer
import stubs.server.Billing
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app as a test finds it after its start: the backend stand-in on a free loopback port,
 * `api_base_url` pointed at it, the request layer and the routes set up, the network on, and (unless
 * [signedIn] is false) a user signed in by phone code.
 * Use as `@get:Rule val app = SignedInApp()`.
 */
class SignedInApp(private val signedIn: Boolean = true, val mobile: String = "13800138000") : ExternalResource() {

    val server = BackendServer()
    lateinit var api: CameraApiService

    /** The screens this test has open, each with how far it has come (resumed, started, created). */
    private val screens = LinkedHashMap<Activity, Lifecycle.State>()
    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { screens[activity] = Lifecycle.State.CREATED }
        override fun onActivityStarted(activity: Activity) { screens[activity] = Lifecycle.State.STARTED }
        override fun onActivityResumed(activity: Activity) { screens[activity] = Lifecycle.State.RESUMED }
        override fun onActivityPaused(activity: Activity) { screens[activity] = Lifecycle.State.STARTED }
        override fun onActivityStopped(activity: Activity) { screens[activity] = Lifecycle.State.CREATED }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) { screens.remove(activity) }
    }

    override fun before() {
        dropSubscribers()
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        AppConfig.initialize(app, true, "test")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.apply { putString("api_base_url", server.baseUrl()); putString("oss_end_point", server.baseUrl()) }
        NetWorkStartup().create(app)
        // ARouter keeps the first test's application: start it afresh on this one, as the app's start does.
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
        ArouterStarup().create(app)
        api = RetrofitManager.createService(CameraApiService::class.java)
        online()
        // As after the app's start: the startups are done.
        AppStartupProviderConfig.setCompleteAllSdkInit(true)
        // The powers and the chosen league stay in memory: an earlier test's must not carry over.
        UserPowersManager.updatePowerInfo(null)
        LeaguePermissions.clearCurrentLeague()
        // The toast helper drops a message shown again within 2 s: an earlier test's toast must not
        // swallow the same message from this one.
        CustomToastUtil::class.java.getDeclaredField("lastToastInfo").apply { isAccessible = true }.set(null, null)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        if (signedIn) signIn(mobile)
    }

    override fun after() {
        // Answers posted to the main thread are run now: Robolectric's reset would drop them, and a
        // LiveData whose posted value is dropped never posts again.
        shadowOf(Looper.getMainLooper()).idle()
        closeScreens()
        // Subscribers this test left registered (dialogs, managers) would take the next test's events,
        // and signing out would send them reloading into it.
        dropSubscribers()
        UserManager.logout()
        // Calls this test left running would hold the shared client's logging lock against the next test.
        (RetrofitManager::class.java.getDeclaredField("httpClient").apply { isAccessible = true }
            .get(RetrofitManager) as OkHttpClient?)?.run { dispatcher.cancelAll(); connectionPool.evictAll() }
        server.stop()
    }

    /**
     * Ends the screens this test left open, newest first, as the system ends them: their own
     * clean-up (timers and polls stopped on pause, listeners dropped on destroy) runs now, not never.
     */
    private fun closeScreens() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        screens.entries.reversed().forEach { (screen, state) ->
            if (state == Lifecycle.State.RESUMED) instrumentation.callActivityOnPause(screen)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(screen)
            instrumentation.callActivityOnDestroy(screen)
        }
        screens.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Screens that tests leave registered would take the events of later tests. */
    private fun dropSubscribers() = listOf("subscriptionsByEventType", "typesBySubscriber").forEach {
        (EventBus::class.java.getDeclaredField(it).apply { isAccessible = true }.get(EventBus.getDefault()) as MutableMap<*, *>).clear()
    }

    /** Signs [mobile] in with the code the stand-in texted, as the SMS screen does. */
    fun signIn(mobile: String) = runBlocking {
        api.sendSmsCode(LoginInfoRequest(mobile, 1, 86))
        val user = api.loginBySmsCode(CheckCodeRequest(mobile, server.lastCode(mobile)!!, 86)).data!!
        UserManager.saveUserInfo(user)
        UserManager.saveToken(user.tokenName!!, user.tokenValue!!)
    }

    /** What the invitation page does for [applicant], signed in there: POST h5/joinTeam with [link]'s code. Signs [mobile] in again; answers the application's id. */
    fun applyByInvite(applicant: String, link: String): Long {
        signIn(applicant)
        val conn = URL(server.baseUrl() + "h5/joinTeam").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"code":"${link.substringAfter("code=")}","tokenValue":"${AppConfig.tokenBean!!.tokenValue}"}""".toByteArray()) }
        val id = JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject["data"].asLong
        signIn(mobile)
        return id
    }

    /** The user's newest organisation pays for the service (the basic one unless named): the test's own call, as the billing service would answer once paid. */
    suspend fun paid(serviceId: Int = 1) = Billing.markOrderPaid(server, api.createOrder(CreateOrderRequest(serviceIds = arrayListOf(serviceId)))!!.data!!.orderNo)

    /**
     * The match Hawks v Owls of a new organisation, as the camera tests start from: each side's
     * players numbered from 4. Its id and the home team's.
     */
    suspend fun match(homePlayers: List<String> = emptyList(), awayPlayers: List<String> = emptyList(), sportType: Int? = null): Pair<Long, Long> {
        val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { paid() }
        suspend fun team(name: String, players: List<String>): Long {
            val id = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = name; gameSportType = sportType }).data!!.teamId!!
            if (players.isNotEmpty()) api.batchAddTeamUsers(com.callevex.trac.camera.http.request.BatchAddTeamUserRequest(id, null,
                players.mapIndexed { i, p -> com.callevex.trac.camera.bean.TempTeamMemberBean(squadNumber = "${i + 4}", userName = p, teamId = id) }))
            return id
        }
        val home = team("Hawks", homePlayers)
        return api.saveGameV2(com.callevex.trac.camera.http.request.CreateMatchRequest(homeTeamId = home, awayTeamId = team("Owls", awayPlayers),
            gameTime = 0L, gameType = 1, permissionType = 0))!!.data.toString().toDouble().toLong() to home
    }

    /** The league "Spring Cup" with basketball teams "Riverside <name>" of a new organisation: its id and the teams' ids. */
    suspend fun league(vararg teams: String): Pair<Long, List<Long>> {
        val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { paid() }
        val ids = teams.map { api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside $it"; gameSportType = 2 }).data!!.teamId }
        return api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup", teamIds = ArrayList(ids)))!!.data.toString().toDouble().toLong() to ids
    }

    /**
     * The open league "Spring Cup" that the manager of the new basketball team "Riverside BC" has started
     * signing that team up for, the team being the current one: the league's id and the team.
     */
    suspend fun signingUp(): Pair<Long, TeamBean> {
        val (id, team) = openLeagueAndTeam()
        api.preSignUpLeagueGame(LeagueReportSettingRequest(id))
        UserPowersManager.updatePowerInfo(api.getOrgTeamPowers(OrgIdTeamIdRequest(team.orgId, team.teamId)).data)
        return id to team
    }

    /** The open league "Spring Cup" with the whole squad of the new basketball team "Riverside BC" signed up, waiting for review: its id and the team. */
    suspend fun signedUp(): Pair<Long, TeamBean> {
        val (id, team) = openLeagueAndTeam()
        val members = api.getTeamUserList(GetMemberListRequest(team.teamId)).data!!
        api.signUpLeagueGame(LeagueReportRequest(id, "", ArrayList(members.map { it.teamUserId!! })))
        return id to team
    }

    private suspend fun openLeagueAndTeam(): Pair<Long, TeamBean> {
        val now = System.currentTimeMillis()
        val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!.also { paid() }
        val team = api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside BC"; gameSportType = 2; identityId = "2" }).data!!
        val id = api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup"))!!.data.toString().toDouble().toLong()
        api.getSignUpSetting(LeagueReportSettingRequest(id, signUpStartTime = now - 3_600_000, signUpEndTime = now + 86_400_000))
        api.changeSignUpStatus(ChangeSignUpStatusRequest(id, 1))
        return id to team
    }

    /** The [league] with all its teams in "Group A": its id, the teams' ids and the group as the league lists it. */
    suspend fun leagueWithGroup(vararg teams: String): Triple<Long, List<Long>, LeagueGroupBean> {
        val (id, ids) = league(*teams)
        api.addLeagueGameGroup(AddLeagueGameGroupRequest(id, "Group A", ids))
        return Triple(id, ids, api.listLeagueGameGroup(AddLeagueGameGroupRequest(id))!!.data!!.single())
    }

    companion object {
        /** Robolectric reports no network by default; the request layer asks for one with internet. */
        fun online() {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        /** [fragments] of a league's screen on one plain activity, each given [league] as the screen gives it. */
        fun showLeagueFragments(league: LeagueBean, vararg fragments: Fragment): FragmentActivity {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val adding = activity.supportFragmentManager.beginTransaction()
            fragments.forEach { adding.add(android.R.id.content, it.apply { arguments = bundleOf("league_bean" to league) }) }
            adding.commitNow()
            return activity
        }

        /**
         * A finger's tap: a down and an up at the centre of [view], through its window; the view must be
         * shown, have a size and lie inside the window.
         */
        fun fingerTap(view: View) {
            shadowOf(Looper.getMainLooper()).idle()
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            check(view.isShown && view.width > 0 && view.height > 0 && x < view.rootView.width && y < view.rootView.height) {
                "$view at $x,$y shown ${view.isShown} in ${view.rootView.width}x${view.rootView.height} can't be tapped"
            }
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Lets IO-thread requests finish and the main thread take their answers. */
        fun waitUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
