/*
 * Configures XLog so that log output goes to a single file under the app's external cache
 * directory, and also to the Android console in debug builds. create runs the setup through
 * initXLog. The companion keeps the chosen directory in xLogPath so other code can read it through
 * getXLogPath after startup.
 */
package com.callevex.trac.camera.startup.async

import android.content.Context
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy
import com.callevex.trac.camera.startup.base.BaseAsyncStartup
import com.elvishew.xlog.printer.AndroidPrinter
import app.config.AppConfig
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator
import com.callevex.common.utils.Logger
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog

class XLogStartup: BaseAsyncStartup<Boolean>() {
    override fun create(context: Context): Boolean? {
        initXLog(context)
        Logger.i("xlog sdk init success")
        return true
    }

    companion object {
        const val xlogFileName = "log.txt"
        /**
         * Stays null until initXLog has run, so callers of getXLogPath must come after this
         * startup task.
         */
        private var xLogPath: String? = null

        fun getXLogPath(): String? {
            return xLogPath
        }

        fun setXLogPath(path: String?) {
            xLogPath = path
        }

        /**
         * 初始化日志
         */
        fun initXLog(context: Context) {
            val xlogConfig = LogConfiguration.Builder()
                .logLevel(if (AppConfig.isDebug()) Int.MIN_VALUE else Int.MIN_VALUE) // 指定日志级别，低于该级别的日志将不会被打印
                .tag("xlog") // 指定 TAG
                .build()

            // If externalCacheDir is null, the string concatenation produces the text "null/log"
            // instead of failing.
            setXLogPath(context.externalCacheDir?.absolutePath + "/log")
            val consolePrinter = AndroidPrinter() //android控制台日志
            // 日志文件最大 10M
            val filePrinter = FilePrinter.Builder(
                getXLogPath()
            ).fileNameGenerator(
                ChangelessFileNameGenerator(
                    xlogFileName
                )
            ).backupStrategy(FileSizeBackupStrategy((10 * 1024 * 1024).toLong())).build()
            // Release builds attach only the file printer. ChangelessFileNameGenerator keeps the
            // file name fixed at log.txt, and the backup strategy rolls the file once it grows
            // past 10 * 1024 * 1024 = 10485760 bytes.
            if (AppConfig.isDebug()) {
                XLog.init(xlogConfig, consolePrinter, filePrinter)
            } else {
                XLog.init(xlogConfig, filePrinter)
            }
        }
    }
}
