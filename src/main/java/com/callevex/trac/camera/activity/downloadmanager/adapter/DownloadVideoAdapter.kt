/*
 * Binds VideoDownloadTable rows into one item layout, in one of two modes fixed at construction by
 * isDownloading: in-progress rows with progress and status read from DownloadManager, or finished
 * rows with save, play and edit-mode selection. User actions leave only through the nullable
 * callback fields, which the owner must set, and the adapter does not start, stop or save anything
 * itself. A Bundle payload with the keys "downloadProgress" or "downloadStatus" refreshes just
 * that part from the item's own fields. The caller must therefore update the item before
 * notifying.
 */
package com.callevex.trac.camera.activity.downloadmanager.adapter

import android.os.Bundle
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadImage
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DownloadVideoItemBinding
import com.callevex.trac.camera.room.table.VideoDownloadTable
import com.callevex.trac.camera.util.FormatUtils
import app.download.DownloadManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Description：Video list adapter for download manager
 */

class DownloadVideoAdapter(
    downloadVideoList: List<VideoDownloadTable>,
    private val isDownloading: Boolean = false
) : BaseQuickAdapter<VideoDownloadTable, BaseViewHolder>(R.layout.download_video_item, downloadVideoList.toMutableList()) {

    /** Save to gallery callback, passes local file path */
    var saveToGalleryCallback: ((localFilePath: String) -> Unit)? = null

    /** Cancel callback, passes video ID */
    var cancelCallback: ((videoId: Long) -> Unit)? = null

    /** Pause/resume callback, passes (resume, downloadUrl, videoId) */
    var pauseResumeCallback: ((resume: Boolean, downloadUrl: String, videoId: Long) -> Unit)? = null

    /** Check changed callback, notifies when selection changes */
    var checkChangedCallback: (() -> Unit)? = null

    /**
     * Each branch sets visibility both ways for every view it toggles, because holders are
     * recycled and a view hidden for one row would otherwise stay hidden for the next.
     */
    override fun convert(holder: BaseViewHolder, item: VideoDownloadTable) {
        val binding = holder.getViewBinding(DownloadVideoItemBinding::bind)

        // 1. 视频缩略图
        if (item.videoCover != null) {
            // Rounds the corners by the dp8 dimension and uses the default drawable both while
            // loading and on error.
            binding.ivVideoCover.loadUrlImage(
                item.videoCover, context.getDimensionOffset(R.dimen.dp8),
                R.drawable.default_device_video_image,
                R.drawable.default_device_video_image)
        } else {
            binding.ivVideoCover.loadImage(R.drawable.default_device_video_image,
                context.getDimensionOffset(R.dimen.dp8))
        }

        // 2. 比赛队名
        binding.tvMatchTeamName.text = String.format(
            context.getString(R.string.download_manager_team_vs_other),
            item.myTeamName, item.otherTeamName)

        // 3. 视频标题 + 全号/分段标识
        val title = StringBuffer()
        title.append(item.videoTitle)
        // Only category 1 gets the suffix string; any other value, including null, leaves the bare
        // title.
        if (item.videoCategory == 1) {
            title.append(context.getString(R.string.download_manager_all_shear))
        }
        binding.tvVideoTitle.text = title.toString()

        // 4. 二级标签
        if (item.secondLevel != null) {
            binding.tvVideoTag.setVisible()
            binding.tvVideoTag.text = FormatUtils.getHighlightsTypeName(context, item.secondLevel!!)
        } else {
            binding.tvVideoTag.setGone()
        }

        // 5. 比赛日期
        binding.tvMatchDate.text = DateUtil.formatSlashDateTime(item.matchDate ?: 0L)

        if (isDownloading) {
            // 下载中列表
            binding.llSaveGallery.setGone()
            binding.llUploadProgress.setVisible()
            binding.ivPlay.setGone()

            // Status takes the download id and local path, while the byte counts take only the id.
            val downloadStatus = DownloadManager.getInstance().getStatus(item.downloadId, item.localFilePath)
            val downloadedBytes = DownloadManager.getInstance().getSoFar(item.downloadId)
            val totalBytes = DownloadManager.getInstance().getTotal(item.downloadId)
            // The Int from getProgress feeds both the label and the bar, and updateStatusView may
            // recompute it right after.
            val progress = FormatUtils.getProgress(downloadedBytes, totalBytes)
            updateUploadProgress(binding, progress)
            updateStatusView(binding, downloadStatus, item)
            binding.tvCancel.setDebouncedClickListener {
                // A row with a null videoId ignores the cancel tap.
                item.videoId?.let {
                    cancelCallback?.invoke(it)
                }
            }
        } else {
            // 已下载列表
            binding.ivPlay.setVisible()
            binding.llUploadProgress.setGone()
            binding.llSaveGallery.setVisible()
            binding.llSaveGallery.setDebouncedClickListener {
                // With no local path the tap does nothing.
                item.localFilePath?.let {
                    saveToGalleryCallback?.invoke(it)
                }
            }
            // Opens the player route with the local path passed under "string_key".
            binding.ivVideoCover.setDebouncedClickListener {
                RouteNavigator.navigate(
                    "/video/play_video_activity",
                    "string_key", item.localFilePath)
            }

            // 编辑模式下显示 CheckBox
            if (item.isEditModel) {
                binding.chbChoose.setVisible()
            } else {
                binding.chbChoose.setGone()
            }
            // The listener is cleared before restoring isChecked. Otherwise the previous row's
            // listener on this recycled view would fire, flip that row's isChoose and send a false
            // checkChangedCallback.
            binding.chbChoose.setOnCheckedChangeListener(null)
            binding.chbChoose.isChecked = item.isChoose
            // The choice is written straight into the item, so it survives rebinds, and the owner
            // learns of it through the callback.
            binding.chbChoose.setOnCheckedChangeListener { _, isChecked ->
                item.isChoose = isChecked
                checkChangedCallback?.invoke()
            }
        }
    }

    /**
     * An empty payload list means a full rebind.
     */
    override fun convert(holder: BaseViewHolder, item: VideoDownloadTable, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Only the first payload is read, and it is cast to Bundle, so partial updates must be
            // sent as a Bundle.
            val bundle = payloads[0] as Bundle
            for (key in bundle.keySet()) {
                when (key) {
                    "downloadProgress" -> {
                        val binding = holder.getViewBinding(DownloadVideoItemBinding::bind)
                        // The value comes from item.downloadProgress, not the Bundle; null leaves
                        // the view unchanged.
                        item.downloadProgress?.let { updateUploadProgress(binding, it.toInt()) }
                    }

                    "downloadStatus" -> {
                        val binding = holder.getViewBinding(DownloadVideoItemBinding::bind)
                        // Narrowed through Int to Byte to match updateStatusView. A null status
                        // skips the update.
                        item.downloadStatus?.let { updateStatusView(binding, it.toInt().toByte(), item) }
                    }
                }
            }
        }
    }

    /**
     * Fills the placeholder string with the value and sets the bar to the same number.
     */
    fun updateUploadProgress(
        binding: DownloadVideoItemBinding,
        value: Int
    ) {
        binding.tvUploadProgress.text = String.format(
            context.getString(R.string.download_manager_downloading_placeholder), value)
        binding.progressUpload.progress = value
    }

    /**
     * Picks the button label and the resume flag it sends. For example, status 2 shows pause,
     * sends false and rereads progress. Status 3 shows pause but leaves the progress alone. Any
     * other value, such as 0, shows continue, sends true and replaces the progress text.
     */
    fun updateStatusView(
        binding: DownloadVideoItemBinding,
        status: Byte,
        videoDownloadTable: VideoDownloadTable
    ) {
        // Statuses 1, 2, 6 and 3 are active downloads and offer the pause action
        val isDownloading = status == 1.toByte() ||
                status == 2.toByte() ||
                status == 6.toByte() ||
                status == 3.toByte()

        if (isDownloading) {
            binding.tvContinue.setText(R.string.common_pause)
            binding.tvContinue.setDebouncedClickListener {
                pauseResumeCallback?.invoke(
                    false,
                    videoDownloadTable.downloadOriginUrl!!,
                    videoDownloadTable.videoId!!
                )
            }
            // Status 3 is active but keeps the progress already shown instead of re-reading DownloadManager.
            if (status == 1.toByte() ||
                status == 6.toByte() ||
                status == 2.toByte()
            ) {
                // Reads the counts from DownloadManager again rather than using the item's stored
                // progress.
                val progress = FormatUtils.getProgress(
                    DownloadManager.getInstance().getSoFar(videoDownloadTable.downloadId),
                    DownloadManager.getInstance().getTotal(videoDownloadTable.downloadId)
                )
                updateUploadProgress(binding, progress)
            }
        } else {
            binding.tvContinue.setText(R.string.common_continue)
            // Only the text changes to the paused string; the bar keeps its last value.
            binding.tvUploadProgress.setText(R.string.download_manager_download_pause)
            binding.tvContinue.setDebouncedClickListener {
                pauseResumeCallback?.invoke(
                    true,
                    videoDownloadTable.downloadOriginUrl!!,
                    videoDownloadTable.videoId!!
                )
            }
        }
    }
}
