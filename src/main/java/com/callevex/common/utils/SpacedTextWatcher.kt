package com.callevex.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows a mobile number in groups of 3-4-4 ("138 1234 5678") while it is typed; the cursor keeps
 * its place among the digits. Read the number back with the spaces removed.
 */
class SpacedTextWatcher(private val editText: EditText) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val text = s.toString()
        val digits = text.replace(" ", "")
        val formatted = StringBuilder()
        digits.forEachIndexed { i, c ->
            if (i == 3 || i == 7) formatted.append(' ')
            formatted.append(c)
        }
        if (formatted.toString() == text) return
        // The cursor stays after the same number of characters other than spaces.
        val cursor = editText.selectionEnd.coerceIn(0, text.length)
        val before = text.substring(0, cursor).count { it != ' ' }
        var position = 0
        var seen = 0
        while (position < formatted.length && seen < before) {
            if (formatted[position] != ' ') seen++
            position++
        }
        formatting = true
        s.replace(0, s.length, formatted)
        formatting = false
        editText.setSelection(position.coerceAtMost(editText.length()))
    }
}
