/*
 * Checks that tapping the right icon in the staff management screen's title bar opens the
 * permission description screen. That screen must show its title and load the role picture URL
 * from the stored app config. The config is fetched and saved first, and a league is created so
 * the staff screen has an id to open with. The intent the staff screen started is then replayed
 * into a second activity controller, and both controllers are destroyed at the end.
 */
package com.callevex.trac.camera.activity.league

import android.app.Application
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.league.staff.LeagueStaffManagementActivity
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.manager.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The question mark on a league's staff screen explains the staff roles with the picture the app config names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaguePermissionDescriptionActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun staffScreenOpensTheRolesPicture() {
        // As the splash screen does: the app config from the server.
        val config = runBlocking { app.api.getSysConfig(BaseCommonRequest()) }.data!!
        // Saved before either screen is built, and the final assertion expects the URL from this
        // same config object.
        AppConfigManager.saveAppConfigBean(config)
        // The id comes back as an untyped value, so it is turned to text and parsed through
        // Double; that accepts text such as 12.0, which String.toLong would reject.
        val id = runBlocking { app.api.saveLeagueGameV2(CreateLeagueRequest(leagueGameName = "Spring Cup")) }!!.data.toString().toDouble().toLong()
        val staff = Robolectric.buildActivity(LeagueStaffManagementActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LeagueStaffManagementActivity::class.java).putExtra("league_bean", LeagueBean(leagueGameId = id))).setup()
        // The icon is looked up inside the title view, not in the activity's own layout.
        staff.get().getTitleView()!!.findViewById<ImageView>(R.id.iv_right).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Polls the application shadow until it has recorded a started activity, so the click's
        // effect does not have to be immediate.
        waitUntil { started.peekNextStartedActivity() != null }

        // nextStartedActivity consumes the recorded intent, so the description screen gets exactly
        // the extras the staff screen put in it.
        val controller = Robolectric.buildActivity(LeaguePermissionDescriptionActivity::class.java, started.nextStartedActivity).setup()
        val activity = controller.get()
        assertEquals(activity.getString(R.string.league_staff_permission_description),
            activity.getTitleView()!!.findViewById<TextView>(R.id.tv_title).text.toString())
        // A fresh target over the same ImageView returns the Glide request already tied to that
        // view; if no load was started it is null and the !! fails the test.
        val picture = DrawableImageViewTarget(activity.findViewById(R.id.iv_permission)).request!!
        // The request keeps its source in a private field named model, which is read by reflection
        // and must equal the configured URL.
        assertEquals(config.leagueGameRolePicUrl, picture.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(picture))
        // The description screen is destroyed before the staff screen that started it.
        controller.destroy()
        staff.destroy()
    }
}
