/*
 * Throttles clicks on a view. clickWithTrigger stores a minimum gap in the view's tags and wraps
 * the block. triggerAllowed then lets a click through only when at least that many milliseconds
 * have passed since the previous click.
 */
package com.callevex.common.utils

import android.view.View
import com.callevex.common.R

fun <T : View> T.clickWithTrigger(delay: Long = 500, block: (T) -> Unit) {
    triggerDelay = delay
    setOnClickListener { if (triggerAllowed) block(this) }
}

val <T : View> T.triggerAllowed: Boolean
    get() {
        val now = TimeUtil.currentTimeMillis()
        val holdTime = now - triggerLastTime
        val flag = holdTime >= triggerDelay
        // This is updated on rejected clicks too, so tapping faster than the delay keeps pushing
        // back the next accepted click.
        triggerLastTime = now
        return flag
    }

var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.common_triggerDelayKey) != null) getTag(R.id.common_triggerDelayKey) as Long else -1
    set(value) {
        setTag(R.id.common_triggerDelayKey, value)
    }
var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.common_triggerLastTimeKey) != null) getTag(R.id.common_triggerLastTimeKey) as Long else 0
    set(value) {
        setTag(R.id.common_triggerLastTimeKey, value)
    }
