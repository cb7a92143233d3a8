package com.callevex.common.utils

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextWatchersTest {

    private fun editText() = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun mobileNumberIsGroupedThreeFourFourAsItIsTyped() {
        val edit = editText()
        edit.addTextChangedListener(SpacedTextWatcher(edit))
        "13812345678".forEach { edit.text.insert(edit.selectionEnd, it.toString()) }
        assertEquals("138 1234 5678", edit.text.toString())
        assertEquals(edit.length(), edit.selectionEnd)

        // Deleting a digit in the middle regroups the rest; the cursor stays after "138".
        edit.setSelection(5)
        edit.text.delete(4, 5)
        assertEquals("138 2345 678", edit.text.toString())
        assertEquals(3, edit.selectionEnd)
    }

    @Test
    fun nameLosesEmojiButKeepsLettersDigitsAndSpaces() {
        val edit = editText()
        edit.addTextChangedListener(InvalidCharFilterWatcher(edit))
        edit.setText("Li 雷\uD83D\uDE00 7\u2764\uFE0F-Tom\u200D")
        assertEquals("Li 雷 7-Tom", edit.text.toString())
    }
}
