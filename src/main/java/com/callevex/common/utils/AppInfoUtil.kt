package com.callevex.common.utils

import app.config.AppConfig

/**
 * The app's own package information.
 */
object AppInfoUtil {

    /** The installed version name, "" when the package manager gives none. */
    fun getVersionName(): String {
        val context = AppConfig.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
