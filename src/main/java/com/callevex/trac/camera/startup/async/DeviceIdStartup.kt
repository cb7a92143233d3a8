/*
 * Initializes IdProvider with the application in a background startup task after XLogStartup, only
 * when the stored privacy-consent flag is true. The companion's initDeviceId can run the same init
 * outside the task.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import app.config.AppConfig
import com.callevex.common.utils.IdProvider
import com.callevex.common.utils.Logger

class DeviceIdStartup : BaseAsyncStartup<Boolean>() {

    companion object {
        fun initDeviceId() {
            IdProvider.init(AppConfig.getApplication())
        }
    }

    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(XLogStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        // A null flag counts as not agreed, since only true passes == true.
        if (SpUtils.getBoolean("agree_user_privacy_dialog_key") == true) {
            initDeviceId()
            Logger.d("DeviceIdInitializer init success")
        }
        return true
    }
}
