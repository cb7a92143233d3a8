/*
 * Shows each MatchDetailInfoBean as a row in item_match_detail_info, with the title in one text
 * view and the content in the other. MatchDetailInfoFragment supplies the rows through setList.
 */
package com.callevex.trac.camera.activity.match.detail.info

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MatchDetailInfoBean
import com.callevex.trac.camera.databinding.ItemMatchDetailInfoBinding

class MatchDetailInfoAdapter : BaseQuickAdapter<MatchDetailInfoBean, BaseViewHolder>(R.layout.item_match_detail_info) {

    override fun convert(holder: BaseViewHolder, item: MatchDetailInfoBean) {
        // Gets the view binding for the holder's row view. Both texts are set on every call, so a
        // recycled row never keeps the previous item's values.
        val binding = holder.getViewBinding(ItemMatchDetailInfoBinding::bind)
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
    }

}
