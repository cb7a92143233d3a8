package com.callevex.trac.camera.activity.tactics.list

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.drawerlayout.widget.DrawerLayout
import api2.CameraApiService
import app.config.AppConfig
import app.event.DismissEvent
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.tactics.display.TacticsDisplayModel
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.http.request.CheckCodeRequest
import com.callevex.trac.camera.http.request.LoginInfoRequest
import com.callevex.trac.camera.http.response.TacticResponse
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.startup.async.NetWorkStartup
import kotlinx.coroutines.runBlocking
import net.renladex.RetrofitManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

/**
 * The tactics list as a signed-in user sees it, against the backend stand-in: the user's own
 * tactics grouped into attack and defence, one deleted as the display screen does it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TacticsListActivityTest {

    private val server = BackendServer()
    private lateinit var api: CameraApiService

    @Before
    fun setUp() {
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        AppConfig.initialize(app, true, "test")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("api_base_url", server.baseUrl())
        NetWorkStartup().create(app)
        api = RetrofitManager.createService(CameraApiService::class.java)
        signIn(api, server)
        online()
        // As after the app's start: the startups are done.
        AppStartupProviderConfig.setCompleteAllSdkInit(true)
    }

    @After
    fun tearDown() {
        AppConfig.tokenBean = null
        server.stop()
    }

    private fun addTactic(name: String, type: Int): Int = runBlocking {
        api.addTactic(TacticResponse(TacticInfoBean().apply { tacticName = name; tacticType = type }, mutableListOf()))!!
            .data!!.tactic!!.tacticId!!
    }

    @Test
    fun listsOwnTacticsAndDropsTheDeletedOne() {
        val pressId = addTactic("High press", 1)
        addTactic("Overlap left", 0)

        val activity = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        val adapter = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list).adapter as TacticsListAdapter
        waitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Overlap left"), adapter.data.single().attackList.map { it.tacticName })
        assertEquals(listOf("High press"), adapter.data.single().defineList.map { it.tacticName })

        // The display screen's delete, then the event it posts so the list asks again.
        val model = TacticsDisplayModel()
        val states = ArrayList<TacticsDisplayModel.TacticsDisplayState>()
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        model.observerStateEvent(owner) { states.add(it) }
        model.sendIntentEvent(owner, TacticsDisplayModel.TacticsDisplayIntent.DeleteTactic(pressId))
        waitUntil { states.isNotEmpty() }
        assertEquals(TacticsDisplayModel.TacticsDisplayState.TacticDeleted, states.single())
        EventBus.getDefault().post(DismissEvent)
        waitUntil { adapter.data.single().defineList.isEmpty() }
        assertEquals(listOf("Overlap left"), adapter.data.single().attackList.map { it.tacticName })
    }

    @Test
    fun createWithoutTheRightOnlyShowsTheTip() {
        val activity = Robolectric.buildActivity(TacticsListActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.tv_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END))
        assertTrue(ShadowToast.shownToastCount() > 0)
    }

    companion object {
        fun signIn(api: CameraApiService, server: BackendServer) = runBlocking {
            api.sendSmsCode(LoginInfoRequest("13800138000", 1, 86))
            val user = api.loginBySmsCode(CheckCodeRequest("13800138000", server.lastCode("13800138000")!!, 86)).data!!
            UserManager.saveToken(user.tokenName!!, user.tokenValue!!)
        }

        /** Robolectric reports no network by default; the request layer asks for one with internet. */
        fun online() {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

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
