/*
 * Starts the iFlytek speech SDK after XLogStartup, and only when the stored privacy consent flag
 * is true. createUtility registers the app id with the SDK, and SDK logging is then switched off.
 * create returns true whether or not the SDK was started.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup

class XunFeiVoiceStartUp : BaseAsyncStartup<Boolean>() {
    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(
            XLogStartup::class.java
        )
    }

    override fun create(context: Context): Boolean {
        if (SpUtils.getBoolean("agree_user_privacy_dialog_key") == true) {
            initXunFeiVoice(context)
        }
        return true
    }

    companion object {
        fun initXunFeiVoice(context: Context) {
            SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID")
            Setting.setShowLog(false)
        }
    }
}
