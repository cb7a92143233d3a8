/*
 * Extension functions on Context that look up resources through ContextCompat and Resources, check
 * screen orientation, build fragments through RouteNavigator, save values through SpUtils and show
 * long toasts. Only the activity property has logic of its own: it unwraps ContextWrapper layers
 * until it reaches an Activity.
 */
package com.callevex.common.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.ToastUtils.showLongToast

// 获取 Activity
public val Context.activity: Activity?
    get() {
        var context = this
        // Each step moves to baseContext. The walk ends with null when it reaches a base context
        // that is not a ContextWrapper.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

/**
 * Kotlin prefers a member over an extension with the same signature. Where Context has its own
 * getColor(int), calls resolve to that member, not to this function. getColorRes calls
 * ContextCompat directly.
 */
public fun Context.getColor(color: Int): Int {
    return ContextCompat.getColor(this, color)
}

/**
 * 获取图片
 */
public fun Context.getDrawableById(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

/**
 * 获取颜色
 */
public fun Context.getColorRes(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * context.getDimension
 */
public fun Context.getDimension(id: Int): Float {
    return this.resources.getDimension(id)
}

/**
 * 获取尺寸
 */
public fun Context.getDimensionOffset(id: Int): Int {
    // Unlike getDimension, the pixel value is truncated to an Int, so 10.7px becomes 10.
    return this.resources.getDimensionPixelOffset(id)
}


/**
 * 给 Activity 创建一个 Fragment
 */
public fun Context.createFragment(path: String, vararg param: Any): Fragment {
    return RouteNavigator.getFragment(path, *param)
}

/**
 * 给 Activity 创建布局转换器
 */
val Context.inflater: LayoutInflater
    get() {
        return LayoutInflater.from(this)
    }

/**
 * 横屏
 */
fun Context.isLandscape(): Boolean {
    // Both orientation checks return false for any orientation value other than landscape or
    // portrait, such as undefined.
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * 竖屏
 */
fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

/**
 * 保存值
 */
public fun Context.saveKeyValue(key: String, value: Any) {
    SpUtils.save(key, value)
}

public fun Context.showToastRes(id: Int) {
    showLongToast(id)
}

public fun Context.showToastText(content: String) {
    showLongToast(content)
}
