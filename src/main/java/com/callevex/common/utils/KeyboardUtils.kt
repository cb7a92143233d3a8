package com.callevex.common.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Soft keyboard helpers.
 */
object KeyboardUtils {

    /** True when [v] is an input box and the touch [event] falls outside it. */
    fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v !is EditText) return false
        val location = IntArray(2)
        v.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        return event.x < left || event.x > left + v.width || event.y < top || event.y > top + v.height
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
