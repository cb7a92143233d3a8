/*
 * Renders tactics members as list rows from item_tactics_top_nav_member, filling each row through
 * view binding in convert.
 */
package com.callevex.trac.camera.activity.tactics.formation

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.databinding.ItemTacticsTopNavMemberBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class TacticsMemberAdapter :
    BaseQuickAdapter<TacticsMemberBean, BaseViewHolder>(R.layout.item_tactics_top_nav_member) {

    // Binds a member's number badge, name and dimmed state to the row
    override fun convert(holder: BaseViewHolder, item: TacticsMemberBean) {
        val binding = holder.getViewBinding(ItemTacticsTopNavMemberBinding::bind)
        binding.tvNumber.text = item.number.toString()
        // A new oval drawable is built on every bind: guests get the darker fill, all others the
        // blue one.
        binding.tvNumber.background = DrawableCreator.Builder()
            .setShape(DrawableCreator.Shape.Oval)
            .setSolidColor(
                context.getColorRes(
                    if (item.isGuest)
                        R.color.common_color_2E3244
                    else
                        R.color.common_color_1d7afc
                )
            )
            .build()
        binding.tvName.text = item.name
        // Rows with inGround set fade to 30% opacity; both branches assign alpha, so recycled rows
        // never carry the fade over.
        binding.root.alpha = if (item.inGround) 0.3f else 1f

        // A null or empty name hides the label, because the safe call yields null and null == true
        // is false.
        binding.tvName.isVisible = item.name?.isNotEmpty() == true
    }

}
