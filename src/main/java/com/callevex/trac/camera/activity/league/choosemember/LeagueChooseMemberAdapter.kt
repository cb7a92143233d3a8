/*
 * Renders one selectable member row per MemberBean, with an identity group title, an avatar, a
 * name, a "mine" tag and, for identityId 2 only, the best position and squad number. Selection
 * lives in each item's isChoose field rather than in the adapter, so the bound data list itself
 * carries the selection. Both the checkbox and a row click write to that field and then call
 * onSelectionChanged so the host can react.
 */
package com.callevex.trac.camera.activity.league.choosemember

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ItemLeagueChooseMemberBinding
import com.callevex.trac.camera.util.IdentityTextUtil
import com.callevex.trac.camera.manager.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 联赛选择成员列表适配器
 */
class LeagueChooseMemberAdapter : BaseQuickAdapter<MemberBean, BaseViewHolder>(
    R.layout.item_league_choose_member
) {

    /**
     * Called after every checkbox or row toggle, once isChoose has been updated; the adapter never
     * clears it.
     */
    var onSelectionChanged: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        val binding = holder.getViewBinding(ItemLeagueChooseMemberBinding::bind)

        // 处理身份分组标题
        val position = holder.adapterPosition
        // Shows the title only at the start of a run of equal identityId values. For example,
        // identities [1, 2, 2] show titles at rows 0 and 1 and hide the title at row 2. This
        // relies on the list being ordered by identityId.
        if (position != 0 && item.identityId == data[position - 1].identityId) {
            binding.tvTypeTitle.setGone()
        } else {
            binding.tvTypeTitle.text = IdentityTextUtil.getIdentityText(item.identityId)
            binding.tvTypeTitle.setVisible()
        }

        // 加载头像
        when {
            // Avatar priority is the sign-up avatar, then the account avatar, then the local
            // default drawable.
            !item.userSignUpAvatarUrl.isNullOrEmpty() -> binding.ivUserAvatar.loadAvatar(item.userSignUpAvatarUrl!!)
            !item.avatarUrl.isNullOrEmpty() -> binding.ivUserAvatar.loadAvatar(item.avatarUrl!!)
            else -> binding.ivUserAvatar.loadResImage(R.drawable.vector_default_avatar)
        }

        // 设置用户名和标签
        binding.tvUserName.text = item.userRealName ?: item.userName
        // Marks the row whose userId matches the logged-in user; with no user info, no row is
        // tagged.
        if (item.userId == UserManager.getUserInfo()?.userId) {
            binding.tvMyTag.setVisible()
        } else {
            binding.tvMyTag.setGone()
        }

        binding.tvUserName.setMaxEms(10)

        // 处理球员特有信息
        if (item.identityId == 2) {
            // 最擅长位置
            if (item.bestPosition != null) {
                binding.tvGoodAtPosition.text =
                    IdentityTextUtil.joinPositionTexts(item.bestPosition!!)
                binding.tvGoodAtPosition.setVisible()
            } else {
                binding.tvGoodAtPosition.setGone()
            }

            // 球衣号码
            if (!item.squadNumber.isNullOrEmpty()) {
                binding.tvUniformNumber.text = String.format(
                    context.getString(R.string.common_uniform_number_placeholder),
                    item.squadNumber
                )
                binding.tvUniformNumber.setVisible()
            } else {
                binding.tvUniformNumber.setGone()
            }
        } else {
            binding.tvGoodAtPosition.setGone()
            binding.tvUniformNumber.setGone()
        }

        // 设置选择框
        binding.chbChoose.setScaleClickArea()
        // Installed before the final isChecked assignment, so that assignment fires it when a
        // recycled box's previous state differs.
        binding.chbChoose.setOnCheckedChangeListener { _, isChecked ->
            item.isChoose = isChecked
            onSelectionChanged?.invoke()
        }

        binding.root.setDebouncedClickListener {
            // Toggles the model first; setting isChecked afterwards also triggers the checkbox
            // listener when the state changes.
            item.isChoose = !item.isChoose
            binding.chbChoose.isChecked = item.isChoose
            onSelectionChanged?.invoke()
        }

        // Restores the item's own state, because the view may have been recycled from another row.
        binding.chbChoose.isChecked = item.isChoose
    }
}
