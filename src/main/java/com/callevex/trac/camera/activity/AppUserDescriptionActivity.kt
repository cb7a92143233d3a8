/*
 * Downloads a PDF from the URL in the "loadUrl" intent extra into the app cache and renders it
 * inside the binding's PDF container. initData starts the download, and a content click with
 * status 4 starts it again. When the download succeeds, the listener stores the path, hides the
 * loading state on the main thread, and opens the file only if it is larger than 1024 bytes.
 */
package com.callevex.trac.camera.activity

import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.setVisible
import com.callevex.common.pdf.PdfViewer
import com.callevex.common.utils.DownloadManager
import com.callevex.trac.camera.databinding.ActivityAppUserDescriptionBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/user/app_user_description_activity")
class AppUserDescriptionActivity : BaseActivity<ActivityAppUserDescriptionBinding>() {

    /**
     * Reads the extra once, on first access through loadUrl. The value is null when the extra is
     * absent.
     */
    private val loadUrlLazy = lazy { intent.getStringExtra("loadUrl") }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {

    }

    override fun initData() {
        downloadPdf()
    }

    override fun onContentClick(status: Int, view: View) {
        super.onContentClick(status, view)
        // Retry the download
        if (status == 4) {
            downloadPdf()
        }
    }

    /**
     * Written only by a successful download. Nothing in this class reads it.
     */
    private var pdfPath: String? = null

    private fun downloadPdf() {
        // A null or malformed URL fails this check, so the download never starts. The `!!` below
        // depends on this guard.
        if (!URLUtil.isValidUrl(loadUrl)) {
            return
        }
        showContentState()
        requireBinding().pdfContainer.setVisible()
        // The folder and file name are fixed, so every download targets the same cache path.
        val folderPath = cacheDir.absolutePath + "/app_download"
        DownloadManager.getInstance()?.download(
            this,
            loadUrl!!,
            folderPath,
            "app_use_description.pdf",
            autoOpen = false,
            listener = object : DownloadManager.DownloadListener {
                override fun onDownloadStart() {
                }

                override fun onDownloadProgress(progress: Int) {
                }

                override fun onDownloadSuccess(path: String) {
                    pdfPath = path
                    // Only the dismissal is posted to the main thread. The file read below runs on
                    // whatever thread calls the listener.
                    this@AppUserDescriptionActivity.lifecycleScope.launch(Dispatchers.Main) {
                        dismissLoading()
                    }
                    val file = File(path)
                    // Open only files larger than 1 KB
                    if (file.readBytes().size > 1024) {
                        showPdf(path)
                    }
                }
            })
    }

    private val loadUrl: String? get() = loadUrlLazy.value

    private fun showPdf(path: String) {
        // Posts to the main dispatcher so the viewer touches views on the main thread. Tying it to
        // lifecycleScope cancels the launch if the activity is destroyed.
        this@AppUserDescriptionActivity.lifecycleScope.launch(Dispatchers.Main) {
            PdfViewer.Builder(
                container = requireBinding().pdfContainer,
                lifecycleScope = this@AppUserDescriptionActivity.lifecycleScope
            ).build().open(File(path))
        }
    }

    companion object
}
