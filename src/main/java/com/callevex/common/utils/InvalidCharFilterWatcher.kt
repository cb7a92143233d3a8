package com.callevex.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Drops what a name may not hold as soon as it is typed or pasted: emoji and other symbols,
 * control and format characters (e.g. the zero-width joiner), emoji variation selectors and
 * skin-tone modifiers. Letters of any script, digits, marks, spaces and punctuation stay.
 */
class InvalidCharFilterWatcher(private val editText: EditText) : TextWatcher {

    /** Each delete calls this watcher again; those nested calls are skipped. */
    private var filtering = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = editText.text ?: return
        if (filtering) return
        filtering = true
        var i = text.length
        // From the end, so earlier offsets stay valid while characters are deleted.
        while (i > 0) {
            val codePoint = Character.codePointBefore(text, i)
            val size = Character.charCount(codePoint)
            if (isInvalid(codePoint)) text.delete(i - size, i)
            i -= size
        }
        filtering = false
    }

    private fun isInvalid(codePoint: Int): Boolean = when (Character.getType(codePoint).toByte()) {
        Character.OTHER_SYMBOL, Character.SURROGATE, Character.CONTROL, Character.FORMAT,
        Character.PRIVATE_USE, Character.UNASSIGNED -> true
        else -> codePoint in 0xFE00..0xFE0F || codePoint in 0x1F3FB..0x1F3FF
    }
}
