package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.utils.DownloadManager

class PdfExportCallback(private val callback: (String) -> Unit) :
    DownloadManager.DownloadListener {
    override fun onStart() {
    }

    /**
     * Only success is forwarded; start and progress events are ignored.
     */
    override fun onSuccess(path: String) {
        callback(path)
    }

    override fun onProgress(progress: Int) {
    }
}
