/*
 * Lays out a row of football scoring events as equal-width cells that share one fixed total width,
 * and styles each cell from adapter-wide flags. The active, selectable and expanded flags apply to
 * every row, so changing active, or calling updateEvents, clearChoose or clearLinkAge, rebinds the
 * whole list. Tapping a cell marks every event with the same name as chosen, clears the rest,
 * rebinds, and then calls onEventClick; getChosenEvent reads that flag back. Linked events get a
 * green gradient with rounded outer corners only while the adapter is active and not selectable.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.football.profession.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.util.TypedValue
import android.widget.LinearLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.databinding.FootballEventItemBinding

class FootballEventAdapter(private val itemWidth: Int, private val padLayout: Boolean) : BaseQuickAdapter<LiveScoringEventBean, BaseViewHolder>(R.layout.football_event_item) {
    var active = false
        set(value) {
            field = value
            // Each row's enabled state, alpha and highlight depend on this flag, so every row is
            // rebound when it changes.
            notifyDataSetChanged()
        }

    // 为true时根据 active 和 isEnable 控制条目是否可点击
    var selectable = false

    // 当前是否为展开的状态
    private var expanded = true;

    override fun convert(holder: BaseViewHolder, item: LiveScoringEventBean) {
        val binding = holder.getViewBinding(FootballEventItemBinding::bind)
        val params = binding.ivArrow.layoutParams as LinearLayout.LayoutParams
        // The arrow's top margin follows the expanded flag, which updateEvents sets before it
        // loads the list.
        params.topMargin = if (expanded) context.getDimensionOffset(R.dimen.dp10) else context.getDimensionOffset(R.dimen.dp25)

        // Integer division, so any remainder is dropped: 1000 px over 3 events gives 333 px per
        // cell.
        val width = itemWidth / data.size
        binding.root.layoutParams.width = width
        val builder = StringBuffer()
        val eventName = item.eventName

        // In a Chinese locale, a name longer than two characters gets a line break after its
        // second character, so "ABCD" becomes "AB\nCD". A name of exactly two characters stays on
        // one line.
        if (LanguageUtil.isChineseLocale() && eventName.length > 2) {
            var count = 0
            for (element in eventName) {
                count++
                builder.append(element)
                if (count == 2) {
                    builder.append("\n")
                }
            }
        } else {
            builder.append(eventName);
        }

        // The pad layout always uses sp10. Otherwise only non-Chinese locales switch to sp13, and
        // a Chinese phone layout keeps the size from the layout file.
        if (padLayout) binding.tvEventName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp10))
        else if (LanguageUtil.isNotChineseLocale()) binding.tvEventName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp13))
        binding.tvEventName.text = builder.toString()
        // Only the last cell hides its divider line.
        if (holder.adapterPosition == data.size - 1) {
            binding.viewLine.setInvisible()
        } else {
            binding.viewLine.setVisible()
        }

        // When selectable is false, the enabled state and alpha are left as they are.
        if (selectable) {
            if (item.isEnable && active) {
                binding.root.isEnabled = true
                binding.root.alpha = 1f
            } else {
                binding.root.isEnabled = false
                binding.root.alpha = 0.2f
            }
        }

        binding.root.setDebouncedClickListener {
            this.data.forEach {
                it.isChoose = (it.eventName == item.eventName)
            }
            notifyDataSetChanged()
            onEventClick?.invoke(item)
        }

        // Both branches build this drawable, but only the linked branch configures it, so every
        // other cell gets an empty background.
        val result = DrawableCreator.Builder()
        // 联动且激活状态下高亮显示
        if (item.isLinkAge && active && !selectable) {
            binding.tvEventName.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            result.setStrokeWidth(1f).setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
                .setGradientColor(context.getColorRes(R.color.common_color_1f845a), context.getColorRes(R.color.common_color_22a06b))
                .setGradientAngle(180)
            val dimension = context.getDimension(R.dimen.dp20)
            // 第一个和最后一个设置头尾角
            if (holder.adapterPosition == 0) {
                result.setCornersRadius(dimension, 0f, dimension, 0f)
            } else if (holder.adapterPosition == data.size - 1) {
                result.setCornersRadius(0f, dimension, 0f, dimension)
            }
            binding.ivArrow.setImageResource(R.drawable.ic_horn_white_up)
        } else {
            binding.tvEventName.setTextColor(context.getColorRes(R.color.common_color_3f465f))
            binding.ivArrow.setImageResource(R.drawable.ic_horn_up_b)
        }
        binding.llEventName.background = result.build()
    }

    // 事件点击监听
    var onEventClick: ((LiveScoringEventBean) -> Unit)? = null

    // 获取选中的事件
    fun getChosenEvent(): LiveScoringEventBean? = data.firstOrNull { it.isChoose }

    // 清除选中状态
    fun clearChoose() {
        data.forEach { it.isChoose = false }
        notifyDataSetChanged()
    }

    /**
     * Clears the linked highlight on every event and rebinds the list.
     */
    fun clearLinkAge() {
        data.forEach { it.isLinkAge = false }
        notifyDataSetChanged()
    }

    // 更新事件列表和展开状态
    fun updateEvents(list: ArrayList<LiveScoringEventBean>, expand: Boolean) {
        // The flag is set before setList so that the rebind picks up the new arrow margin.
        expanded = expand;
        setList(list)
    }
}
