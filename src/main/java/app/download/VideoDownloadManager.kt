/*
 * Tracks cloud video downloads by pairing tasks in DownloadManager with rows in a
 * VideoDownloadTable database, keyed by video id. startDownload creates and starts a task tagged
 * with the video id, then stores a record holding the manager's download id and local file path.
 * The query, pause and delete methods first look that record up, and do nothing or return null or
 * false when it is missing. Every task event goes through TaskCallback into onTaskStateChanged,
 * which rereads the status, marks completion or removes the download, and forwards status and
 * progress to the one ProgressCallback slot.
 */
package app.download

import android.content.Intent
import android.net.Uri
import app.config.AppContextProvider
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.downloadmanager.DownLoadManagerActivity
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.room.MyDataBase
import com.callevex.trac.camera.room.table.VideoDownloadTable
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.NotificationHelper
import app.download.db.VideoDownloadDao
import app.download.DownloadManager
import app.download.DownloadTask
import app.imageutil.ActivityStack
import com.callevex.common.utils.Logger
import com.callevex.common.utils.FileUtil

object VideoDownloadManager {
    /**
     * Holds one listener at a time: setDownloadListener replaces it and clearListener empties it.
     * While it is null, task events still update records, but nobody is told.
     */
    private var downloadListener: ProgressCallback? = null

    interface ProgressCallback {
        fun onStatusChanged(status: Byte?, downloadProgress: Int, downloadVideoId: Long)
    }

    /**
     * The getter fetches the DAO through MyDataBase.getDatabase on every access instead of keeping
     * it in a field.
     */
    private val videoDao: VideoDownloadDao
        get() = AppContextProvider.getContext().let {
            MyDataBase.getDatabase(it).getVideoDownloadDao()
        }

    /**
     * Deletes the local file, clears the manager's state for that download id and path, and then
     * drops the database row. If the video has no record, nothing happens.
     */
    fun deleteDownload(videoId: Long) {
        val downLoadTable = findDownloadTable(videoId)
        if (downLoadTable != null) {
            FileUtil.deleteFile(downLoadTable.localFilePath)
            DownloadManager.getInstance().clear(downLoadTable.downloadId, downLoadTable.localFilePath)
            deleteRecord(videoId)
        }
    }

    fun deleteRecord(videoId: Long) {
        videoDao.deleteById(videoId)
    }

    /**
     * Returns null when the video has no record. Otherwise it returns the manager's byte status
     * widened to Int.
     */
    fun getDownloadStatus(videoId: Long): Int? {
        val downLoadTable = findDownloadTable(videoId)
        val downloadStatus = downLoadTable?.let {
            DownloadManager.getInstance().getStatus(downLoadTable.downloadId, downLoadTable.localFilePath)
        }
        Logger.debug("NewDownLoadVideoManager isPause $downloadStatus")
        return downloadStatus?.toInt()
    }

    /**
     * Builds the file path from the app cache directory plus the URL's last path segment. A query
     * string is not part of that segment, so a URL whose path ends in clip.mp4 maps to
     * <cacheDir>/app_download/clip.mp4. Two URLs with the same last segment share one path.
     */
    fun getLocalPath(url: String): String {
        val path = AppContextProvider.getContext().cacheDir?.absolutePath + "/app_download"
        val fileName = Uri.parse(url).lastPathSegment
        return "$path/$fileName"
    }

    fun findDownloadTable(videoId: Long) = videoDao.findById(videoId)

