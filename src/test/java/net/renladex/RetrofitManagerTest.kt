package net.renladex

import android.app.Application
import api2.CameraApiService
import app.config.AppConfig
import com.callevex.common.bean.TokenBean
import com.callevex.common.extension.errorHandler
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.startup.async.NetWorkStartup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Requests go through the app's own request layer as NetWorkStartup sets it up (its interceptors,
 * RetrofitManager's client, ConverterFactories, the error handler) to the backend stand-in,
 * started here on a free loopback port that the api_base_url setting is pointed at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitManagerTest {

    private val server = BackendServer()
    private lateinit var api: CameraApiService

    @Before
    fun setUp() {
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        AppConfig.initialize(app, true, "test")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("api_base_url", server.baseUrl())
        // The native key library cannot load here; create goes on without it.
        NetWorkStartup().create(app)
        api = RetrofitManager.createService(CameraApiService::class.java)
    }

    @After
    fun tearDown() {
        AppConfig.tokenBean = null
        server.stop()
    }

    @Test
    fun fetchesAppConfigAndVersionFromTheServer() {
        assertEquals(server.baseUrl(), RetrofitManager.baseUrl)

        val config = runBlocking { api.getSysConfig(BaseCommonRequest()) }
        assertEquals(true, config.success)
        assertEquals(server.baseUrl() + "h5/", config.data?.h5RootUrl)
        assertEquals(listOf("Football", "Basketball"), config.data?.gameSportTypeList?.map { it.text })

        val version = runBlocking { api.getAppVersion(BaseCommonRequest()) }
        assertEquals(true, version.success)
        assertEquals("1.0.0", version.data?.version)
        assertEquals(false, version.data?.hasNewVersion)
    }

    @Test
    fun unknownTokenIsRefusedAndOnlyNoSubscriptionCodesLoseTheirMessage() {
        AppConfig.tokenBean = TokenBean("token", "not-issued-by-the-server")

        val refused = runBlocking { api.getUserInfo(SelectUseridRequest()) }
        errorHandler?.invoke(refused)
        assertFalse(refused.success!!)
        assertEquals("0001", refused.errorCode)
        assertTrue(refused.errorMessage!!.isNotEmpty())

        // "0008" (no subscription) is shown by the screens themselves, so its message is cleared.
        val notSubscribed = BaseHttpResponse<Any>(success = false, errorCode = "0008", errorMessage = "No subscription")
        errorHandler?.invoke(notSubscribed)
        assertNull(notSubscribed.errorMessage)
    }
}
