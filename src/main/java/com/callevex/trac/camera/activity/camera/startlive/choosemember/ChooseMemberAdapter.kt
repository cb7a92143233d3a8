/*
 * Shows members grouped under letter headings, where each heading row holds its own nested list of
 * selectable member rows. The outer adapter binds the heading and builds an inner ItemAdapter over
 * that group's memberList. The inner list is a two-column grid when horizontal is true and a
 * vertical list otherwise. Checkbox changes write isPreSelected back into the MemberBean objects
 * the caller supplied and then call onSelectChanged, so the caller reads the current selection
 * from those same objects.
 */
package com.callevex.trac.camera.activity.camera.startlive.choosemember

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PinYinMemberBean
import com.callevex.trac.camera.databinding.ItemChooseMemberBinding
import com.callevex.trac.camera.databinding.ItemChooseMemberParentBinding
import com.callevex.trac.camera.util.IdentityTextUtil

/**
 * horizontal picks both the parent row layout and the inner layout manager, so the two always
 * match.
 */
class ChooseMemberAdapter(val horizontal: Boolean = false) : BaseQuickAdapter<PinYinMemberBean, BaseViewHolder>(
    if (horizontal) R.layout.item_choose_member_parent_horizontal else R.layout.item_choose_member_parent
) {
    /**
     * Called after any member checkbox changes state, whether the checkbox itself or its row was
     * tapped.
     */
    var onSelectChanged: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PinYinMemberBean) {
        holder.getViewBinding(ItemChooseMemberParentBinding::bind).run {
            tvTitle.text = item.letter
            // A new inner adapter is created on every bind, so a group's member rows are rebuilt
            // whenever its heading row is rebound.
            rvList.adapter = ItemAdapter(item.memberList)
            if (horizontal) {
                rvList.layoutManager = GridLayoutManager(context,2)
            }else{
                rvList.layoutManager = LinearLayoutManager(context)
            }
        }
    }

    inner class ItemAdapter(data: MutableList<MemberBean>) :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.item_choose_member, data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Listeners are attached once per holder rather than on every bind. They look up the
            // member through holder.adapterPosition when the event fires, so a recycled holder
            // writes to the member at its current position.
            val holder = super.onCreateDefViewHolder(parent, viewType)
            holder.getViewBinding(ItemChooseMemberBinding::bind).run {
                cbx.setOnCheckedChangeListener { _, isChecked ->
                    getItem(holder.adapterPosition).isPreSelected = if (isChecked) 1 else 0
                    onSelectChanged?.invoke()
                }
                // Tapping anywhere on the row flips the checkbox, which then runs the checked
                // listener above.
                root.setDebouncedClickListener {
                    if (!cbx.isEnabled) return@setDebouncedClickListener
                    cbx.isChecked = !cbx.isChecked
                }
            }
            return holder
        }

        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            holder.getViewBinding(ItemChooseMemberBinding::bind).run {
                if (horizontal){
                    (root.layoutParams as ViewGroup.MarginLayoutParams).run {
                        bottomMargin = context.getDimensionOffset(R.dimen.dp12)
                        // Holders are recycled, so margins are reset on every bind. In the
                        // two-column grid, even positions (0, 2, 4) form the left column and get a
                        // dp12 right margin, while odd positions get 0.
                        rightMargin = if (holder.adapterPosition % 2 == 0) {
                            context.getDimensionOffset(R.dimen.dp12)
                        } else {
                            0
                        }
                    }
                }
                //头像
                if (!item.avatarUrl.isNullOrEmpty()) {
                    // The default avatar serves as both the loading placeholder and the error
                    // image.
                    ivImage.loadAvatar(item.avatarUrl ?: "", R.drawable.vector_default_avatar, R.drawable.vector_default_avatar)
                } else {
                    ivImage.setImageResource(R.drawable.vector_default_avatar)
                }
                //名称
                tvName.text = item.userName
                //号码
                tvNumber.text = String.format(context.getString(R.string.common_squad_number), item.squadNumber)
                // The number is hidden when squadNumber is null.
                tvNumber.isVisible = item.squadNumber != null
                //位置
                tvPosition.text = IdentityTextUtil.joinPositionTexts(item.bestPosition)
                // Positions are hidden when bestPosition is null or empty.
                tvPosition.isVisible = !item.bestPosition.isNullOrEmpty()
                //选择
                cbx.isChecked = item.isPreSelected == 1
                // When canSelect is false the checkbox is disabled, and the check in the row click
                // listener also ignores taps on the row.
                cbx.isEnabled = item.canSelect
            }
        }
    }

}
