package com.callevex.trac.camera.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.manager.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** About us: the pictures the app config lists, and a dial of the customer service number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutUsActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheConfiguredPicturesAndDialsCustomerService() {
        // mistake: before the app config has come, there is nothing to show
        val early = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertNull(early.findViewById<RecyclerView>(R.id.rv_image).adapter)

        // As the splash screen does: the app config from the server.
        val config = runBlocking { app.api.getSysConfig(BaseCommonRequest()) }.data!!
        AppConfigManager.saveAppConfigBean(config)
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(config.aboutUsUrls!!.size, screen.findViewById<RecyclerView>(R.id.rv_image).adapter!!.itemCount)

        screen.findViewById<View>(R.id.tv_menu_name).performClick()
        val dial = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + config.customerServiceTel, dial.dataString)
    }
}
