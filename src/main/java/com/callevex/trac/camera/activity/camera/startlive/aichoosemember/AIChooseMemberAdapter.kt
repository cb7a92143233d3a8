/*
 * Shows members grouped by letter. Each outer row shows a group's letter and holds a nested list
 * that a fresh ItemAdapter fills with that group's members. A member row's checkbox writes its
 * state onto the member as isAiSelected (1 or 0) and then calls onSelectionChangedListener.
 * Tapping a row toggles that checkbox when the member has a squad number; otherwise the row's
 * position and member go to onMemberClickListener. Edit-icon taps travel from the nested adapter
 * through onEditClick to onEditClickListener.
 */
package com.callevex.trac.camera.activity.camera.startlive.aichoosemember

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PinYinMemberBean
import com.callevex.trac.camera.databinding.ItemAiChooseMemberBinding
import com.callevex.trac.camera.databinding.ItemChooseMemberParentBinding
import com.callevex.trac.camera.util.IdentityTextUtil

class AIChooseMemberAdapter : BaseQuickAdapter<PinYinMemberBean, BaseViewHolder>(R.layout.item_choose_member_parent) {

    var onSelectionChangedListener: (() -> Unit)? = null
    /**
     * The Int here and in onEditClickListener is the member's index within its letter group, not
     * within the whole list.
     */
    var onMemberClickListener: ((Int, MemberBean) -> Unit)? = null
    var onEditClickListener: ((Int, MemberBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PinYinMemberBean) {
        val binding = holder.getViewBinding(ItemChooseMemberParentBinding::bind)
        binding.tvTitle.text = item.letter
        // The nested adapter wraps the group's own memberList, so checkbox changes update the same
        // member objects the outer data holds.
        val itemAdapter = ItemAdapter(item.memberList)
        binding.rvList.adapter = itemAdapter
        binding.rvList.layoutManager = LinearLayoutManager(context)
        itemAdapter.setOnItemChildClickListener { _, view, position ->
            onEditClick(itemAdapter, view, position)
        }
    }

    private fun onEditClick(adapter: ItemAdapter, view: View, position: Int) {
        when (view.id) {
            R.id.iv_edit -> {
                // Only the edit icon is handled; other registered child views would fall through
                // silently.
                onEditClickListener?.invoke(position, adapter.getItem(position))
            }
        }
    }


    inner class ItemAdapter(data: MutableList<MemberBean>) :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.item_ai_choose_member, data) {

        init {
            // Without this registration the outer setOnItemChildClickListener would never fire for
            // the edit icon.
            addChildClickViewIds(R.id.iv_edit)
        }

        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            val binding = holder.getViewBinding(ItemAiChooseMemberBinding::bind)
            if (item.avatarUrl.isNullOrEmpty()) {
                binding.ivImage.setImageResource(R.drawable.vector_default_avatar)
            } else {
                binding.ivImage.loadUrlImage(
                    item.avatarUrl ?: "",
                    R.drawable.vector_default_avatar,
                    R.drawable.vector_default_avatar
                )
            }
            binding.tvName.text = item.userName
            // The text is formatted even for a null number, but the next line hides the view in
            // that case.
            binding.tvNumber.text = context.getString(R.string.common_squad_number).format(item.uploadPlayersSquadNumber)
            binding.tvNumber.isVisible = item.uploadPlayersSquadNumber != null
            binding.tvPosition.text = IdentityTextUtil.joinPositionTexts(item.bestPosition)
            binding.tvPosition.isVisible = !item.bestPosition.isNullOrEmpty()
            // Only the value 1 counts as selected; 0 or any other value leaves the box unchecked.
            binding.cbx.isChecked = item.isAiSelected == 1
            // A null squad number disables the checkbox and hides the edit icon, leaving a row tap
            // as the only action.
            binding.cbx.isEnabled = item.uploadPlayersSquadNumber != null
            binding.ivEdit.isVisible = item.uploadPlayersSquadNumber != null
            binding.tvTempSquadTag.isVisible = item.tempSquadNumber != null
            // The bottom row shows when either its position text or its temporary-squad tag is
            // visible.
            binding.llBottom.isVisible = binding.tvPosition.isVisible || binding.tvTempSquadTag.isVisible
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            val binding = holder.getViewBinding(ItemAiChooseMemberBinding::bind)
            binding.ivEdit.setScaleClickArea()
            binding.cbx.setOnCheckedChangeListener { _, isChecked ->
                getItem(holder.adapterPosition).isAiSelected = if (isChecked) 1 else 0
                onSelectionChangedListener?.invoke()
            }
            binding.root.clickWithTrigger {
                val item = getItem(holder.adapterPosition)
                // Members without a squad number cannot be selected; hand them to the listener instead
                if (item.uploadPlayersSquadNumber == null) {
                    onMemberClickListener?.invoke(holder.adapterPosition, item)
                } else {
                    // Toggling here runs the checked-change listener, so the flag and the
                    // selection callback stay in step.
                    binding.cbx.isChecked = !binding.cbx.isChecked
                }
            }
            return holder
        }

    }


}
