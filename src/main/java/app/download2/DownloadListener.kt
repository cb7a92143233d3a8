/*
 * Callback contract for reporting one download's progress, keyed by its URL.
 */
package app.download2

interface DownloadListener {
    fun onProgress(url: String?, completed: Boolean, percentage: Int, downloaded: Long, total: Long)
}
