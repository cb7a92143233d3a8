/*
 * Activity extension helpers: a double-press back handler, orientation query and setters, and thin
 * wrappers that forward route navigation to RouteNavigator and toasts to CustomToastUtil or
 * ToastUtils.
 */
package com.callevex.common.extension

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.annotation.StringRes

import com.alibaba.android.arouter.facade.callback.NavCallback
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.ToastUtils

/**
 *功能描述: 两次key退出扩展函数
 */
fun ComponentActivity.backTwiceToExit(interval: Long, onBackFirst: () -> Unit, onExit: () -> Unit) {
    // The callback closure captures this value, so it persists across presses. Starting at 0 makes
    // the first press take the onBackFirst branch for any ordinary interval.
    var lastBackTime = 0L

    // The callback is tied to this activity's lifecycle and is enabled from the start. With
    // interval 2000, a press at t calls onBackFirst, and one at t+1500 calls onExit. A press at
    // t+2500 instead calls onBackFirst again and resets the timer. onExit does not reset
    // lastBackTime.
    onBackPressedDispatcher.addCallback(this, true) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackTime > interval) {
            onBackFirst()
            lastBackTime = currentTime
        } else {
            onExit()
        }
    }
}

/**
 * @Description: 跳转路由带回调
 */
fun Activity.navigateWithCallback(
    routePath: String,
    context: Context?,
    navCallback: NavCallback?,
    vararg param: Any
) {
    // The spread operator passes the vararg elements individually rather than as one array
    // argument.
    RouteNavigator.navigateWithCallback(routePath, context, navCallback, *param)
}

/**
 * @Description: 跳转不带回调的路由
 */
fun Activity.navigateTo(routePath: String, vararg param: Any?) {
    RouteNavigator.navigate(routePath, *param)
}

/**
 * @Description: 跳转页面，获取返回值
 */
fun Activity.navigateForResult(
    routePath: String,
    requestCode: Int,
    vararg param: Any?
) {
    RouteNavigator.navigateForResult(this, routePath, requestCode, *param)
}

/** 判断是否横竖屏*/
val Activity.isLandscape: Boolean
    get() {
        // Reads the current configuration rather than requestedOrientation, so a pending
        // orientation request is not reflected yet.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
/**
 * @Description: 设置横屏状态
 */
fun Activity.setLandscape(){
    // The guard avoids reassigning the same value, since setting requestedOrientation can trigger
    // a configuration change.
    if(this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

/**
 * @Description: 设置竖屏状态
 */
fun Activity.setPortrait(){
    if(this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
}

fun Activity.showTypedToastResource(@StringRes messageId: Int, type: CustomToastUtil.Type) {
    // The string resource is resolved with this activity's getString before the text is handed to
    // CustomToastUtil.
    CustomToastUtil.showToast(getString(messageId), type)
}

/**
 * @param messageId Toast显示内容
 */
fun Activity.showTypedToastMessage(messageId: String, type: CustomToastUtil.Type) {
    // Despite its name, messageId holds the message text itself.
    CustomToastUtil.showToast(messageId, type)
}

/**
 *功能描述: 展示Toast
 * @param messageId 消息id
 */
fun Activity.showToastResource(@StringRes messageId: Int) {
    // The resource id is passed straight to ToastUtils, and the activity itself is not used.
    ToastUtils.showShortToast(messageId)
}
/**
 *功能描述: 展示Toast
 * @param message Toast显示内容
 */
fun Activity.showToastMessage(message: String) {
    ToastUtils.showShortToast(message = message)
}
