package com.callevex.common.utils

import android.content.Context
import android.content.res.Resources

/**
 * Screen size and density helpers; a null context falls back to the system resources.
 */
object ScreenUtils {

    private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    fun getScreenWidth(context: Context?): Int = resources(context).displayMetrics.widthPixels

    fun getScreenHeight(context: Context?): Int = resources(context).displayMetrics.heightPixels

    fun dpToPx(context: Context?, dp: Number): Int =
        (dp.toFloat() * resources(context).displayMetrics.density + 0.5f).toInt()

    /** A tablet: the shorter side is at least 600dp. */
    fun isPad(context: Context?): Boolean = resources(context).configuration.smallestScreenWidthDp >= 600

    /** A small phone: the shorter side is under 360dp. */
    fun isSmallScreen(context: Context?): Boolean = resources(context).configuration.smallestScreenWidthDp < 360
}
