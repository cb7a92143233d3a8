/*
 * Fragment extensions that forward routing and fragment creation to RouteNavigator and toasts to
 * CustomToastUtil or ToastUtils. Only createFragment and showTypedToastRes depend on the
 * fragment's own context or resources.
 */
package com.callevex.common.extension

import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.ToastUtils.showShortToast

/**
 * 创建某个Fragment
 */
fun Fragment.createFragment(path: String, vararg param: Any): Fragment {
    // Throws NullPointerException if the fragment is not attached, because context is null then.
    return context!!.createFragment(path, *param)
}

fun Fragment.navigateWithCallback(
    routePath: String,
    context: Context? = null,
    navCallback: NavCallback? = null,
    vararg param: Any
) {
    // The context argument is passed on exactly as given, null included. The fragment's own
    // context is not substituted.
    RouteNavigator.navigateWithCallback(routePath, context, navCallback, *param)
}

fun Fragment.navigate(routePath: String, vararg param: Any) {
    RouteNavigator.navigate(routePath, *param)
}

/**
 * 水平布局
 */
fun Fragment.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Fragment.showTypedToastRes(messageId: Int, type: CustomToastUtil.Type) {
    // getString resolves through the fragment's resources, so the fragment must be attached when
    // this is called.
    CustomToastUtil.showToast(getString(messageId), type)
}

fun Fragment.showTypedToast(messageId: String, type: CustomToastUtil.Type) {
    CustomToastUtil.showToast(messageId, type)
}

fun Fragment.showToastRes(messageId: Int) {
    showShortToast(messageId)
}

fun Fragment.showToastText(message: String) {
    showShortToast(message)
}
