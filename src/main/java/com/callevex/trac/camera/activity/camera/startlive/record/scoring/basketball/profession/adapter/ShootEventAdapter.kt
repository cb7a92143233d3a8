/*
 * Renders shot-result buttons as colored tiles sized from widths the caller supplies, keeps at
 * most one chosen and reports taps. convert derives the tile height, and on an expanded pad layout
 * its width, from eventWidth and panelWidth, wraps long Chinese names, sizes the label by name
 * length and colors each tile by its position. setEventWidth and setPanelWidth only store values,
 * so they must be called before the list binds or be followed by a redraw. Clicks match beans by
 * thirdLevel and result, flip that one, clear the rest, redraw and then call the listener.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.databinding.ShootEventItemBinding
import com.callevex.trac.camera.util.ChineseCharUtil

class ShootEventAdapter(val padLayout: Boolean?,val playerViewExpand:Boolean) : BaseQuickAdapter<LiveScoringEventBean, BaseViewHolder>(
    R.layout.shoot_event_item) {
    /**
     * Both stay 0 until set; with 0 every tile gets a height and bottom margin of 0.
     */
    private var eventWidth = 0
    private var panelWidth = 0

    private var itemClickListener : ((LiveScoringEventBean) -> Unit)? = null

    fun clearChoose() {
        data.forEach {
            it.isChoose = false
        }
        notifyDataSetChanged()
    }

    fun setEventWidth(width: Int) {
        eventWidth = width
    }

    fun setPanelWidth(width: Int) {
        this.panelWidth = width
    }

    override fun convert(holder: BaseViewHolder, item: LiveScoringEventBean) {
        val binding = holder.getViewBinding(ShootEventItemBinding::bind)
        val adapterPosition = holder.adapterPosition
        // Phone example: eventWidth 210 gives height 80 for the first two tiles and 55 for the
        // rest, and 420 gives 160 and 110. On pad, height is eventWidth, or half of it when the
        // player view is expanded.
        val itemHeight = if (padLayout == true){
            if (playerViewExpand){
                eventWidth / 2
            }else{
                eventWidth
            }
        }else {
            val designHeight = if (adapterPosition == 0 || adapterPosition == 1) {
                80f
            } else {
                55f
            }
            (eventWidth * designHeight / 210).toInt()
        }
        // Only the expanded pad layout sets a width, a third of the panel, so 600 gives 200;
        // otherwise the layout's own width stays.
        if (padLayout == true && playerViewExpand){
            binding.rootView.layoutParams.width = panelWidth / 3
        }
        binding.rootView.layoutParams.height = itemHeight
        (binding.rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The phone margin scales the same way as the height: eventWidth 210 gives 8 and 420
            // gives 16.
            bottomMargin = if (padLayout == true){
                0
            }else{
                (eventWidth * 8f / 210).toInt()
            }
        }
        val buffer = StringBuffer()
        val eventName = item.eventName
        // Longer Chinese names wrap after the second character
        if (eventName.length > 2 && ChineseCharUtil.containsChinese(eventName)){
            // i counts characters so the break lands after the second one.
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

        // Tests the raw name length, so any name longer than two characters gets the smaller text,
        // even when it is not wrapped.
        if (item.eventName.length > 2){
            binding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getDimension(if (padLayout == true){
                R.dimen.sp7
            }else{
                R.dimen.sp14
            }))
        }else{
            binding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getDimension(if (padLayout == true){
                R.dimen.sp10
            }else{
                R.dimen.sp18
            }))
        }
        binding.tvScore.text = buffer.toString()

        if (!TextUtils.isEmpty(item.childEventName)){
            binding.tvBigScore.text = item.childEventName.toString()
        }else{
            binding.tvBigScore.text = ""
        }
        val builder = DrawableCreator.Builder()
            .setStrokeWidth(context.getDimension(R.dimen.dp1))
            .setCornersRadius(context.getDimension(R.dimen.dp12))
            .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
        // Colors are fixed by position for 0 to 5; from position 6 on no fill is set and only the
        // white stroke is drawn.
        when(adapterPosition){
            0 -> builder.setSolidColor(context.getColorRes(R.color.common_color_22a06b))
            1 -> builder.setSolidColor(context.getColorRes(R.color.common_color_216e4e))
            2 -> builder.setSolidColor(context.getColorRes(R.color.common_color_164b35))
            3 -> builder.setSolidColor(context.getColorRes(R.color.common_color_133527))
            4 -> builder.setSolidColor(context.getColorRes(R.color.common_color_d97008))
            5 -> builder.setSolidColor(context.getColorRes(R.color.common_color_b65c02))
        }
        binding.rootView.background = builder.build()
        binding.root.run {
            setDebouncedClickListener {
                data.forEach {
                    // Beans sharing both thirdLevel and result toggle together; every other bean
                    // is cleared.
                    if (it.thirdLevel == item.thirdLevel && it.result == item.result){
                        it.isChoose = !it.isChoose
                    }else{
                        it.isChoose = false
                    }
                }
                notifyDataSetChanged()
                itemClickListener?.invoke(item)
            }
        }
    }

    fun findChosen(): LiveScoringEventBean? {
        return data.find { it.isChoose }
    }

    fun getItemClickListener(): ((LiveScoringEventBean)->Unit)? = itemClickListener

    /**
     * Builds a new list from each bean's copy(), so callers get a separate list rather than the
     * adapter's data.
     */
    fun copyItems(): ArrayList<LiveScoringEventBean> {
        val arrayListOf = arrayListOf<LiveScoringEventBean>()
        data.forEach {
            arrayListOf.add(it.copy())
        }
        return arrayListOf
    }

    fun setItemClickListener(function: ((LiveScoringEventBean)->Unit)?){
        this.itemClickListener = function
    }
}
