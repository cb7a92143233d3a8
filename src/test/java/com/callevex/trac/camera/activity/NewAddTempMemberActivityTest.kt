package com.callevex.trac.camera.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.config.AppConfig
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Adding temporary members to a lineup that already has a number 10: the taken number is refused,
 * a free one is handed back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewAddTempMemberActivityTest {

    @Test
    fun takenSquadNumberIsRefusedAndAFreeOneReturned() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.initialize(app, true, "test")
        // The app start (StartupProvider) has run its SDK set-up, so screens init at once.
        AppStartupProviderConfig.setCompleteAllSdkInit(true)
        val intent = Intent(app, NewAddTempMemberActivity::class.java)
            .putParcelableArrayListExtra("choose_member_bean_list", arrayListOf(MemberBean(squadNumber = "10", userName = "Bo")))
            .putExtra("bool_key", true)
        val activity = Robolectric.buildActivity(NewAddTempMemberActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.edt_name).setText("Ann")
        // "010" is stored as 10, the number Bo already wears.
        activity.findViewById<EditText>(R.id.edt_squad_number).setText("010")
        activity.findViewById<android.view.View>(R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.squad_number_exist), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.edt_squad_number).setText("11")
        // Save ignores taps within 1.5 s of the last one.
        Thread.sleep(1600)
        activity.findViewById<android.view.View>(R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val members = result.resultIntent.getParcelableArrayListExtra<MemberBean>("choose_member_bean_list")!!
        assertEquals(listOf("Ann" to "11"), members.map { it.userName to it.squadNumber })
        assertEquals(true, result.resultIntent.extras?.get("bool_key"))
    }
}
