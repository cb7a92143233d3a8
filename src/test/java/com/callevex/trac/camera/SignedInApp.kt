package com.callevex.trac.camera

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import api2.CameraApiService
import app.config.AppConfig
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.trac.camera.http.request.CheckCodeRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.LoginInfoRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.startup.async.ArouterStarup
import com.callevex.trac.camera.startup.async.NetWorkStartup
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import net.renladex.RetrofitManager
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.BackendServer

/**
 * The app as a test finds it after its start: the backend stand-in on a free loopback port,
 * `api_base_url` pointed at it, the request layer and the routes set up, the network on, and (unless
 * [signedIn] is false) a user signed in by phone code.
 * Use as `@get:Rule val app = SignedInApp()`.
 */
class SignedInApp(private val signedIn: Boolean = true, val mobile: String = "13800138000") : ExternalResource() {

    val server = BackendServer()
    lateinit var api: CameraApiService

    override fun before() {
        dropSubscribers()
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        AppConfig.initialize(app, true, "test")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("api_base_url", server.baseUrl())
        NetWorkStartup().create(app)
        // ARouter keeps the first test's application: start it afresh on this one, as the app's start does.
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
        ArouterStarup().create(app)
        api = RetrofitManager.createService(CameraApiService::class.java)
        online()
        // As after the app's start: the startups are done.
        AppStartupProviderConfig.setCompleteAllSdkInit(true)
        if (signedIn) signIn(mobile)
    }

    override fun after() {
        // Answers posted to the main thread are run now: Robolectric's reset would drop them, and a
        // LiveData whose posted value is dropped never posts again.
        shadowOf(Looper.getMainLooper()).idle()
        // The screens this test opened stay alive: signing out would send them reloading into the next test.
        dropSubscribers()
        UserManager.logout()
        // Calls this test left running would hold the shared client's logging lock against the next test.
        (RetrofitManager::class.java.getDeclaredField("httpClient").apply { isAccessible = true }
            .get(RetrofitManager) as OkHttpClient?)?.run { dispatcher.cancelAll(); connectionPool.evictAll() }
        server.stop()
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

    /** The league "Spring Cup" with basketball teams "Riverside <name>" of a new organisation: its id and the teams' ids. */
    suspend fun league(vararg teams: String): Pair<Long, List<Long>> {
        val org = api.createOrg(CreateOrganizeRequest("Riverside")).data!!
        val ids = teams.map { api.createTeam(CreateTeamRequest().apply { orgId = org.orgId; teamName = "Riverside $it"; gameSportType = 2 }).data!!.teamId }
        return api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup", teamIds = ArrayList(ids)))!!.data.toString().toDouble().toLong() to ids
    }

    companion object {
        /** Robolectric reports no network by default; the request layer asks for one with internet. */
        fun online() {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        /** Lets IO-thread requests finish and the main thread take their answers. */
        fun waitUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
