/*
 * Adapts DownloadManager's listener to a single path callback, so only a successful download
 * reaches the caller.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.utils.DownloadManager

class PdfExportCallback(private val callback: (String) -> Unit) :
    DownloadManager.DownloadListener {
    /**
     * Start and progress events are deliberately empty, as is onDownloadProgress.
     */
    override fun onDownloadStart() {
    }

    override fun onDownloadSuccess(path: String) {
        callback(path)
    }

    override fun onDownloadProgress(progress: Int) {
    }
}
