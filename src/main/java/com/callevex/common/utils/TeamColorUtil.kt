package com.callevex.common.utils

import androidx.annotation.ColorInt

/**
 * 队伍颜色转换
 */
object TeamColorUtil {

    /**
     * Color int to the "#RRGGBB" string kept in team colour fields; alpha is dropped, so
     * Color.parseColor gives the opaque colour back.
     */
    fun colorToString(@ColorInt color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
