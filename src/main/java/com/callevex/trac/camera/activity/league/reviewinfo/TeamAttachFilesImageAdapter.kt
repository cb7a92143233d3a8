/*
 * Binds a list of image URL strings to grid items. Each item is loaded with a default-avatar
 * placeholder, and a debounced tap opens an image previewer over the adapter's whole list.
 */
package com.callevex.trac.camera.activity.league.reviewinfo

import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.TeamAttachFileImageItemBinding
import com.callevex.trac.camera.extension.openImagePreview

class TeamAttachFilesImageAdapter(datas: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.team_attach_file_image_item, datas) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val binding = holder.getViewBinding(TeamAttachFileImageItemBinding::bind)
        binding.ivImage.loadAvatar(item, R.drawable.vector_default_avatar)

        // The position is captured when the item is bound and passed with the full data list, so
        // the previewer opens at the tapped image among all images.
        val position = holder.adapterPosition
        binding.ivImage.setDebouncedClickListener {
            //打开图片查看器
            binding.ivImage.openImagePreview(item, data, position)
        }

    }
}
