package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import w5.DouYinApiFactory
import w5.DouYinConfig
import x6.Logger

class DouYinStartup : BaseAsyncStartup<Boolean>() {

    companion object {
        fun initDouYinSdk() {
            DouYinApiFactory.init(DouYinConfig("YOUR_DOUYIN_CLIENT_KEY"))
        }
    }

    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(XLogStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        // Without stored privacy consent the SDK is not initialised here, and initDouYinSdk can
        // run it later. The result is true either way.
        if (SpUtils.getBoolean("agree_user_privacy_dialog_key") == true) {
            initDouYinSdk()
            Logger.d("DouYinStartup init success")
        }
        return true
    }
}
