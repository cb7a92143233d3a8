/*
 * Builds an invite screen where the user picks one identity and one role from the app config, then
 * asks the view model for an invite link. initData first copies the current organisation and team
 * ids, plus whichever intent extra is present, into one shared InviteMemberRequest. It then builds
 * radio buttons whose check callbacks write identityId and roleId into that same request. The
 * grant button sends the request, and the InviteUrl state that comes back through onViewModelState
 * reaches showInviteUrl, which shows either an error dialog or a share dialog.
 */
package com.callevex.trac.camera.activity.grandpermission

import com.callevex.trac.camera.manager.UserManager
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setScaleClickArea
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.IdentityBean
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityGrandMemberPermBinding
import com.callevex.trac.camera.dialog.DialogShareInviteUrl
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RolePermissionDescDialog
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.ChannelChecker

@Route(path = "/create/grand_member_perm_activity")
class GrandMemberPermActivity :
    BaseViewModelActivity<ActivityGrandMemberPermBinding, GrandMemberPermViewModel, GrandMemberPermViewModel.ViewState>() {

    /**
     * Extras are read on first access only; a missing extra or one of another type gives null
     * through the safe cast.
     */
    private val memberBeanLazy = lazy {
        intent.extras?.get("member_bean") as? MemberBean
    }

    private val leagueBeanLazy = lazy {
        intent.extras?.get("league_bean") as? LeagueBean
    }

    private val leagueBean: LeagueBean? by leagueBeanLazy

    private val memberBean: MemberBean? by memberBeanLazy

    /**
     * One instance is shared by the click handler, the radio callbacks and fillInviteRequest, so
     * it keeps every choice made while the screen lives.
     */
    private val inviteRequest: InviteMemberRequest = InviteMemberRequest()

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        requireBinding().btnGrand.setDebouncedClickListener {
            // Set at click time, so every send carries the current channel flag.
            inviteRequest.isOverseasEdition = ChannelChecker.isGoogleChannel()
            viewModel.sendIntentEvent(
                this,
                GrandMemberPermViewModel.IntentEvent.InviteUrl(inviteRequest)
            )
        }
        requireBinding().ivRoleQuestion.setScaleClickArea()
        requireBinding().ivRoleQuestion.setDebouncedClickListener {
            rolePermissionDescDialog.showDialog(supportFragmentManager)
        }
    }

    private val rolePermissionDescDialog: RolePermissionDescDialog by lazy {
        RolePermissionDescDialog()
    }

    override fun initData() {
        // Fills the ids before the radio groups are built; the two steps write different fields of
        // the request.
        fillInviteRequest()
        initRadioViews()
    }

    private fun addRadioButton(
        identityBean: IdentityBean,
        isFirst: Boolean,
        pareView: ViewGroup,
        checkCallBack: (String) -> Unit
    ) {
        // The button's tag holds the entry's code as text, which is how the check listener learns
        // which entry was picked.
        val radioButton = RadioButton(this)
        radioButton.setButtonDrawable(R.drawable.normal_circle_checkbox_selector)
        radioButton.setPadding(getDimensionOffset(R.dimen.dp8), 0, 0, 0)
        radioButton.setTextColor(getColorRes(R.color.common_1c1f2a))
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp14))
        radioButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        radioButton.text = identityBean.text
        // Stored as a String: the identity callback parses it back to Int, while the role callback
        // keeps the text.
        radioButton.tag = identityBean.code.toString()
        // Replaces the typeface set a few lines above.
        radioButton.typeface = Typeface.DEFAULT_BOLD
        radioButton.setSingleLine(true)
        pareView.addView(radioButton)
        // Layout params exist only after addView, and this cast relies on the parent being a
        // RadioGroup.
        val layoutParams = radioButton.layoutParams as RadioGroup.LayoutParams
        layoutParams.height = getDimensionOffset(R.dimen.dp24)
        // The first visible button sits flush; each later one gets an 18dp left gap.
        if (!isFirst) {
            (radioButton.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                getDimensionOffset(R.dimen.dp18)
        }
        // Fires on both check and uncheck, so picking a second option fires twice; only the
        // checked side writes its code, but the button state is recomputed each time.
        radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val tagCode = buttonView.tag as String
                checkCallBack.invoke(tagCode)
            }
            updateSubmitButton()
        }
    }

    private fun initRadioViews() {
        // Clearing first stops a second call from doubling the buttons.
        requireBinding().gpChooseIdentity.removeAllViews()
        requireBinding().gpChooseRole.removeAllViews()
        val appConfigBean = AppConfigManager.appConfigBean
        // With no config or a null list, no buttons are added for that group, so its id stays null
        // and the grant button is never enabled by a check change.
        appConfigBean?.let { config ->
            config.identityList?.filter { !it.hideSelect }?.forEachIndexed { index, identityBean ->
                addRadioButton(
                    identityBean,
                    index == 0,
                    requireBinding().gpChooseIdentity
                ) {
                    inviteRequest.identityId = it.toInt()
                }
            }
            config.roleList?.filter { !it.hideSelect }?.forEachIndexed { index, identityBean ->
                addRadioButton(
                    identityBean,
                    index == 0,
                    requireBinding().gpChooseRole
                ) {
                    inviteRequest.roleId = it
                }
            }
        }
    }

    private fun fillInviteRequest() {
        val organize = UserManager.getCurrentOrganize()
        val team = UserManager.getCurrentTeam()
        inviteRequest.orgId = organize?.orgId /* 组织ID(org_id) */
        inviteRequest.teamId = team?.teamId /* 球队Id */
        // A member extra wins: if both extras are present, only teamUserId is set and the league
        // id and source stay unset.
        when {
            memberBean != null -> {
                inviteRequest.teamUserId = memberBean?.teamUserId
            }
            leagueBean != null -> {
                inviteRequest.leagueGameId = leagueBean?.leagueGameId
                inviteRequest.source = 3
            }
        }
    }


    /**
     * Enabled only when both ids are set; for example, an identity picked with no role leaves it
     * disabled.
     */
    private fun updateSubmitButton() {
        requireBinding().btnGrand.isEnabled =
            !(inviteRequest.identityId == null || inviteRequest.roleId == null)
    }

    private fun showInviteUrl(inviteUrlBean: InviteUrlBean?) {
        // A null result shows nothing.
        inviteUrlBean?.let {
            // An empty or null URL shows the server's tips in a dialog whose two buttons both just
            // dismiss it.
            if (TextUtils.isEmpty(it.inviteUrl)) {
                val errorDialog = NormalDisplayDialog.Builder()
                    .setTitle(getString(R.string.common_sorry))
                    .setContent(it.tips)
                    .setLeftContent(getString(R.string.common_cancel))
                    .setRightContent(it.buttonText.orEmpty())
                    .setCloseIcon(true)
                    .setGravity(1)
                    .builder()
                errorDialog.setLeftCallback {
                    errorDialog.dismiss()
                }
                errorDialog.setRightCallback {
                    errorDialog.dismiss()
                }
                errorDialog.show(supportFragmentManager)
            } else {
                val teamBean = UserManager.getCurrentTeam()
                val teamName = teamBean?.teamName.orEmpty()
                // With a league extra, the title fills the user name only; otherwise it fills the
                // user name and then the team name, with an empty string for any null value.
                val title = if (leagueBean != null) {
                    val titleStr = getString(R.string.grand_perm_invite_auth_title_placeholder)
                    String.format(
                        titleStr,
                        UserManager.getUserInfo()?.userName.orEmpty()
                    )
                } else {
                    val titleStr = getString(R.string.grand_perm_invite_wechat_title_placeholder)
                    String.format(
                        titleStr,
                        UserManager.getUserInfo()?.userName.orEmpty(),
                        teamName
                    )
                }
                // The league text takes the team name; the other text is used as is.
                val content = if (leagueBean != null) {
                    val tips = getString(R.string.grand_perm_invite_auth_description_placeholder)
                    String.format(tips, teamName)
                } else {
                    getString(R.string.grand_perm_invite_wechat_description_placeholder)
                }
                val shareBean = ThirdShareBean(
                    title,
                    content,
                    it.inviteUrl
                )
                DialogShareInviteUrl.newInstance(shareBean).show(supportFragmentManager)
            }
        }
    }

    /**
     * InviteUrl is the only state handled here.
     */
    override fun onViewModelState(state: GrandMemberPermViewModel.ViewState) {
        when (state) {
            is GrandMemberPermViewModel.ViewState.InviteUrl -> {
                showInviteUrl(state.inviteUrlBean)
            }
        }
    }
}
