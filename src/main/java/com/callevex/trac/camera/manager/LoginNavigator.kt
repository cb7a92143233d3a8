/*
 * Opens the login screen through RouteNavigator, picking the email route when ChannelChecker
 * reports the google channel and the SMS route otherwise. The callback variant makes the same
 * choice and also passes the context, NavCallback and extra arguments.
 */
package com.callevex.trac.camera.manager

import android.content.Context
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.callevex.common.utils.RouteNavigator

object LoginNavigator {

    fun navigateToLogin() {
        if (ChannelChecker.isGoogleChannel()) {
            RouteNavigator.navigate("/login/login_email_activity")
        } else {
            RouteNavigator.navigate("/login/login_sms_activity")
        }
    }

    fun navigateToLoginWithCallback(
        context: Context,
        navCallback: NavCallback,
        vararg param: Any?
    ) {
        if (ChannelChecker.isGoogleChannel()) {
            RouteNavigator.navigateWithCallback(
                "/login/login_email_activity",
                context,
                navCallback, param
            )
        } else {
            RouteNavigator.navigateWithCallback(
                "/login/login_sms_activity",
                context,
                navCallback, param
            )
        }
    }
}
