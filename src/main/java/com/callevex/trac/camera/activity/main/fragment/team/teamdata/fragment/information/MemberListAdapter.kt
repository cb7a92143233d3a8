/*
 * Binds team member rows in a BaseQuickAdapter list, showing a group header whenever a row's
 * identity differs from the row before it, then the avatar, name, an own-account tag and either
 * temporary-member or regular-member details. Management controls are enabled only when
 * UserPowersManager allows it. Header grouping assumes the data list keeps members with the same
 * identityId next to each other. Delete taps pass teamUserId to the constructor callback, row taps
 * pass the MemberBean to memberClickCallback, and invite taps navigate with the MemberBean.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.information

import com.chad.library.adapter.base.BaseQuickAdapter
import android.text.TextUtils
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ItemTeamMemberInfoBinding
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.IdentityTextHelper
import com.callevex.common.extension.getBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.loadResource
import com.callevex.common.extension.loadUrl
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.manager.UserManager

/**
 * When this callback is null, delete taps do nothing.
 */
class MemberListAdapter(val onDeleteTempCallBack: ((teamUserId: Long) -> Unit)?) :
    BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.item_team_member_info) {
    /**
     * Assigned after construction; while it is null, row taps are ignored.
     */
    var memberClickCallback: ((MemberBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        val binding = holder.getBinding(ItemTeamMemberInfoBinding::bind)
        //设置成对应teamIdentityId
        val position = holder.adapterPosition
        // The header shows on the first row or when identityId changes, e.g. identities [1,1,2]
        // give headers on rows 0 and 2; the position check short-circuits so data[-1] is never
        // read.
        if (holder.adapterPosition == 0 || item.identityId != data[position - 1].identityId) {
            binding.tvTypeTitle.text = IdentityTextHelper.getIdentityName(item.identityId)
            binding.tvTypeTitle.setVisible()
        } else {
            binding.tvTypeTitle.setGone()
        }
        if (!TextUtils.isEmpty(item.avatarUrl)) {
            binding.ivUserAvatar.loadUrl(item.avatarUrl!!)
        } else {
            binding.ivUserAvatar.loadResource(R.drawable.vector_default_avatar)
        }
        // Only the enabled state is set here; whether these buttons are visible at all is decided
        // later by the temporary-member check.
        if (UserPowersManager.canManageMember()) {
            binding.tvInviteMember.isEnabled = true
            binding.tvDeleteMember.isEnabled = true

            val content = context.getString(R.string.common_pha_vertical_phb)
            val identityName = IdentityTextHelper.getIdentityName(item.identityId)
            val roleName = IdentityTextHelper.getRoleName(item.roleId)
            // The format resource takes two arguments, the identity name and then the role name.
            binding.tvUserRole.text = String.format(content, identityName, roleName)

        } else {
            binding.tvInviteMember.isEnabled = false
            binding.tvDeleteMember.isEnabled = false
            binding.tvUserRole.text = IdentityTextHelper.getIdentityName(item.identityId)
        }
        binding.tvUserName.text = item.userName
        // Compares the row's userId with the logged-in user's id to toggle the own-account tag.
        if (item.userId == UserManager.getUserInfo()?.userId) {
            binding.tvMyTag.setVisible()
        } else {
            binding.tvMyTag.setGone()
        }
        //是否是临时人
        if (item.isTemp != null && item.isTemp == 1) {
            // Only isTemp == 1 takes this branch; null or any other value falls to the regular
            // branch.
            binding.tvTempTag.setVisible()
            binding.tvDeleteMember.setVisible()
            binding.tvInviteMember.setVisible()
            //隐藏当前等级title,
            binding.tvGoodAtPosition.setGone()
            binding.tvUniformNumber.setGone()
            binding.tvUserRole.setGone()
            if (!TextUtils.isEmpty(item.squadNumber)) {
                binding.tvSquadNum.text = item.squadNumber
                binding.tvSquadNum.setVisible()
            } else {
                binding.tvSquadNum.setGone()
            }
            // Names are capped at 8 ems for temporary rows versus 10 for regular rows.
            binding.tvUserName.maxEms = 8
        } else {
            //设置名字显示为10
            binding.tvUserName.maxEms = 10
            // Every view toggled in the temporary branch is set again here, because a recycled row
            // would otherwise keep the previous item's state.
            binding.tvSquadNum.setGone()
            binding.tvTempTag.setGone()
            binding.tvDeleteMember.setGone()
            binding.tvInviteMember.setGone()
            binding.tvUserRole.setVisible()
            if (item.bestPosition != null) {
                binding.tvGoodAtPosition.text = IdentityTextHelper.getPositionName(item.bestPosition!!)
                binding.tvGoodAtPosition.setVisible()
            } else {
                binding.tvGoodAtPosition.setGone()
            }
            if (!TextUtils.isEmpty(item.squadNumber)) {
                // Regular rows wrap the squad number in a placeholder format, while temporary rows
                // show it raw in tvSquadNum.
                val format = context.getString(R.string.common_uniform_number_placeholder)
                binding.tvUniformNumber.text = String.format(format, item.squadNumber)
                binding.tvUniformNumber.setVisible()
            } else {
                binding.tvUniformNumber.setGone()
            }
        }
        // Listeners are set on every bind so that they capture this item rather than one from a
        // recycled row.
        binding.tvDeleteMember.setDebouncedClickListener(block = {
            onDeleteTempCallBack?.invoke(item.teamUserId)
        })
        binding.root.setDebouncedClickListener {
            memberClickCallback?.invoke(item)
        }
        // Sends the whole MemberBean under the key "member_bean" to that route.
        binding.tvInviteMember.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/create/grand_member_perm_activity",
                "member_bean",
                item
            )
        }
    }
}
