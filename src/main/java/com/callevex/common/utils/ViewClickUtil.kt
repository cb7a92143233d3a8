package com.callevex.common.utils

import android.view.View

/**
 * Click listeners that let one click through per time window.
 */
object ViewClickUtil {

    /** A listener that runs [block] for a click only when [wait] ms have passed since the last one it ran. */
    fun createDebouncedListener(wait: Long, block: (View) -> Unit): View.OnClickListener {
        var lastClickTime = 0L
        return View.OnClickListener { view ->
            val now = TimeUtil.currentTimeMillis()
            if (now - lastClickTime >= wait) {
                lastClickTime = now
                block(view)
            }
        }
    }
}
