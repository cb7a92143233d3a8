/*
 * Both tests open FeedBackActivity for a signed-in user and work its text box and submit button.
 * The first shows that an empty submit only raises a toast and leaves the screen open, while a
 * written one finishes the screen and stores a positive last_question_feedback_time. The second
 * shows that the length limit counts each ASCII character as one byte and each of the CJK
 * characters used as two.
 */
package com.callevex.trac.camera.activity.feedback

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.SignedInApp.Companion.waitUntil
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
import org.robolectric.shadows.ShadowToast

/** Feedback from a signed-in user: sent only with some text, kept within 600 bytes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedBackActivityTest {

    @get:Rule
    val app = SignedInApp()

    @Test
    fun sendsTheWrittenFeedback() {
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val submit = screen.findViewById<Button>(R.id.btn_submit)
        val text = screen.findViewById<EditText>(R.id.edt_feedback_content)

        // mistake: nothing written and no picture (only the add tile), so the app itself refuses it and the screen stays
        submit.performClick()
        // Runs the main looper so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.feedback_content_is_not_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        Thread.sleep(1600) // the button ignores taps within 1.5 s of the last

        text.setText("The score board froze in the second half")
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitUntil { screen.isFinishing }
        // The !! makes a missing stored time fail here rather than in the comparison.
        assertTrue(SpUtils.getLong("last_question_feedback_time")!! > 0)
    }

    @Test
    fun keepsTheTextWithin600Bytes() {
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val text = screen.findViewById<EditText>(R.id.edt_feedback_content)

        // 700 ASCII letters are cut to 600, one byte each.
        text.setText("a".repeat(700))
        assertEquals(600, text.text.length)
        // 400 two-byte characters make 800 bytes and are cut to 300 characters, which is 600
        // bytes.
        text.setText("球".repeat(400))
        assertEquals(300, text.text.length)
        // The counter's text must include 300, the number of characters kept.
        assertTrue(screen.findViewById<TextView>(R.id.tv_left_number).text.contains("300"))
    }
}
