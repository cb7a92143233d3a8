package com.callevex.common.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

object ColorUtils {

    @ColorInt
    fun getColorCompat(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)

    fun getDimensionPixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** "#RRGGBB" in upper case; the alpha channel is dropped. */
    fun toHexColor(@ColorInt color: Int): String = String.format("#%06X", color and 0xFFFFFF)

    /** The color with its alpha set to [percent] of fully opaque. */
    @ColorInt
    fun withAlpha(@ColorInt color: Int, percent: Int): Int =
        (percent.coerceIn(0, 100) * 255 / 100 shl 24) or (color and 0xFFFFFF)
}
