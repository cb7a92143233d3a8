/*
 * Binds each score option to a tab row showing its name and a count badge, and marks one row as
 * selected. Setting selectedPosition redraws every row, so the old and new selections both update.
 */
package com.callevex.trac.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.HighLightVideoOptionBean
import com.callevex.trac.camera.databinding.ItemTabMatchVideoScoreBinding

/**
 * 评分列表适配器
 */
class MatchHighLightsScoreTabAdapter :
    BaseQuickAdapter<HighLightVideoOptionBean, BaseViewHolder>(R.layout.item_tab_match_video_score) {

    /**
     * Index of the selected tab, starting at the first row; it is not checked against the list
     * size.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: HighLightVideoOptionBean) {
        val binding = holder.getViewBinding(ItemTabMatchVideoScoreBinding::bind)
        binding.tvText.text = item.optionName
        // A negative num leaves the badge empty, while zero shows "0".
        if (item.num < 0) {
            binding.tvBadge.text = ""
        } else {
            binding.tvBadge.text = item.num.toString()
        }
        binding.root.isSelected = holder.adapterPosition == selectedPosition
    }
}
