/*
 * Initializes JPush at app startup, but only after the user has accepted the privacy dialog, as
 * recorded in the stored preference flag. The framework runs create after CommonStartup. initJPush
 * is also public on the companion, so it can be called directly once consent is given later.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import app.config.AppConfig
import com.callevex.common.utils.Logger

class PushStartUp : BaseAsyncStartup<Boolean?>() {
    override fun dependencies(): List<Class<out Startup<*>>> {
        return listOf(
            CommonStartup::class.java,
        )
    }

    override fun create(context: Context): Boolean {
        // A false or absent flag skips push setup entirely, and create still returns true either
        // way.
        if (SpUtils.getBoolean("agree_user_privacy_dialog_key") == true) {
            if (AppConfig.isDebug()) JPushInterface.setDebugMode(true)
            initJPush(context)
        }
        return true
    }

    companion object {
        const val TAG = "PushStartUp"
        fun initJPush(context: Context) {
            JPushInterface.setDebugMode(AppConfig.isDebug())
            JPushInterface.init(context)
            JPushInterface.setChannel(context, AppConfig.getChannel())
            Logger.d("$TAG PushToken = ${JPushInterface.getRegistrationID(context)}")
        }
    }

}
