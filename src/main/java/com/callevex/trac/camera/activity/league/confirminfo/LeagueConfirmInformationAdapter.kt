/*
 * Binds each league member row on the sign-up confirmation list: identity group header, avatar,
 * name, role tags, shirt number and positions, real-name status, and a collapsible block of
 * personal details. `convert` reads the shared `league` to decide whether editing is allowed and
 * which way the details start. It also reads the global user and permission managers. The details
 * block keeps its expanded state as a Boolean in the arrow view's tag, and `addDataChange` turns
 * that tag into visibility and an icon. Row and button clicks either go to the add-member screen,
 * which needs a non-null `league`, or go to `onMemberClick`.
 */
package com.callevex.trac.camera.activity.league.confirminfo

import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import com.callevex.common.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.constant.CommonConstant
import com.callevex.trac.camera.databinding.ItemLeagueConfirmInformationBinding
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.IdentityTextUtil
import com.callevex.trac.camera.manager.UserManager

/**
 * `isExaminePage` hides the edit button and the name-auth choice, and leaves the details arrow and
 * block visible even without report permission.
 */
class LeagueConfirmInformationAdapter(
    private val isExaminePage: Boolean = false
) : BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.item_league_confirm_information) {

    /**
     * A null league hides the edit button, starts details expanded, and makes the row and
     * hand-input clicks do nothing.
     */
    var league: LeagueBean? = null
    /**
     * Called only from the invite button; when unset, that button does nothing.
     */
    var onMemberClick: ((MemberBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        val binding = holder.getViewBinding(ItemLeagueConfirmInformationBinding::bind)
        val pos = holder.adapterPosition
        // `roleId` is a String, so both role types are turned into strings before comparing.
        val isAdmin = item.roleId == CommonConstant.RoleType.SUPER_ADMIN.type.toString() || item.roleId == CommonConstant.RoleType.ADMIN.type.toString()
        //管理员
        binding.tvManagerState.setVisibleIf(isAdmin)
        // A header shows only where `identityId` changes from the previous item, so members of one
        // identity must be adjacent in `data` to share one header; position 0 always gets one and
        // never reads `data[-1]`.
        if (holder.adapterPosition != 0 && item.identityId == data[pos - 1].identityId) {
            binding.tvTypeTitle.setGone()
        } else {
            binding.tvTypeTitle.text = IdentityTextUtil.getIdentityText(item.identityId)
            binding.tvTypeTitle.setVisible()
        }
        // Avatar order: the sign-up avatar, then the profile avatar, then the bundled default;
        // empty strings count as missing.
        if (!TextUtils.isEmpty(item.userSignUpAvatarUrl)) {
            binding.ivUserAvatar.loadAvatar(item.userSignUpAvatarUrl!!)
        } else if (!TextUtils.isEmpty(item.avatarUrl)) {
            binding.ivUserAvatar.loadAvatar(item.avatarUrl!!)
        } else {
            binding.ivUserAvatar.loadResImage(R.drawable.vector_default_avatar)
        }
        // Only a null real name falls back to `userName`; an empty real name is shown as empty.
        binding.tvUserName.text = item.userRealName ?: item.userName
        val myId = item.userId
        val isMe = myId == UserManager.getUserInfo()?.userId
        if (isMe) {
            binding.tvMyTag.setVisible()
        } else {
            binding.tvMyTag.setGone()
        }
        binding.tvUserName.setMaxEms(10)
        // Only identity 2 shows number and positions; for example, with both a squad number and
        // best positions, they are joined number first through the `common_pha_vertical_phb`
        // format.
        if(item.identityId != null && item.identityId == 2){
            val goodPosition = if(item.bestPosition != null)IdentityTextUtil.joinPositionTexts(item.bestPosition!!) else null
            val shirtNum = if(!TextUtils.isEmpty(item.squadNumber)) String.format(
                context.getString(R.string.common_uniform_number_placeholder), item.squadNumber
            ) else null
            if(goodPosition != null && shirtNum != null){
                binding.tvGoodsPositionNum.text = String.format(context.getString(R.string.common_pha_vertical_phb),shirtNum,goodPosition)
            }else if(goodPosition != null){
                binding.tvGoodsPositionNum.text = goodPosition
            }else if(shirtNum != null){
                binding.tvGoodsPositionNum.text = shirtNum
            }else{
                binding.tvGoodsPositionNum.text = ""
            }
            // Hidden when neither a number nor positions produced text.
            binding.tvGoodsPositionNum.setVisibleIf(binding.tvGoodsPositionNum.text.toString().length > 0)
        }else{
            binding.tvGoodsPositionNum.setGone()
        }
        val isAuth = item.isRealNameAuthentication
        if (isAuth) {
            binding.tvAuthState.setText(R.string.league_confirm_information_have_auth)
            binding.tvAuthState.setTextColor(context.getColorRes(R.color.common_color_3f465f))
            binding.tvAuthState.setDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_circle_successr_icon))
        } else {
            binding.tvAuthState.setText(R.string.league_confirm_information_no_auth)
            binding.tvAuthState.setTextColor(context.getColorRes(R.color.common_color_ef5c48))
            binding.tvAuthState.setDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_circle_fail_icon))
        }
        //有上报权限且报名状态为0时才显示编辑按钮
        val isPower = UserPowersManager.canReportLeague()
        // The edit button needs report permission, `teamSignUpState` 0 and a non-examine page; a
        // null league gives false.
        if (isPower) {
            val isCanEdit =
                league?.teamSignUpState == 0
            if (isCanEdit && !isExaminePage) {
                binding.ivEdit.setVisible()
            } else {
                binding.ivEdit.setGone()
            }
        } else {
            binding.ivEdit.setGone()
        }
        // Only `llAuthType` keeps the visibility set here; the cert-number block below sets the
        // arrow and details block again.
        if (UserPowersManager.canReportLeague() && !isExaminePage) {
            binding.ivMoreAuthInfo.setVisibleIf(isAuth)
            binding.llAuthMoreInfo.setVisibleIf(isAuth)
            //未实名
            binding.llAuthType.setVisibleIf(!isAuth)
        } else {
            if(isExaminePage){
                binding.ivMoreAuthInfo.setVisible()
                binding.llAuthMoreInfo.setVisible()
            }else{
                binding.ivMoreAuthInfo.setGone()
                binding.llAuthMoreInfo.setGone()
            }
            binding.llAuthType.setGone()
        }
        //ivMoreAuthInfo 的 tag 为 true 时展开认证详情
        val addDataChange = {
            var isChange = binding.ivMoreAuthInfo.tag
            if (isChange is Boolean && isChange) {
                binding.llAuthMoreInfo.setVisible()
                binding.ivMoreAuthInfo.setImageResource(R.drawable.ic_horn_up_b)
            } else {
                binding.llAuthMoreInfo.setGone()
                binding.ivMoreAuthInfo.setImageResource(R.drawable.ic_horn_down_b)
            }
        }
        // Missing gender, birthday, mobile or cert number shows "-".
        binding.tvSex.text =
            if (item.gender != null) FormatUtils.getGenderName(item.gender) else "-"
        binding.tvBirthday.text =
            if (item.birthday != null) DateUtil.formatDate(item.birthday!!) else "-"
        binding.tvMobile.text = item.mobile ?: "-"
        binding.tvIdCard.text = item.certNumber ?: "-"

        // Temporary members get the temp tag and cannot be invited.
        val isTemp = item.isTemp == 1
        binding.tvTemp.setVisibleIf(isTemp)
        //队长
        binding.tvTeamLeader.setVisibleIf(item.isLeader == 1)
        // The invite button is hidden for the signed-in user's own row and for temporary members.
        binding.tvInviteInput.setVisibleIf(!isMe && !isTemp)
        // With a cert number, details start expanded unless sign-up state is 2, where they start
        // collapsed.
        if (!item.certNumber.isNullOrEmpty()) {
            binding.ivMoreAuthInfo.tag = league?.teamSignUpState != 2
            addDataChange()
            binding.ivMoreAuthInfo.setVisible()
            binding.ivMoreAuthInfo.setScaleClickArea()
        } else {
            // Without a cert number, the arrow is hidden and the tag is forced to false, so the
            // details block collapses even if a recycled view had it expanded.
            binding.ivMoreAuthInfo.setScaleClickArea(0)
            binding.ivMoreAuthInfo.setGone()
            binding.ivMoreAuthInfo.tag = false
            addDataChange()
        }
        // A non-Boolean tag counts as false, so toggling it from null expands the block.
        binding.ivMoreAuthInfo.clickWithTrigger {
            val isChange = binding.ivMoreAuthInfo.tag
            binding.ivMoreAuthInfo.tag = (isChange is Boolean && isChange).not()
            addDataChange()
        }
        // Opens the add-member screen for this member with `int_key` 2; the row click below opens
        // the same screen with 1.
        binding.tvHandInput.clickWithTrigger {
            league?.run {
                RouteNavigator.navigate(
                    "/league/league_add_member_activity",
                    "league_bean", this,
                    "member_bean", item,
                    "int_key", 2
                )
            }
        }
        binding.tvInviteInput.clickWithTrigger {
            onMemberClick?.invoke(item)
        }
        binding.root.clickWithTrigger {
            league?.run {
                RouteNavigator.navigate(
                    "/league/league_add_member_activity",
                    "league_bean", this,
                    "member_bean", item,
                    "int_key", 1
                )
            }
        }
    }
}
