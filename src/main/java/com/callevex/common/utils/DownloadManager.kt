/*
 * One shared instance starts a new thread for each download. On that thread the listener hears of
 * the start, then the percentage as bytes stream into the file, then either success with the
 * absolute path or failure. A failed download deletes its partial file, and only a successful one
 * can go to the installer.
 */
package com.callevex.common.utils

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Downloads one file over HTTP into a folder on a background thread and reports to its listener
 * (on that thread). With autoOpen the finished file is handed to [InstallUtils].
 */
class DownloadManager private constructor() {

    /**
     * Only onDownloadSuccess has to be implemented; the other callbacks do nothing by default.
     */
    interface DownloadListener {
        fun onDownloadStart() {}
        fun onDownloadProgress(progress: Int) {}
        fun onDownloadSuccess(path: String)
        fun onDownloadFailed() {}
    }

    fun download(
        context: Context,
        url: String,
        folderPath: String,
        fileName: String,
        autoOpen: Boolean,
        listener: DownloadListener
    ) {
        thread {
            listener.onDownloadStart()
            val file = File(folderPath, fileName)
            try {
                file.parentFile?.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                // A status outside 2xx goes down the failure path, the same as a network error.
                if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP ${connection.responseCode}")
                // This is -1 when the server sends no length, and then no progress is reported at
                // all.
                val total = connection.contentLengthLong
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // For example, 4096 of 8192 bytes gives 50.
                            if (total > 0) listener.onDownloadProgress((done * 100 / total).toInt())
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error("download $url failed: $e")
                // This keeps a truncated file from staying behind under the final name.
                file.delete()
                listener.onDownloadFailed()
                return@thread
            }
            listener.onDownloadSuccess(file.absolutePath)
            if (autoOpen) InstallUtils.install(context, file.absolutePath)
        }
    }

    companion object {
        private val instance = DownloadManager()

        /**
         * Always returns the same instance, never null.
         */
        @JvmStatic
        fun getInstance(): DownloadManager? = instance
    }
}
