/*
 * Shares a video to Douyin through the ByteDance open SDK, downloading the video first when
 * needed. shareVideoToDouYin maps the URL to a file in the app_download folder under the external
 * cache. If that file already exists, it shares at once. Otherwise it shows a loading dialog,
 * downloads the file and shares from the success callback. shareFileToDouYin exposes the file
 * through a FileProvider content URI and sends one share request.
 */
package com.callevex.trac.camera.manager

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.callevex.common.utils.DownloadManager
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import kotlinx.coroutines.launch
import com.callevex.common.base.dialog.LoadingDialog
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import java.io.File

object DouYinShareManager {
    private fun shareFileToDouYin(file: File, topic: String, context: AppCompatActivity) {
        // The app's FileProvider must be declared with the authority packageName plus
        // .fileprovider and must cover this file's folder, or getUriForFile throws.
        val photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val packageTiktok = "com.ss.android.ugc.aweme"
        // Read permission is granted to both listed packages before the request is built, because
        // the receiving app opens the content URI rather than the file path.
        context.grantUriPermission(packageTiktok, photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val packageTiktokLite = "com.ss.android.ugc.aweme.lite"
        context.grantUriPermission(packageTiktokLite, photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val douYinOpenApi = DouYinOpenApiFactory.create(context)
        val request = Share.Request()
        val mediaContent = MediaContent()
        val video = VideoObject()
        // The path list holds the content URI as a string, not a filesystem path.
        video.mVideoPaths = arrayListOf(photoUri.toString())
        mediaContent.mMediaObject = video
        request.mMediaContent = mediaContent
        // Exactly one hashtag, the given topic, is attached, and an empty topic is still added.
        request.mHashTagList = ArrayList<String>().apply {
            add(topic)
        }
        // The request is sent only when the app is installed and reports share support; otherwise
        // a toast asks the user to install or upgrade.
        if (douYinOpenApi.isAppInstalled()) {
            if (douYinOpenApi.isAppSupportShare()) {
                douYinOpenApi.share(request)
            } else {
                ToastUtils.showShortToast(R.string.please_upgrade_douyin)
            }
        } else {
            ToastUtils.showShortToast(R.string.please_install_douyin)
        }
    }

    fun shareVideoToDouYin(url: String, topic: String, activity: AppCompatActivity) {
        val uri = Uri.parse(url)
        // A URL whose path ends in clip.mp4 gives the name clip.mp4, while a URL with no path
        // segment gets a fresh name such as 1700000000000.mp4.
        val fileName = uri.lastPathSegment ?: "${System.currentTimeMillis()}.mp4"
        val fileDir = "${activity.externalCacheDir?.absolutePath}/app_download"
        val downloadFile = File(fileDir, fileName)
        // A file already stored under this name is shared directly, so repeated shares of the same
        // URL skip the download.
        if(downloadFile.exists()){
            shareFileToDouYin(downloadFile, topic, activity)
        }else{
            activity.lifecycleScope.launch {
                val dialog = LoadingDialog()
                dialog.show(activity.supportFragmentManager)
                // Only onDownloadSuccess acts on the result; the start and progress callbacks do
                // nothing.
                DownloadManager.getInstance()?.download(
                    activity, url, fileDir, fileName, false,
                    object : DownloadManager.DownloadListener {
                        override fun onDownloadStart() {
                        }

                        override fun onDownloadSuccess(path: String) {
                            // Relaunching in lifecycleScope runs the dismissal and the share on
                            // the main thread, whatever thread the callback arrives on, and skips
                            // both once the activity is destroyed.
                            activity.lifecycleScope.launch {
                                dialog.dismiss()
                                shareFileToDouYin(File(path), topic, activity)
                            }
                        }

                        override fun onDownloadProgress(progress: Int) {
                        }
                    })
            }
        }
    }
}
