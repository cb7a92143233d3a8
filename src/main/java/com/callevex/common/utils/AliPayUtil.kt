package com.callevex.common.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 支付宝工具
 */
object AliPayUtil {

    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    /** Whether the Alipay app is installed on this device. */
    fun isInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
