/*
 * Shows option names as tabs and highlights one tab through the view's selected state, which is
 * driven by selectedPosition.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.collect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.HighLightVideoOptionBean
import com.callevex.trac.camera.databinding.ItemTabMatchVideoCollectScoreBinding

class CollectScoreTabAdapter : BaseQuickAdapter<HighLightVideoOptionBean, BaseViewHolder>(R.layout.item_tab_match_video_collect_score) {
    override fun convert(holder: BaseViewHolder, item: HighLightVideoOptionBean) {
        val binding = holder.getViewBinding(ItemTabMatchVideoCollectScoreBinding::bind)
        binding.tvText.text = item.optionName
        // Compares with adapterPosition, so the highlight follows the current row index, not the
        // item.
        binding.root.isSelected = holder.adapterPosition == selectedPosition
    }

    /**
     * The default 0 highlights the first tab, and each assignment rebinds every row so the old and
     * new tabs both redraw.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
