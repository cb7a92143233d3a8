/*
 * Binds one team member row: it shows a group title, the avatar, the name and either
 * temporary-member controls or regular-member details. Admin status from UserPowersManager decides
 * whether the invite and delete buttons are enabled and whether the role text adds the role after
 * the identity. A title appears whenever a row's identityId differs from the row before it, so
 * members of one identity stay under one title only if the data list keeps them together. Taps go
 * to the constructor's delete callback, to memberClickCallback, or to a navigation route.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.information

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.ParenthesesExtractor
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ItemTeamMemberInfoBinding
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.IdentityTextUtil
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

class MemberListAdapter(onDeleteTempCallBack: ((Long) -> Unit)?) :
    BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.item_team_member_info) {
    /**
     * Called only from the delete button, which is shown only for temporary members. It receives
     * teamUserId, and nothing is called when that id is null.
     */
    val deleteTempCallback = onDeleteTempCallBack

    /**
     * Assigned after construction. While it is null, tapping a row does nothing.
     */
    var memberClickCallback: ((MemberBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        val binding = holder.getViewBinding(ItemTeamMemberInfoBinding::bind)
        // Used to read the previous item. The position-0 test below short-circuits, so data[-1] is
        // never read.
        val position = holder.adapterPosition
// 判断是否需要显示标题栏
        if (holder.adapterPosition == 0 || item.identityId != data[position - 1].identityId) {
            // For example, identities A, A, B give titles on rows 0 and 2 only.
            binding.tvTypeTitle.text = IdentityTextUtil.getIdentityText(item.identityId)
            binding.tvTypeTitle.setVisible()
        } else {
            binding.tvTypeTitle.setGone()
        }

        if (!TextUtils.isEmpty(item.avatarUrl)) {
            binding.ivUserAvatar.loadAvatar(item.avatarUrl!!)
        } else {
            binding.ivUserAvatar.loadResImage(R.drawable.vector_default_avatar)
        }

        // Non-admins get disabled buttons and only the identity text, without the role.
        if (UserPowersManager.isAdmin()) {
            binding.tvInviteMember.isEnabled = true
            binding.tvDeleteMember.isEnabled = true
            binding.tvUserRole.text = String.format(context.getString(R.string.common_pha_vertical_phb), IdentityTextUtil.getIdentityText(item.identityId), IdentityTextUtil.getRoleText(item.roleId))
        } else {
            binding.tvInviteMember.isEnabled = false
            binding.tvDeleteMember.isEnabled = false
            binding.tvUserRole.text = IdentityTextUtil.getIdentityText(item.identityId)
        }
        binding.tvUserName.text = item.userName
        // If getUserInfo returns null, the tag stays hidden unless item.userId is also null.
        if (item.userId == UserManager.getUserInfo()?.userId) {
// 当前用户
            binding.tvMyTag.setVisible()
        } else {
            binding.tvMyTag.setGone()
        }
        // Only the value 1 counts as temporary; any other value takes the regular branch.
        if (item.isTemp == 1) {
// 临时成员
            binding.tvTempTag.setVisible()
            binding.tvDeleteMember.setVisible()
            binding.tvInviteMember.setVisible()
            binding.tvGoodAtPosition.setGone()
            binding.tvUniformNumber.setGone()
            // The role text set above is hidden for temporary members.
            binding.tvUserRole.setGone()
            if (!TextUtils.isEmpty(item.squadNumber)) {
                binding.tvSquadNum.text = item.squadNumber
                binding.tvSquadNum.setVisible()
            } else binding.tvSquadNum.setGone()
// 限制最大宽度为 8
            binding.tvUserName.maxEms = 8
        } else {
            // Rows are recycled, so each branch sets maxEms and every view's visibility itself.
            // Otherwise values left from a previously bound row would remain.
            binding.tvUserName.maxEms = 10
            binding.tvSquadNum.setGone()
            binding.tvTempTag.setGone()
            binding.tvDeleteMember.setGone()
            binding.tvInviteMember.setGone()
            binding.tvUserRole.setVisible()

            if (item.bestPosition != null) {
                val positionStr = IdentityTextUtil.joinPositionTexts(item.bestPosition!!)
                // Outside a Chinese locale, the joined position text is passed through
                // ParenthesesExtractor.extractParentheses before display.
                val displayStr = if (LanguageUtil.isNotChineseLocale()) {
                    ParenthesesExtractor.extractParentheses(positionStr)
                } else {
                    positionStr
                }
                binding.tvGoodAtPosition.text = displayStr
                binding.tvGoodAtPosition.setVisible()
            } else {
                binding.tvGoodAtPosition.setGone()
            }

            if (!TextUtils.isEmpty(item.squadNumber)) {
                // The squad number fills the uniform-number format string; an empty or null number
                // hides the view.
                binding.tvUniformNumber.text = String.format(context.getString(R.string.common_uniform_number_placeholder), item.squadNumber)
                binding.tvUniformNumber.setVisible()
            } else {
                binding.tvUniformNumber.setGone()
            }
        }

        // Listeners are set again on every bind so that they use the item currently shown in this
        // row.
        binding.tvDeleteMember.setDebouncedClickListener {
            item.teamUserId?.let { deleteTempCallback?.invoke(it) }
        }
        binding.root.setDebouncedClickListener {
            memberClickCallback?.invoke(item)
        }

        binding.tvInviteMember.setDebouncedClickListener {
            // Passes the whole bean to the target route under the key "member_bean".
            RouteNavigator.navigate("/create/grand_member_perm_activity", "member_bean", item)
        }

    }
}
