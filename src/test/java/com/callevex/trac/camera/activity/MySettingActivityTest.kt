/*
 * Opens the settings screen the way a user reaches it, through the mine tab of the main container,
 * then runs three actions in a row on that one screen. A file written into the cache directory
 * must disappear after the clear-cache tap. The language dialog is used twice, once on the current
 * language and once on another. Sign-out is then confirmed through the newest NormalDisplayDialog.
 * Because all steps share one activity, the restart dialog left by the language change is still
 * among the fragments when sign-out runs.
 */
package com.callevex.trac.camera.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
import com.callevex.trac.camera.activity.main.MainContainerActivity
import com.callevex.trac.camera.dialog.ChooseLanguageDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.utils.LanguageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The settings screen, opened from the mine tab: clearing the cache, changing the language, signing out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MySettingActivityTest {

    @get:Rule
    val app = SignedInApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The screen is built from the intent the main container actually started, so it carries
     * whatever extras the real navigation puts in.
     */
    private fun open(): MySettingActivity {
        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        main.findViewById<RadioButton>(R.id.rb_mine).performClick()
        idle()
        main.findViewById<View>(R.id.setting_set).performClick()
        // waitUntil polls until the main screen has recorded a start; nextStartedActivity then
        // takes that intent off the queue.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(MySettingActivity::class.java, started).setup().get()
    }

    @Test
    fun clearsTheCacheChangesTheLanguageAndSignsOut() {
        val screen = open()
        // 2048 bytes give the clear-cache step something to delete; waiting for the file to vanish
        // tells when clearing has finished.
        val cached = File(screen.cacheDir, "thumb.jpg").apply { writeBytes(ByteArray(2048)) }
        screen.findViewById<View>(R.id.setting_clear_cache).findViewById<View>(R.id.tv_right_title).performClick()
        waitUntil { !cached.exists() }

        // Picking the language already in use asks nothing; another one is saved and asks for a restart.
        val pick = { row: Int ->
            Thread.sleep(1600)
            screen.findViewById<View>(R.id.setting_app_lang).performClick()
            idle()
            val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ChooseLanguageDialog>().single()
            val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_list)
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            idle()
        }
        // Row 0 is the language already in use, so no restart dialog may appear.
        pick(0)
        assertTrue(screen.supportFragmentManager.fragments.none { it is NormalDisplayDialog })
        // Row 2 is saved as language type 1 and opens exactly one restart dialog.
        pick(2)
        assertEquals(1, LanguageUtil.getSavedLanguageType())
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().size)

        screen.findViewById<View>(R.id.btn_logout).performClick()
        idle()
        // last() is needed because the restart dialog from the language change is still listed;
        // the sign-out confirm is the newest one.
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<NormalDisplayDialog>().last()
        // btn_left confirms here: after it the user is signed out and the screen is finishing.
        confirm.requireView().findViewById<View>(R.id.btn_left).performClick()
        assertFalse(UserManager.isLogin())
        assertTrue(screen.isFinishing)
    }
}
