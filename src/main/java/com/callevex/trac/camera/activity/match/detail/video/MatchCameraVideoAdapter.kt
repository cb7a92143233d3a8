/*
 * Binds CameraVideoInfoBean items into cloud video list rows that show title, record time,
 * duration, size and an upload progress block. A full bind reads live progress from
 * DispatchWebSocketMessageManager.uploadProgressMap, keyed by item id. A payload bind instead
 * reads progress fields stored on the item itself. Both paths share bindUploadProgress to set the
 * bar and the text. Cancel taps go to cancelListener with the item id, and tapping a row that is
 * not uploading opens the video detail route.
 */
package com.callevex.trac.camera.activity.match.detail.video

import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.databinding.CloudVideoItemBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.TimeFormatUtil
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager

class MatchCameraVideoAdapter :
    BaseQuickAdapter<CameraVideoInfoBean, BaseViewHolder>(R.layout.cloud_video_item) {

    /**
     * Set by the owner to receive the id of the item whose cancel button was tapped; while it is
     * null, cancel taps do nothing.
     */
    var cancelListener: ((Long) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CameraVideoInfoBean) {

        holder.getViewBinding(CloudVideoItemBinding::bind).run {
            ivVideoCover.loadImage(
                R.drawable.default_device_video_image,
                context.getDimensionOffset(R.dimen.dp8)
            )
            tvVideoName.text = item.videoTitle.orEmpty()

            val stringBuffer = StringBuffer()

            // The record date line, ending in a newline, is added only when recordDate is present.
            // Otherwise the info text holds just the duration and size.
            item.recordDate?.let {
                stringBuffer.append(DateUtil.formatSlashDateTime(it) + " \n")
            }

            val videoInfo =
                "${TimeFormatUtil.formatDuration(item.videoDuration)} | ${item.getNoUploadVideoSize()}"

            val info = stringBuffer.append(videoInfo).toString()
            tvVideoInfo.text = info

            // Only true shows the progress block; null or false hides it.
            if (item.isUploading == true) {
                val uploadProgress =
                    DispatchWebSocketMessageManager.uploadProgressMap[item.id]

                // If there is no map entry or the entry has no percent, the row shows the
                // waiting-to-upload text and the progress bar is not touched.
                if (uploadProgress?.percent != null) {
                    bindUploadProgress(
                        binding = this,
                        progress = uploadProgress.percent,
                        uploadPriority = uploadProgress.uploadPriority,
                        panoramaUploadState = uploadProgress.panoramaUploadState,
                        mirrorUploadState = uploadProgress.mirrorUploadState
                    )
                } else {
                    tvUploadProgress.setText(R.string.common_wait_upload)
                }

                llUploadProgress.setVisible()
                tvCancel.setDebouncedClickListener {
                    cancelListener?.invoke(item.id)
                }
            } else {
                llUploadProgress.setGone()
            }

            // Navigation happens only when isUploading is null or false, the same cases in which
            // the progress block is hidden. The whole item is passed under the key
            // video_info_bean.
            holder.itemView.setDebouncedClickListener {
                if (item.isUploading == null
                    || item.isUploading == false
                ) {
                    RouteNavigator.navigate(
                        "/camera/camera_video_detail_activity",
                        "video_info_bean",
                        item
                    )
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CameraVideoInfoBean, payloads: List<Any>) {

        // Empty payloads mean a full rebind. Any non-empty payload refreshes only the upload
        // block, using the item's own uploadProgress, uploadPriority and state fields instead of
        // the websocket map.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            holder.getViewBinding(CloudVideoItemBinding::bind).run {
                val uploadProgress = item.uploadProgress

                // A null uploadProgress hides the block, even if the item is marked as uploading.
                if (uploadProgress != null) {
                    val percent = uploadProgress

                    progressUpload.progress = percent

                    bindUploadProgress(
                        binding = this,
                        progress = percent,
                        uploadPriority = item.uploadPriority,
                        panoramaUploadState = item.panoramaUploadState,
                        mirrorUploadState = item.mirrorUploadState
                    )

                    llUploadProgress.setVisible()
                } else {
                    llUploadProgress.setGone()
                }
            }
        }
    }

    private fun bindUploadProgress(binding: CloudVideoItemBinding,
                                   progress: Int?,
                                   uploadPriority: Int?,
                                   panoramaUploadState: Int?,
                                   mirrorUploadState: Int?)
    {
        // Both callers pass a non-null progress here: the full bind checks percent first, and the
        // payload bind checks uploadProgress first.
        binding.progressUpload.progress = progress!!
        val buffer = StringBuffer()
        // The template is filled with the name from FormatUtils.getUploadPriorityName for the
        // priority, then the percent, for example that name and 45.
        val progressText =
            String.format(
                context.getString(R.string.live_video_uploading_cloud_progress),
                FormatUtils.getUploadPriorityName(uploadPriority),
                progress
            )
        buffer.append(progressText)

        // The success-count line is appended only when at least one of the two states is known.
        // Each state equal to 3 (marked as success) adds one, so the count is 0, 1 or 2. Example:
        // panorama 3 and mirror null give a count of 1.
        if (mirrorUploadState != null || panoramaUploadState != null) {
            var successCount = 0
            if (panoramaUploadState != null && panoramaUploadState == 3) {
                //成功
                successCount += 1
            }
            if (mirrorUploadState != null && mirrorUploadState == 3) {
                successCount += 1
            }
            buffer.append("\n")
            buffer.append(
                String.format(
                    context.getString(R.string.camera_upload_success_count_placeholder),
                    successCount
                )
            )
        }
        binding.tvUploadProgress.text = buffer.toString()
    }
}