    fun saveDownloadRecord(
        videoInfoBean: CloudVideoInfoBean?,
        localFilePath: String,
        downloadId: Int,
        taskId: Int
    ) {
        // A null bean saves nothing. If a row already exists for the video id, it is left as it
        // is, so starting again never overwrites the stored download id or path.
        if (videoInfoBean == null) return
        val downLoadTable = videoDao.findById(videoInfoBean.videoId)
        if (downLoadTable == null) {
            val taskTable = VideoDownloadTable()
            taskTable.videoId = videoInfoBean.videoId
            taskTable.videoTitle = videoInfoBean.videoTitle
            taskTable.downloadId = downloadId
            taskTable.taskId = taskId
            taskTable.myTeamName = videoInfoBean.homeTeamName
            taskTable.otherTeamName = videoInfoBean.awayTeamName
            taskTable.matchDate = videoInfoBean.gameTime
            taskTable.downloadStatus = 1
            taskTable.localFilePath = localFilePath
            // The stored downloadUrl has its parameters removed by getRemoveAllParamUrl, while
            // downloadOriginUrl keeps the full URL.
            taskTable.downloadUrl = CloudVideoInfoBean.getRemoveAllParamUrl(videoInfoBean.videoUrl ?: "")
            taskTable.downloadOriginUrl = videoInfoBean.videoUrl
            taskTable.videoCategory = videoInfoBean.videoCategory
            taskTable.secondLevel = videoInfoBean.secondLevel
            taskTable.videoCover = videoInfoBean.coverUrl
            videoDao.insert(taskTable)
        }
    }

    /**
     * Returns false when there is no record. Only a manager status of -3 counts as downloaded.
     */
    fun isDownloaded(videoId: Long): Boolean {
        val downLoadTable = findDownloadTable(videoId)
        val status = downLoadTable?.let {
            DownloadManager.getInstance().getStatus(downLoadTable.downloadId, downLoadTable.localFilePath)
        }
        // -3 表示下载完成
        return status == (-3).toByte()
    }

    /**
     * Returns true for manager statuses -2, 0 and -1. It returns false for any other status and
     * when there is no record.
     */
    fun isPaused(videoId: Long): Boolean {
        val downLoadTable = findDownloadTable(videoId)

        val downloadStatus = downLoadTable?.let {
            DownloadManager.getInstance().getStatus(downLoadTable.downloadId, downLoadTable.localFilePath)
        }
        Logger.debug("NewDownLoadVideoManager isPause $downloadStatus")
        return downloadStatus == (-2).toByte() ||
                downloadStatus == 0.toByte() ||
                downloadStatus == (-1).toByte()
    }

    /**
     * The tag is set to the video id because onTaskStateChanged reads it back with a cast to Long.
     * start() returns the id that is later stored as the record's downloadId.
     */
    fun createDownloadTask(url: String, videoId: Long): Pair<DownloadTask, Int> {
        val taskCallback = TaskCallback(videoId)
        val downloadTask = DownloadManager.getInstance()
            .create(url)
            .setTag(videoId)
            .setPath(getLocalPath(url))
            .setListener(taskCallback)

        val downloadId = downloadTask.start()
        return Pair(downloadTask, downloadId)
    }

    fun pauseDownload(videoId: Long) {
        // Pauses by the stored downloadId. If the video has no record, this does nothing.
        findDownloadTable(videoId)?.run {
            DownloadManager.getInstance().pause(downloadId)
        }
    }

    fun clearListener() {
        downloadListener = null
    }


    /**
     * Sends every lifecycle event for one video to onTaskStateChanged. Only started and connected
     * also call the superclass.
     */
    class TaskCallback(val videoId: Long) : DownloadListener() {
        override fun completed(downloadTask: DownloadTask) {
            onTaskStateChanged(videoId, downloadTask)
        }

        override fun error(downloadTask: DownloadTask, throwable: Throwable) {
            // Logs the failure first and then reports the state like any other event.
            Logger.error("NewDownLoadVideoManager taskFail " + throwable.localizedMessage)
            onTaskStateChanged(videoId, downloadTask)
        }

        override fun started(downloadTask: DownloadTask) {
            super.started(downloadTask)
            onTaskStateChanged(videoId, downloadTask)
        }

        override fun warn(downloadTask: DownloadTask) {
            onTaskStateChanged(videoId, downloadTask)
        }

        override fun connected(
            downloadTask: DownloadTask,
            etag: String?,
            isContinue: Boolean,
            soFarBytes: Long,
            totalBytes: Long
        ) {
            super.connected(downloadTask, etag, isContinue, soFarBytes, totalBytes)
            onTaskStateChanged(videoId, downloadTask)
        }

