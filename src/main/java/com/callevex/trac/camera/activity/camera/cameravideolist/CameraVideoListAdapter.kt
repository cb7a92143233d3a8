/*
 * Binds camera video records to list rows: a match header shown once per run of videos from the
 * same match, a cover, the title, a date/duration/size description, an upload progress panel and
 * an edit-mode checkbox. A full bind reads upload progress from
 * DispatchWebSocketMessageManager.uploadProgressMap by item id. A payload bind reads it from the
 * item's own fields and touches only the progress panel. The host sets the cancel and selection
 * callbacks, and each bind rewires the click listeners to the current item.
 */
package com.callevex.trac.camera.activity.camera.cameravideolist

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.databinding.CameraVideoItemBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.TimeFormatUtil
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

class CameraVideoListAdapter : BaseQuickAdapter<CameraVideoInfoBean, BaseViewHolder>(R.layout.camera_video_item) {

    /**
     * 取消上传回调
     */
    var cancelUploadListener: ((id: Long) -> Unit)? = null

    /**
     * Called after each checkbox change, including a change caused by rebinding a recycled row to
     * an item with a different isChoose value.
     */
    var selectionChangedListener: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CameraVideoInfoBean) {
        val binding = holder.getViewBinding(CameraVideoItemBinding::bind)
        // The position indexes data to find the previous item for the header comparison, so it
        // must match the item being bound.
        val position = holder.adapterPosition
        // The match header shows only where the match differs from the previous item (compared
        // with ==), so consecutive videos of one match share a header. The first item always shows
        // it when it has match details.
        if (position > 0) {
            if (data[position - 1].matchDetailBean == item.matchDetailBean) {
                binding.tvGameInfo.setGone()
            } else {
                binding.tvGameInfo.setVisible()
            }
        } else {
            binding.tvGameInfo.setVisible()
        }

        // A non-null match fills the header text. A null match hides the header, overriding the
        // visibility chosen above.
        item.matchDetailBean?.apply {
            val gameInfoText = StringBuffer()
            this.gameTime?.let {
                gameInfoText.append(DateUtil.formatDateWithWeekday(it) + " \n")
            }


            // A gameMode of 0 shows home versus away team names; any other value shows the
            // training type name instead.
            if (this.gameMode == 0) {
                gameInfoText.append(
                    String.format(
                        context.getString(R.string.download_manager_team_vs_other),
                        this.homeTeamName, this.awayTeamName
                    )
                )
            } else {
                gameInfoText.append(FormatUtils.getTrainTypeName(this.trainingType))
            }

            binding.tvGameInfo.text = gameInfoText.toString()

        } ?: binding.tvGameInfo.setGone()

        binding.chbChoose.setScaleClickArea()

        // Every row loads the same default drawable, whatever the video.
        binding.ivVideoCover.loadImage(
            R.drawable.default_device_video_image,
            context.getDimensionOffset(R.dimen.dp8)
        )
        binding.tvVideoName.text = item.videoTitle ?: ""
        // Gives an optional record-date line, then "duration | size".
        val videoDescribe = StringBuffer()
        item.recordDate?.let {
            videoDescribe.append(DateUtil.formatSlashDateTime(it) + " \n")
        }

        videoDescribe
            .append(
                TimeFormatUtil.formatDuration(item.videoDuration) + " | "
                        + item.getNoUploadVideoSize()
            )
        binding.tvVideoDescription.text = videoDescribe.toString()
        // A null isUploading is treated as not uploading.
        if (item.isUploading == true) {
            // 正在上传的
            val uploadProgress = DispatchWebSocketMessageManager.uploadProgressMap[item.id]
            // With no map entry, or an entry without a percent, the panel shows the waiting text
            // instead of a percentage.
            if (uploadProgress?.percent != null) {
                updateUploadProgress(
                    binding, uploadProgress.percent,
                    uploadProgress.uploadPriority,
                    uploadProgress.panoramaUploadState,
                    uploadProgress.mirrorUploadState
                )
            } else {
                binding.tvUploadProgress.setText(R.string.common_wait_upload)
            }
            binding.llUploadProgress.setVisible()
            // Reset on every bind so a recycled row cancels the upload of the item it now shows.
            binding.tvCancel.setDebouncedClickListener {
                // 取消上传
                cancelUploadListener?.invoke(item.id)
            }
        } else {
            binding.llUploadProgress.setGone()
        }

        if (item.isEditModel) {
            binding.chbChoose.setVisible()
        } else {
            binding.chbChoose.setGone()
        }
        // The listener is replaced before isChecked is set, so setting the recycled checkbox
        // writes to this item rather than to the row's previous item.
        binding.chbChoose.setOnCheckedChangeListener { _, isChecked ->
            item.isChoose = isChecked
            selectionChangedListener?.invoke()
        }
        binding.chbChoose.isChecked = item.isChoose
        binding.clVideoInfo.setDebouncedClickListener {
            // Tapping a row opens the detail screen only when the video is not uploading (null or
            // false).
            if (item.isUploading == null || item.isUploading == false) {
                RouteNavigator.navigate(
                    "/camera/camera_video_detail_activity",
                    "video_info_bean",
                    item
                )
            }
        }
    }

    /**
     * A non-empty payload list only refreshes upload progress; an empty one falls back to the full
     * bind.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: CameraVideoInfoBean,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val binding = holder.getViewBinding(CameraVideoItemBinding::bind)
            // Here progress comes from the item's fields, not the websocket map. A null
            // uploadProgress hides the panel.
            if (item.uploadProgress != null) {
                val percent = item.uploadProgress!!
                binding.progressUpload.progress = percent

                updateUploadProgress(
                    binding, percent, item.uploadPriority, item.panoramaUploadState,
                    item.mirrorUploadState
                )
                binding.llUploadProgress.setVisible()
            } else {
                binding.llUploadProgress.setGone()
            }
        }
    }

    /**
     * 更新上传进度显示
     */
    fun updateUploadProgress(
        binding: CameraVideoItemBinding,
        percent: Int?,
        uploadPriority: Int?,
        panoramaUploadState: Int?,
        mirrorUploadState: Int?
    ) {
        // Callers must pass a non-null percent; both callers in this adapter check it first.
        binding.progressUpload.progress = percent!!

        // 上传中,显示详细的分段上传信息
        val progressText = StringBuffer()
        progressText.append(
            String.format(
                context.getString(R.string.live_video_uploading_cloud_progress),
                FormatUtils.getUploadPriorityName(uploadPriority),
                percent
            )
        )
        // The part count line is added only when at least one state is known. For example,
        // panorama state 3 with mirror state 1 gives a count of 1, and both at 3 gives 2.
        if (mirrorUploadState != null || panoramaUploadState != null) {
            // state 3 counts as one uploaded part
            val uploadSuccessCount = (if (panoramaUploadState == 3) 1 else 0) +
                    (if (mirrorUploadState == 3) 1 else 0)
            progressText.append("\n")
            progressText.append(
                String.format(
                    context.getString(R.string.camera_upload_success_count_placeholder),
                    uploadSuccessCount
                )
            )
        }
        binding.tvUploadProgress.text = progressText.toString()
    }
}
