package com.callevex.trac.camera.activity

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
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

/** About us: the pictures the app config lists, loaded from the server, and a dial of the customer service number. */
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
        val list = screen.findViewById<RecyclerView>(R.id.rv_image)
        assertEquals(config.aboutUsUrls!!.size, list.adapter!!.itemCount)
        // Each address is a picture the server holds: each row shows it across the screen's width.
        fun pictures() = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<ImageView>(R.id.iv_picture) } }
        waitUntil { pictures().size == 2 && pictures().all { it.drawable is BitmapDrawable && it.layoutParams.width == 1080 } }

        screen.findViewById<View>(R.id.tv_menu_name).performClick()
        val dial = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + config.customerServiceTel, dial.dataString)
    }
}
