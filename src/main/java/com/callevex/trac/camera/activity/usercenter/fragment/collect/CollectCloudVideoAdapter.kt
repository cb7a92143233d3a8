/*
 * Binds each CloudVideoInfoBean to a row of collect_cloud_video_item. A row shows a cover image,
 * an AI tag, the title and a three-line description. The first description line depends on the
 * game mode: a teams line or a training type. The second line is the recording date. The third
 * line is the duration and the size separated by " | ".
 */
package com.callevex.trac.camera.activity.usercenter.fragment.collect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.CollectCloudVideoItemBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.TimeFormatUtil

class CollectCloudVideoAdapter : BaseQuickAdapter<CloudVideoInfoBean, BaseViewHolder>(R.layout.collect_cloud_video_item) {

    override fun convert(holder: BaseViewHolder, item: CloudVideoInfoBean) {
        val binding = holder.getViewBinding(CollectCloudVideoItemBinding::bind)
        // Without a URL the default cover is shown, replacing the cover of a recycled row.
        binding.ivVideoCover.loadUrlImage(
            item.coverUrl,
            context.getDimensionOffset(R.dimen.dp8),
            R.drawable.default_device_video_image,
            R.drawable.default_device_video_image
        )
        // The tag shows only when isOpenAi is exactly 1, and setVisibleIf also resets it on a
        // recycled row.
        binding.tvOpenAiState.setVisibleIf(item.isOpenAi == 1)
        // A null title becomes empty text, so a recycled row does not keep the previous title.
        binding.tvVideoName.text = item.videoTitle ?: ""
        val infoBuilder = StringBuffer()
        // gameMode 0 fills the resource's format with home and away team names; any other value,
        // including null, uses the training type name instead.
        if (item.gameMode == 0) {
            infoBuilder.append(
                String.format(
                    context.getString(R.string.download_manager_team_vs_other),
                    item.homeTeamName,
                    item.awayTeamName
                )
            ).append("\n")
        } else {
            infoBuilder.append(FormatUtils.getTrainTypeName(item.trainingType))
                .append("\n")
        }
        // A missing recordDate leaves that line empty, but the newline stays, so the layout keeps
        // three lines.
        infoBuilder.append(item.recordDate?.let { DateUtil.formatSlashDateTime(it) } ?: "").append("\n")
            .append(TimeFormatUtil.formatDuration(item.videoDuration)).append(" | ").append(item.getVideoSizeUnit())
        binding.tvVideoDescription.text = infoBuilder.toString()
    }
}
