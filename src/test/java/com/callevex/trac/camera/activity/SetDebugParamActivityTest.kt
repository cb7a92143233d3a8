package com.callevex.trac.camera.activity

import android.app.Application
import android.view.View
import android.widget.EditText
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug screen keeps the power/storage thresholds only when they are written as JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetDebugParamActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    @Test
    fun savesOnlyJson() {
        val screen = Robolectric.buildActivity(SetDebugParamActivity::class.java).setup().get()
        val field = screen.findViewById<EditText>(R.id.edt_set_power_storage_value)
        assertTrue(field.text.contains("recordPreparePower"))

        // mistake: not JSON, so nothing is kept and the screen stays
        field.setText("power=20")
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertNull(SpUtils.getString("debug_power_storage_param_key"))
        assertFalse(screen.isFinishing)

        Thread.sleep(1600) // the button ignores taps within 1.5 s of the last
        field.setText("{\"recordPreparePower\":20}")
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("{\"recordPreparePower\":20}", SpUtils.getString("debug_power_storage_param_key"))
        assertTrue(screen.isFinishing)
    }
}
