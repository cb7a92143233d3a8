/*
 * Binds one row per tactics member, showing number and name, marking members who are in the ground
 * as selected, and drawing an oval number badge. The ball icon appears only on the member whose id
 * equals selectedMemberId. Both selectedMemberId and football are read during each bind, so
 * changes show only on rows bound afterwards.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticsMemberBean
import com.callevex.trac.camera.databinding.ItemTacticsTopNavBallMemberBinding
import com.callevex.trac.camera.util.dpToPx

class TacticsBallMemberAdapter(val guest:Boolean = false):BaseQuickAdapter<TacticsMemberBean, BaseViewHolder>(R.layout.item_tactics_top_nav_ball_member) {
    /**
     * Null hides the ball icon on every row.
     */
    var selectedMemberId:Int? = null
    var football = false
    override fun convert(holder: BaseViewHolder, item: TacticsMemberBean) {
        val binding = holder.getViewBinding(ItemTacticsTopNavBallMemberBinding::bind)
       binding.tvNumber.text = item.number.toString()
       binding.tvName.text = item.name
        binding.tvNumber.isSelected = item.inGround
        binding.tvName.isSelected = item.inGround

       binding.ivBall.setImageResource(if (football) R.drawable.icon_football else R.drawable.icon_basketball)
       // The ball icon marks only the currently selected member
       if(selectedMemberId != null && selectedMemberId == item.memberId) {
           binding.ivBall.setVisible()
       }else {
           // Invisible rather than gone, so the row keeps the icon's space.
           binding.ivBall.setInvisible()
       }

       // An empty name hides the name view, leaving only the number.
       binding.tvName.isVisible = binding.tvName.text.isNotEmpty()

       // The first solid color applies while the number view is selected, meaning the member is in
       // the ground; the second applies otherwise.
       binding.tvNumber.background = DrawableCreator.Builder()
            .setShape(DrawableCreator.Shape.Oval)
            .setSelectedSolidColor(context.getColorRes(if(guest) R.color.common_color_2E3244 else R.color.common_color_1d7afc),
                context.getColorRes(if(guest) R.color.color_e5e6ed else R.color.common_color_cce0ff))
            .setStrokeWidth(2f.dpToPx().toFloat())
            .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
            .build()
    }
}
