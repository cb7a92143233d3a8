/*
 * Binds one team member row: name, a combined line of squad number and best positions, a tag shown
 * only for the signed-in user, and the avatar. Tapping the row navigates to the user centre route
 * with the whole item attached.
 */
package com.callevex.trac.camera.adapter.statistic.item

import android.text.TextUtils
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.databinding.TeamMemberInfoItemBinding
import com.callevex.trac.camera.util.IdentityTextUtil
import com.callevex.trac.camera.manager.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter

class TeamMemberInfoAdapter constructor(dataList: ArrayList<MemberStatisticBean>) :
    BaseQuickAdapter<MemberStatisticBean, BaseViewHolder>(R.layout.team_member_info_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: MemberStatisticBean) {
        val binding = holder.getViewBinding(TeamMemberInfoItemBinding::bind)
        binding.tvMemberName.text = item.userName
        //球衣背号+最适合位置
        val memberInfoBuff = StringBuffer()
        if (item.squadNumber != null) {
            memberInfoBuff.append(
                String.format(
                    context.getString(R.string.batch_fail_dialog_squadnumber_placeholder),
                    item.squadNumber.toString()
                )
            )
        }
        item.bestPosition?.let {
            val positionBuff = StringBuffer()
            // bestPosition is split on commas, and each piece is converted by
            // IdentityTextUtil.joinPositionTexts. The results are appended with no separator added
            // here.
            val arr = it.split(",")
            arr.forEach { position ->
                positionBuff.append(IdentityTextUtil.joinPositionTexts(position))
            }
            // With no squad number, the positions stand alone without the leading " | ".
            if (TextUtils.isEmpty(memberInfoBuff.toString())) {
                memberInfoBuff.append(positionBuff)
            } else {
                memberInfoBuff.append(" | $positionBuff")
            }
        }
        // The line is hidden when it has neither a number nor positions.
        if (!TextUtils.isEmpty(memberInfoBuff.toString())) {
            binding.tvMemberInfo.setVisible()
            binding.tvMemberInfo.text = memberInfoBuff.toString()
        } else {
            binding.tvMemberInfo.setGone()
        }
        //是否本用户
        if (item.userId.toString() == UserManager.getUserInfo()?.userId) {
            binding.tvMyTag.setVisible()
        } else {
            binding.tvMyTag.setGone()
        }
        // A null avatar URL is passed as an empty string together with the default drawable.
        binding.ivMemberAvatar.loadAvatar(
            item.avatarUrl ?: "",
            R.drawable.vector_default_avatar
        )
        //点击用户
        binding.root.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/user/user_center_activity",
                "member_statistic_bean",
                item
            )
        }
    }

}
