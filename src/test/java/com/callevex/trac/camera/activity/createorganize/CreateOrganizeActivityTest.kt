package com.callevex.trac.camera.activity.createorganize

import android.app.Application
import android.widget.EditText
import api2.CameraApiService
import app.config.AppConfig
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivityTest.Companion.online
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivityTest.Companion.signIn
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivityTest.Companion.waitUntil
import com.callevex.trac.camera.startup.async.NetWorkStartup
import kotlinx.coroutines.runBlocking
import net.renladex.RetrofitManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * A signed-in user creates an organisation on the screen, against the backend stand-in, and then
 * finds it in the organisation list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateOrganizeActivityTest {

    private val server = BackendServer()
    private lateinit var api: CameraApiService

    @Before
    fun setUp() {
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        AppConfig.initialize(app, true, "test")
        // The app start (StartupProvider) has run its SDK set-up, so screens init at once.
        AppStartupProviderConfig.setCompleteAllSdkInit(true)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("api_base_url", server.baseUrl())
        NetWorkStartup().create(app)
        api = RetrofitManager.createService(CameraApiService::class.java)
        signIn(api, server)
        online()
    }

    @After
    fun tearDown() {
        AppConfig.tokenBean = null
        server.stop()
    }

    @Test
    fun createdOrganisationIsListed() {
        val activity = Robolectric.buildActivity(CreateOrganizeActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.edt_organize_name)
        val create = activity.findViewById<android.view.View>(R.id.btn_create)

        // An empty name keeps the button off.
        assertFalse(create.isEnabled)

        name.setText("Riverside FC")
        create.performClick()
        waitUntil { activity.isFinishing }

        val orgs = runBlocking { api.getOrgList(BaseCommonRequest()) }.data!!
        assertEquals(listOf("Riverside FC"), orgs.map { it.orgName })
    }
}