        override fun paused(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long) {
            onTaskStateChanged(videoId, downloadTask)
        }

        override fun pending(
            downloadTask: DownloadTask,
            soFarBytes: Long,
            totalBytes: Long
        ) {
            onTaskStateChanged(videoId, downloadTask)
        }

        override fun progress(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long) {
            onTaskStateChanged(videoId, downloadTask)
        }
    }

    /**
     * The task is started before the record is saved, and the record's path and taskId come from
     * the task itself.
     */
    fun startDownload(videoInfoBean: CloudVideoInfoBean, url: String) {
        val (downloadTask, downloadId) = createDownloadTask(
            url,
            videoInfoBean.videoId,
        )
        saveDownloadRecord(videoInfoBean, downloadTask.path, downloadId, downloadTask.id)
    }

    /**
     * Replaces the shared listener. When a video id is given and a record exists, it pushes that
     * video's current status and progress once, right away, so the caller does not wait for the
     * next task event.
     */
    fun setDownloadListener(videoId: Long? = null, onDownLoadListener: ProgressCallback) {
        Logger.debug("NewDownLoadVideoManager setDownloadListener current video downloading")
        downloadListener = onDownLoadListener

        videoId?.let {
            val downloadTable = findDownloadTable(videoId)
            if (downloadTable != null) {
                val downloadManager = DownloadManager.getInstance()
                val downloadStatus = downloadManager.getStatus(downloadTable.downloadId, downloadTable.localFilePath)

                val progress = downloadManager.getSoFar(downloadTable.downloadId)
                val total = downloadManager.getTotal(downloadTable.downloadId)
                val progressPercent = FormatUtils.getProgress(progress, total)
                onDownLoadListener.onStatusChanged(downloadStatus, progressPercent, videoId)
            }
        }
    }

    /**
     * The record is looked up by the callback's video id, while completion, deletion and the
     * reported id use the task's tag. If no record exists, the status is null, so neither branch
     * runs and null is passed to the listener.
     */
    fun onTaskStateChanged(currentVideoId: Long, downloadTask: DownloadTask) {
        val downloadVideoId = downloadTask.tag as Long
        val downLoadTable = findDownloadTable(currentVideoId)
        val downloadStatus = downLoadTable?.let {
            DownloadManager.getInstance().getStatus(downLoadTable.downloadId, downLoadTable.localFilePath)
        }
        // -3 表示下载完成
        if (downloadStatus == (-3).toByte()) {
            // A status of 0 triggers deleteDownload, which removes both the file and the database
            // row.
            notifyDownloadComplete(downloadVideoId)
        } else if (downloadStatus == 0.toByte()) {
            deleteDownload(downloadVideoId)
        }
        // Progress is read with the task's own id, not the stored downloadId.
        val progress = DownloadManager.getInstance().getSoFar(downloadTask.id)
        val total = DownloadManager.getInstance().getTotal(downloadTask.id)
        val progressPercent = FormatUtils.getProgress(progress, total)

        downloadListener?.onStatusChanged(downloadStatus, progressPercent, downloadVideoId)
    }

    /**
     * Writes -3 into the stored row so it matches the completed status. Nothing happens if the row
     * is gone.
     */
    fun notifyDownloadComplete(videoId: Long) {
        val videoTaskInfo = videoDao.findById(videoId)
        if (videoTaskInfo != null) {
            videoTaskInfo.downloadStatus = -3
            videoDao.update(videoTaskInfo)

            // The notification is sent only when ActivityStack reports a current activity. That
            // activity is the Intent's context, and a null title becomes an empty string.
            ActivityStack.getInstance()?.currentActivity()?.run {
                NotificationHelper(AppContextProvider.getContext()).sendActionNotification(
                    1002,
                    videoTaskInfo.videoTitle ?: "",
                    getString(R.string.cloud_video_video_download_success),
                    Intent(this, DownLoadManagerActivity::class.java)
                )
            }

        }
    }
}
