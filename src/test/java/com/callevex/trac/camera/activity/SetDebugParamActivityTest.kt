/*
 * Two checks on the debug parameter screen, whose field comes prefilled with the power and storage
 * thresholds as JSON. The first saves text that is not JSON and then valid JSON: the preference
 * under debug_power_storage_param_key stays unset and the screen stays open for the first, while
 * the second is stored as typed and finishes the screen. The second test raises recordPreparePower
 * from the app config's 20 to 60, then opens LivePrepareActivity with a camera at 50 %, which must
 * show LowPowerStorageFragment. The @After hook clears the camera power so the next test starts
 * with none.
 */
package com.callevex.trac.camera.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.LivePrepareActivity
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.LowPowerStorageFragment
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.bean.camera.CameraPowerInfoBean
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.CameraInfoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The debug screen keeps the power/storage thresholds only when they are written as JSON, and the camera checks follow them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetDebugParamActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)

    @Test
    fun savesOnlyJson() {
        val screen = Robolectric.buildActivity(SetDebugParamActivity::class.java).setup().get()
        val field = screen.findViewById<EditText>(R.id.edt_set_power_storage_value)
        // The prefilled text includes recordPreparePower, which the second test edits by plain
        // string replacement.
        assertTrue(field.text.contains("recordPreparePower"))

        // mistake: not JSON, so nothing is kept and the screen stays
        field.setText("power=20")
        screen.findViewById<View>(R.id.btn_save).performClick()
        // Reading the key back directly shows that nothing was written for the invalid text.
        assertNull(SpUtils.getString("debug_power_storage_param_key"))
        assertFalse(screen.isFinishing)

        Thread.sleep(1600) // the button ignores taps within 1.5 s of the last
        field.setText("{\"recordPreparePower\":20}")
        screen.findViewById<View>(R.id.btn_save).performClick()
        // The stored value is exactly the typed text, not a reformatted copy.
        assertEquals("{\"recordPreparePower\":20}", SpUtils.getString("debug_power_storage_param_key"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSavedPreparePowerChangesThePrepareCheck() {
        // The app config asks for 20 % to start recording, and the camera has 50 %.
        AppConfigManager.saveAppConfigBean(AppConfigDataBean(recordPreparePower = 20, recordPrepareStorage = 0, recordingLowPower = 0,
            recordingLowStorage = 0, recordingHighLowPower = 0, recordingHighLowStorage = 0, otaUpgradePower = 0))
        CameraInfoManager.setPowerInfo(CameraPowerInfoBean(50))
        val screen = Robolectric.buildActivity(SetDebugParamActivity::class.java).setup().get()
        val field = screen.findViewById<EditText>(R.id.edt_set_power_storage_value)
        // Replacing only the 20 keeps every other prefilled threshold as it was, so the saved text
        // is still valid JSON.
        field.setText(field.text.toString().replace("\"recordPreparePower\":20", "\"recordPreparePower\":60"))
        // This is the first tap on a freshly built screen, so no wait for the repeat-tap guard is
        // needed.
        screen.findViewById<View>(R.id.btn_save).performClick()

        // Getting ready to record now stops at the low-battery notice.
        val ctx = RuntimeEnvironment.getApplication()
        val prepare = Robolectric.buildActivity(LivePrepareActivity::class.java,
            Intent(ctx, LivePrepareActivity::class.java).putExtra("play_type", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // 50 % is below the saved 60 but above the config's 20, so this notice can only come from
        // the debug value.
        assertTrue(prepare.supportFragmentManager.findFragmentById(R.id.fl_container) is LowPowerStorageFragment)
    }

    @After
    fun noCameraPower() = CameraInfoManager.setPowerInfo(null)
}
