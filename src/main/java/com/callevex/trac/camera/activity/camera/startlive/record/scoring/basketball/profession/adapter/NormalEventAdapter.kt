/*
 * Renders a row of scoring-event cells that split a fixed total width evenly, keeps at most one
 * cell chosen when names are distinct, and highlights linked cells while the adapter is active.
 * convert sizes each cell, breaks its label onto lines by locale, and draws a bordered gradient
 * background whose outer ends are rounded. It also wires a click that toggles the tapped event by
 * name, clears the rest, redraws and then calls the listener. Chosen and linked flags live on the
 * shared beans, so clearChoose, clearLinkAge and setActive change them and redraw every cell.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession.adapter

import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.databinding.NormalEventItemBinding
import com.callevex.trac.camera.util.ChineseCharUtil

/**
 * rvEventWidth is the total width in pixels shared by all cells; padLayout true picks the smallest
 * label size, while null or false fall back to the locale rules.
 */
class NormalEventAdapter(rvEventWidth: Int, val padLayout: Boolean?) : BaseQuickAdapter<LiveScoringEventBean, BaseViewHolder>(R.layout.normal_event_item) {
    private val eventWidth = rvEventWidth
    private var itemClickListener : ((LiveScoringEventBean) -> Unit)? = null
    /**
     * Gates the green linked style: beans with isLinkAge still render normally until
     * setActive(true) is called.
     */
    private var active = false

    fun getItems():List<LiveScoringEventBean>{
        return data
    }

    fun clearChoose() {
        data.forEach {
            it.isChoose = false
        }
        notifyDataSetChanged()
    }

    fun clearLinkAge() {
        data.forEach {
            it.isLinkAge = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first chosen bean, or null when none is chosen.
     */
    fun findChosen():LiveScoringEventBean?{
        return data.find { it.isChoose }
    }

    fun hasLinkAge():Boolean{
        return data.any { it.isLinkAge}
    }

    fun setActive(isActive: Boolean){
        active = isActive
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LiveScoringEventBean) {
        val binding = holder.getViewBinding(NormalEventItemBinding::bind)
        if (padLayout == true){
            binding.tvEventName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getDimension(R.dimen.sp7))
        }else{
            if (LanguageUtil.isNotChineseLocale()){
                binding.tvEventName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getDimension(R.dimen.sp10))
            }
        }
        // Integer division: a width of 500 over 3 items gives 166 each, leaving 2 pixels unused;
        // convert only runs for existing items, so size is at least 1 here.
        val itemWidth = eventWidth / data.size
        binding.root.layoutParams.width = itemWidth
        val buffer = StringBuffer()
        val eventName = item.eventName
        if (LanguageUtil.isChineseLocale()){
            // Longer Chinese names wrap after the second character
            if (eventName.length > 2 && ChineseCharUtil.containsChinese(eventName)){
                // i counts characters so the break lands after the second one: a four-character
                // name becomes two lines of two.
                var i = 0
                eventName.forEach {
                    buffer.append(it)
                    if (i == 1){
                        buffer.append("\n")
                    }
                    i ++
                }
            }else{
                buffer.append(eventName)
            }
        }else{
            // Other locales put each word on its own line, so "Def Rebound" shows as "Def" over
            // "Rebound".
            buffer.append(item.eventName.replace(" ","\n"))
        }
        binding.tvEventName.text = buffer.toString()
        val viewLine = binding.viewLine
        // The divider is hidden on the last cell only.
        if (holder.adapterPosition == data.size - 1){
            viewLine.setInvisible()
        }else{
            viewLine.setVisible()
        }

        val builder = DrawableCreator.Builder()
            .setGradientAngle(180)
            .setStrokeWidth(1f)
            .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
            .setGradientAngle(180)
        val cornerRadius = context.getDimension(R.dimen.dp20)
        // Only the first and last cells get rounded outer corners; with a single item only the
        // first branch runs, so just one side is rounded.
        if (holder.adapterPosition == 0){
            builder.setCornersRadius(cornerRadius,0f,cornerRadius,0f)
        }else if (holder.adapterPosition == data.size - 1){
            builder.setCornersRadius(0f,cornerRadius,0f,cornerRadius)
        }
        if (item.isChoose){
            builder.setGradientColor(context.getColorRes(R.color.common_color_cacedc), context.getColorRes(R.color.common_alpha_0_color_cacedc))
        }else{
            builder.setGradientColor(context.getColorRes(R.color.common_color_ffffff), context.getColorRes(R.color.color_e5e6ed))
        }
        binding.root.background = builder.build()
        binding.root.run {
            setDebouncedClickListener{
                // Matching by eventName flips the tapped cell and clears all others, so tapping
                // the chosen cell again unchooses it.
                data.forEach {
                    if (it.eventName == item.eventName){
                        it.isChoose = !it.isChoose
                    }else{
                        it.isChoose = false
                    }
                }
                notifyDataSetChanged()
                // The listener runs after the flag has flipped, so it can read item.isChoose to
                // tell selecting from deselecting.
                itemClickListener?.invoke(item)
            }
        }

        // A fresh builder on every bind resets the label background, so a recycled view does not
        // keep a previous green style.
        val eventNameBuilder = DrawableCreator.Builder()
        if (item.isLinkAge && active){
            binding.tvEventName.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            eventNameBuilder.setStrokeWidth(1f)
                .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
                .setGradientColor(context.getColorRes(R.color.common_color_22a06b), context.getColorRes(R.color.common_color_1f845a))
            // Uses the same corner rule as the cell so the green fill follows the cell's rounded
            // outer edge.
            if (holder.adapterPosition == 0){
                eventNameBuilder.setCornersRadius(cornerRadius,0f,cornerRadius,0f)
            }else if (holder.adapterPosition == data.size - 1){
                eventNameBuilder.setCornersRadius(0f,cornerRadius,0f,cornerRadius)
            }
        }else{
            binding.tvEventName.setTextColor(context.getColorRes(R.color.common_color_3f465f))
        }
        binding.tvEventName.background = eventNameBuilder.build()
    }

    fun getItemClickListener(): ((LiveScoringEventBean)->Unit)? = itemClickListener

    fun setItemClickListener(function: ((LiveScoringEventBean)->Unit)?){
        this.itemClickListener = function
    }
}
