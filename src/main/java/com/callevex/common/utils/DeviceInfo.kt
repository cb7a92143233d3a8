package com.callevex.common.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.config.AppConfig

/**
 * The phone's model, brand, system version and id, as requests send them.
 */
object DeviceInfo {

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    fun getBrand(): String = Build.BRAND ?: ""

    /** The system's ANDROID_ID, "" where the system has none. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(AppConfig.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
