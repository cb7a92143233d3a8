/*
 * Shows long or short toasts from either a string resource id or text, always through the context
 * from AppConfig; @JvmStatic lets Java call them as static methods.
 */
package com.callevex.common.utils

import android.widget.Toast
import app.config.AppConfig

object ToastUtils {

    @JvmStatic
    fun showLongToast(messageId: Int) {
        Toast.makeText(AppConfig.getContext(), messageId, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showLongToast(message: String) {
        Toast.makeText(AppConfig.getContext(), message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showShortToast(messageId: Int) {
        Toast.makeText(AppConfig.getContext(), messageId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShortToast(message: String) {
        Toast.makeText(AppConfig.getContext(), message, Toast.LENGTH_SHORT).show()
    }

}
