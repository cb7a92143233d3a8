package download

import android.app.Activity
import android.os.Environment
import com.callevex.common.utils.DownloadManager
import com.callevex.common.utils.TimeUtil

/**
 * Saves a previewed picture on a long press.
 */
object ImageDownloader {

    /** Downloads [url] into the app's pictures folder; nothing happens without a URL. */
    fun downloadPicture(activity: Activity, position: Int, url: String?) {
        if (url.isNullOrEmpty()) return
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: return
        DownloadManager.getInstance()?.download(activity, url, folder, "${TimeUtil.currentTimeMillis()}_$position.jpg", false,
            object : DownloadManager.DownloadListener {
                override fun onDownloadSuccess(path: String) {}
            })
    }
}
