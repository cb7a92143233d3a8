/*
 * Fills each row of the video_action_detail_item list from a MatchDetailInfoBean, showing only the
 * item's title.
 */
package com.callevex.trac.camera.activity.actionanalysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MatchDetailInfoBean
import com.callevex.trac.camera.databinding.VideoActionDetailItemBinding

class VideoActionDetailAdapter :
    BaseQuickAdapter<MatchDetailInfoBean, BaseViewHolder>(R.layout.video_action_detail_item) {
    override fun convert(holder: BaseViewHolder, item: MatchDetailInfoBean) {
        // Only tvTitle is written here, so no other field of MatchDetailInfoBean reaches the row.
        holder.getViewBinding(VideoActionDetailItemBinding::bind).tvTitle.text = item.title
    }
}
