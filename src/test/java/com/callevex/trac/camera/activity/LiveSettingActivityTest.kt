/*
 * Drives the live scoring settings screen and checks that the period-length field and its stored
 * preference stay in step. Typing writes the preference at once, with no save step; a value above
 * 100 is rewritten to 100 in both the field and the preference. Unchecking the score switch hides
 * the minutes row, stores the switch as off and brings the stored length back to 12.
 */
package com.callevex.trac.camera.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.settings.UserPrefKeys
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The live scoring settings: the period length is kept within 1..100 minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveSettingActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    @Test
    fun keepsThePeriodLengthWithinRange() {
        val screen = Robolectric.buildActivity(LiveSettingActivity::class.java).setup().get()
        val minutes = screen.findViewById<EditText>(R.id.edt_section_time)
        // 12 is the starting length, and the same value the preference reads again once the switch
        // is turned off below.
        assertEquals("12", minutes.text.toString())

        minutes.setText("30")
        assertEquals(30, SpUtils.getInt(UserPrefKeys.getSectionKey()))
        // mistake: more than 100 minutes is brought back to 100
        minutes.setText("150")
        assertEquals("100", minutes.text.toString())
        assertEquals(100, SpUtils.getInt(UserPrefKeys.getSectionKey()))

        screen.findViewById<CheckBox>(R.id.chb_score_setting).isChecked = false
        // Idling runs any work the check change posted before the visibility and preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_section_time).visibility)
        assertEquals(false, SpUtils.getBoolean(UserPrefKeys.getTimeSwitchKey(), true))
        assertEquals(12, SpUtils.getInt(UserPrefKeys.getSectionKey()))
    }
}
