package com.callevex.common.utils

import android.app.Activity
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

    /** Opens the keyboard for the activity's focused view; with no focused view, forces it open. */
    fun showSoftInput(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focus = activity.currentFocus
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)
        } else {
            @Suppress("DEPRECATION")
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /** Flags that keep a focusable popup's window full screen, bars hidden, while it shows. */
    @Suppress("DEPRECATION")
    fun getSystemUiVisibility(): Int =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}
