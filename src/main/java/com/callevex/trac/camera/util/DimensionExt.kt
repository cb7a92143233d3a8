package com.callevex.trac.camera.util

import android.content.res.Resources
import com.callevex.common.utils.ScreenUtils

/** Pixels for [dp] on the system display. */
fun dpToPx(dp: Float): Int = ScreenUtils.dpToPx(null, dp)

@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

/** Scales [resources] so that the screen height spans [designHeight] dp. */
fun adaptHeight(resources: Resources, designHeight: Int): Resources {
    val metrics = resources.displayMetrics
    metrics.density = metrics.heightPixels.toFloat() / designHeight
    metrics.scaledDensity = metrics.density
    metrics.densityDpi = (metrics.density * 160).toInt()
    return resources
}
