/*
 * Prepares the process: attachBaseContext wraps the context through LanguageUtil, calls
 * Reflection.unseal and initializes AppConfig with a channel of "google" or the ChannelHelper
 * value, and onCreate releases the WebView and reloads the saved token.
 */
package com.callevex.trac.camera

import android.content.Context
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.manager.ChannelChecker
import com.callevex.trac.camera.manager.UserManager
import app.config.AppConfig
import com.callevex.common.utils.ChannelHelper
import me.weishu.reflection.Reflection
import com.callevex.common.base.BaseApplication

class AppApplication: BaseApplication() {
    override fun attachBaseContext( base: Context?) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(base))
        Reflection.unseal(base)
        // Android calls attachBaseContext before any content provider starts and before onCreate,
        // so AppConfig is set up before either runs.
        AppConfig.initialize(this, false, if(ChannelChecker.isGoogleChannel()) "google" else ChannelHelper.getChannel(this))
    }

    override fun onCreate() {
        super.onCreate()
        LanguageUtil.releaseWebView(this)
        // 恢复上次登录保存的 token
        UserManager.loadToken()
    }
}
