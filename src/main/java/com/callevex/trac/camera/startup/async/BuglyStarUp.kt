/*
 * Starts Bugly crash reporting in a background startup task that runs after CommonStartup, and
 * only when the stored privacy-consent flag is true. initCrashReport sits on the companion, so it
 * can also be called directly, outside this task.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import com.tencent.bugly.crashreport.CrashReport
import app.config.AppConfig
import com.callevex.common.utils.Logger

class BuglyStarUp : BaseAsyncStartup<Boolean>() {

    companion object {
        fun initCrashReport(context: Context) {
            val userStrategy = CrashReport.UserStrategy(context)
            // AppConfig.isDebug() is passed as Bugly's debug flag, so debug builds report in debug
            // mode.
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", AppConfig.isDebug(), userStrategy)
            Logger.d("BuglyStarUp init success")
        }
    }

    override fun dependencies(): List<Class<out Startup<*>>> {
        return listOf(CommonStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        // Crash reporting only starts once the user has accepted the privacy dialog
        if (SpUtils.getBoolean("agree_user_privacy_dialog_key") == true) {
            initCrashReport(context)
        }
        return true
    }

}
