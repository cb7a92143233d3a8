/*
 * Configures the app-wide DownloadManager in a background startup task after XLogStartup. Its
 * connection creator gets a configuration with connect and read timeouts of 15000.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.rousetime.android_startup.Startup
import app.config.AppConfig
import app.download.DownloadManager
import app.download.DownloadConfig

class FileDownloadStarup : BaseAsyncStartup<Boolean>() {

    override fun dependencies(): List<Class<out Startup<*>>>? {
        return listOf(XLogStartup::class.java)
    }

    /**
     * Runs without checking the privacy-consent flag and always returns true.
     */
    override fun create(context: Context): Boolean {
        DownloadManager.setup(AppConfig.getApplication()).connectionCreator(
            DownloadConfig.Creator(
                DownloadConfig.Configuration()
                    .connectTimeout(15000)
                    .readTimeout(15000)
            )
        ).commit()
        return true
    }
}
