/*
 * Initializes ARouter in a background startup task that runs after XLogStartup, turning on ARouter
 * logging and debug mode in debug builds and registering routes before init.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.trac.camera.startup.RouteRegister
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import app.config.AppConfig
import com.callevex.common.utils.Logger
import com.alibaba.android.arouter.launcher.ARouter

class ArouterStarup : BaseAsyncStartup<Boolean>() {

    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(XLogStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        if (AppConfig.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // Registration happens ahead of ARouter.init.
        RouteRegister.registerAll()
        ARouter.init(AppConfig.getApplication())
        Logger.d("ArouterInitializer init success " + Thread.currentThread() + "\"")
        // Always true, whatever the build type.
        return true
    }

}
