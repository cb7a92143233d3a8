/*
 * Builds each video member statistics row at bind time as a horizontal strip of TextViews, one per
 * entry in basicStatistics. The header row at adapter position 0 measures and records column
 * widths in the shared titleWidths list. Later rows, and header rows at other positions, reuse
 * those widths by column index. This only lines up if position 0 is bound before the rows that
 * read it. Header rows also get a 1-pixel divider after each cell and a grey background.
 */
package com.callevex.trac.camera.adapter.statistic.item

import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getColor
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.databinding.VideoMemberStatisticDataItemBinding
import com.callevex.trac.camera.extension.clampInt
import com.callevex.trac.camera.extension.shrinkTextSize
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoMemberStatisticDataAdapter(dataList: ArrayList<MemberStatisticBean>) : BaseQuickAdapter<MemberStatisticBean, BaseViewHolder>(
    R.layout.video_member_statistic_data_item, dataList) {

    init {
        titleWidths.clear()
    }

    companion object {
        /**
         * The list lives in the companion, so every instance and row shares it. The init block
         * empties it whenever a new adapter is created.
         */
        var titleWidths = arrayListOf<Int>()
    }


    override fun convert(holder: BaseViewHolder, item: MemberStatisticBean) {
        val binding = holder.getViewBinding(VideoMemberStatisticDataItemBinding::bind)

        // Recycled holders still hold the cells from their last bind, so they are cleared before
        // rebuilding.
        binding.llFoundationRoot.removeAllViews()

        //最大字符长度
        var maxLength = 0
        // The longest string is tracked only for header items, so maxLength stays 0 on data rows.
        item.basicStatistics?.let { statistics ->
            statistics.forEach { statisticName ->
                if (item.isHeader == true) {
                    if (statisticName.length > maxLength) {
                        maxLength = statisticName.length
                    }
                }
            }
        }

        val normalWidth = context.getDimensionOffset(R.dimen.dp55)
        val maximumWidth = context.getDimensionOffset(R.dimen.dp90)

        item.basicStatistics?.forEachIndexed { index, string ->
            val textView = TextView(context)
            // The TextView is added before its size is set, because addView gives it the default
            // LinearLayout.LayoutParams that the cast below relies on.
            binding.llFoundationRoot.addView(textView)
            textView.setTextColor(textView.context.getColor(R.color.common_color_2E3244))
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp12))
            textView.text = string

            var padding = 0

            // A header cell is followed by a divider 1 pixel wide, and padding 1 takes that pixel
            // off the cell's width. Cell plus divider then equals the recorded column width.
            if (item.isHeader == true) {

                // This runs before the width measurement below, so the measurement sees the text
                // as it is after this call.
                textView.shrinkTextSize()

                val view = View(textView.context)
                view.setBackgroundColor(textView.context.getColor(R.color.common_color_cacedc))
                binding.llFoundationRoot.addView(view)
                view.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = 1
                }
                binding.llFoundationRoot.setBackgroundColor(textView.context.getColor(R.color.color_e5e6ed))

                padding = 1
            } else {
                binding.llFoundationRoot.setBackgroundColor(textView.context.getColor(R.color.common_color_ffffff))
            }

            (textView.layoutParams as LinearLayout.LayoutParams).width =
                if (item.isHeader == true && holder.adapterPosition == 0) {

                    // Text is measured only when some header name is longer than 4 characters;
                    // otherwise the dp55 width is used. If measureText returns 60 px, the result
                    // is 60 plus the dp8 offset in pixels.
                    val probablyWidth = if (maxLength > 4) {
                        val actualWidth = textView.paint.measureText(string)
                        actualWidth.toInt() + textView.context.getDimensionOffset(R.dimen.dp8)
                    } else {
                        normalWidth
                    }

                    // The width goes through clampInt with the dp55 and dp90 offsets as its
                    // bounds.
                    val clampedWidth = probablyWidth.clampInt(normalWidth, maximumWidth)
                    // Clearing at the first column means a header that is bound again rebuilds the
                    // list instead of appending duplicate widths.
                    if (index == 0) titleWidths.clear()
                    titleWidths.add(clampedWidth)
                    clampedWidth - padding

                } else {
                    // With titleWidths [55, 72], index 1 takes 72 minus padding. Index 2 has no
                    // recorded width and falls back to normalWidth minus padding.
                    if (index <= titleWidths.size - 1) {
                        titleWidths[index] - padding
                    } else {
                        normalWidth - padding
                    }
                }
        }

        if (item.isHeader == true && holder.adapterPosition == 0) {
            // Stores the widths as a comma-separated string on the row view, for example
            // "55,72,90".
            binding.root.tag = titleWidths.joinToString(",")
        }
    }

}
