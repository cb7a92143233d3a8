/*
 * Binds one row per league staff member: name, phone, a colored role badge, an avatar, a tag
 * marking the signed-in user, and an edit icon. The owner sets userRole and listener. userRole is
 * read only when a row is bound and listener only when the icon is tapped, so a change to userRole
 * shows up only after the rows are rebound.
 */
package com.callevex.trac.camera.activity.league.staff

import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueStaffBean
import com.callevex.trac.camera.databinding.ItemLeagueStaffManagementBinding
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.manager.UserManager

class LeagueStaffManagementAdapter :
    BaseQuickAdapter<LeagueStaffBean, BaseViewHolder>(R.layout.item_league_staff_management) {

    /**
     * Only the value 1 enables the edit icon; null or any other value hides it on every row.
     */
    var userRole: Int? = null
    var listener: OnEditClickListener? = null

    override fun convert(holder: BaseViewHolder, item: LeagueStaffBean) {
        val binding = holder.getViewBinding(ItemLeagueStaffManagementBinding::bind)
        binding.tvUserName.text = item.userName
        binding.tvMobile.text = item.mobile

        // Role ids 1 and 2 each get their own badge color; any other id, unknown ones included,
        // falls back to the third color.
        val stateBg = when (item.leagueGameRoleId) {
            1 -> R.color.common_1c1f2a
            2 -> R.color.common_color_626D94
            else -> R.color.common_color_37B4C3
        }

        binding.tvManagerState.background = DrawableCreator.Builder()
            .setCornersRadius(context.getDimension(R.dimen.dp4))
            .setSolidColor(context.getColor(stateBg))
            .build()

        binding.tvManagerState.text= FormatUtils.getLeagueRoleName(context,item.leagueGameRoleId)

        if (!item.avatarUrl.isNullOrEmpty()) {
            binding.ivUserAvatar.loadAvatar(item.avatarUrl!!, R.drawable.user_default_avatar)
        } else {
            binding.ivUserAvatar.loadResImage(R.drawable.user_default_avatar)
        }
        // 我的标签显示逻辑
        val userInfo= UserManager.getUserInfo()
        val isMe= userInfo?.userId==item.userId
        binding.tvMyTag.setVisibleIf(isMe)
        // 编辑按钮显示逻辑
        val canEdit = userRole == 1 && !isMe
        binding.ivEdit.setVisibleIf(canEdit)
        // The click handler is attached even while the icon is hidden and looks up listener only
        // at click time, so a null listener makes the tap do nothing.
        binding.ivEdit.setDebouncedClickListener {
            listener?.onEditClick(item)
        }
    }

    interface OnEditClickListener {
        fun onEditClick(memberBean: LeagueStaffBean)
    }
}
