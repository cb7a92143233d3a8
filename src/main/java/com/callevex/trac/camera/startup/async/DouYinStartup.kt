/*
 * Initializes the DouYin open SDK with a client key in a background startup task after
 * XLogStartup, but only when the stored privacy-consent flag is true. initDouYinSdk on the
 * companion can run the same init directly.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.callevex.common.utils.Logger

class DouYinStartup : BaseAsyncStartup<Boolean>() {

    companion object {
        fun initDouYinSdk() {
            DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"))
        }
    }

    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(XLogStartup::class.java)
    }

    override fun create(context: Context): Boolean {
        if (SpUtils.getBoolean("agree_user_privacy_dialog_key") == true) {
            initDouYinSdk()
            Logger.d("DouYinStartup init success")
        }
        return true
    }
}
