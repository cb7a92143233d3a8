/*
 * Shows one team member passed in the intent extras and lets the viewer edit that member's
 * identity, role, preferred positions and squad number, or delete the member, or leave the team
 * when the member is the viewer. initData copies the member into the shared updateRequest and
 * builds the identity and role radio groups from the app config. Every UI callback writes its edit
 * into updateRequest, and the confirm button sends it to the view model only when it differs from
 * the original member. Results come back through onViewModelState, which posts EventBus events and
 * closes the screen.
 */
package com.callevex.trac.camera.activity.lookmember

import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.lookmember.LookMemberInfoViewModel.LookMemberInfoIntent
import com.callevex.trac.camera.activity.lookmember.LookMemberInfoViewModel.State
import com.callevex.trac.camera.bean.GoodsPositionBean
import com.callevex.trac.camera.bean.IdentityBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.constant.CommonConstant
import com.callevex.trac.camera.databinding.ActivityLookMemberInfoBinding
import com.callevex.trac.camera.dialog.ChooseGoodsPositionV2Dialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.RolePermissionDescDialog
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.IdentityTextUtil
import app.event.RequestOrganizeMemberListEvent
import app.event.TeamNotExistEvent
import org.greenrobot.eventbus.EventBus
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/member/look_member_info_activity")
class LookMemberInfoActivity :
    BaseViewModelActivity<ActivityLookMemberInfoBinding, LookMemberInfoViewModel, LookMemberInfoViewModel.State>() {
    /**
     * Null when the extra is missing or is not a MemberBean; then the header and fields stay empty
     * and updateRequest keeps its defaults.
     */
    private val memberBean by lazy { intent.extras?.get("member_bean") as? MemberBean }
    private val rolePermissionDescDialog by lazy { RolePermissionDescDialog() }
    /**
     * Holds the pending edits, is seeded from memberBean in fillMemberInfo and is mutated by the
     * radio, text and position callbacks, so it always reflects what the form currently shows.
     */
    private val updateRequest = UpdateMemberRequest()

    override fun isTitleBarEnabled() = true

    override fun initView() {
        requireBinding().ivRoleQuestion.setDebouncedClickListener {
            rolePermissionDescDialog.showDialog(supportFragmentManager)
        }
        requireBinding().btnGrand.setDebouncedClickListener {
            // Comparing against the original member means toggling identity from 1 to 2 and back
            // to 1 counts as no change, and the screen just closes without a request.
            if (updateRequest.roleId == memberBean?.roleId &&
                updateRequest.identityId == memberBean?.identityId &&
                updateRequest.bestPosition == memberBean?.bestPosition &&
                updateRequest.squadNumber == memberBean?.squadNumber
            ) {
                finish()
            } else {
                // Position and squad number are only submitted for identity 2
                if (updateRequest.identityId != 2) {
                    updateRequest.bestPosition = null
                    updateRequest.squadNumber = null
                }
                // The outcome arrives later in onViewModelState as MembersChanged, which then
                // refreshes the list and finishes.
                viewModel.sendIntentEvent(this, LookMemberInfoIntent.UpdateMember(updateRequest))
            }
        }
        // Fires on every edit, even while the field is hidden, which is why the confirm button
        // clears squadNumber for identities other than 2.
        requireBinding().inputTeamNumber.textChangeCallBack = {
            updateRequest.squadNumber = it
        }
        requireBinding().inputGoodsPosition.setOnContentClickListener {
            onGoodsPositionClick(it)
        }
    }

    override fun initData() {
        requireBinding().ivRoleQuestion.setScaleClickArea()
        requireBinding().inputTeamNumber.setInputConfig(InputType.TYPE_CLASS_NUMBER)
        updateTitleAndAvatar()
        fillMemberInfo()
        initRadioGroups()
    }

    /**
     * Builds one radio button whose tag is the item's code as a string; role buttons are usable
     * only for admins viewing someone else, so nobody can change their own role here.
     */
    private fun addRadioButton(
        identityBean: IdentityBean,
        isFirst: Boolean,
        pareView: ViewGroup,
        isRole: Boolean,
        checkCallBack: (String) -> Unit,
    ) {
        val rb = RadioButton(this)
        if (isRole) {
            if (UserPowersManager.isAdmin()) {
                if (!FormatUtils.isCurrentUser(memberBean?.userId)) {
                    rb.setButtonDrawable(R.drawable.normal_circle_checkbox_selector)
                } else {
                    rb.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
                    rb.isEnabled = false
                }
            } else {
                rb.setButtonDrawable(R.drawable.normal_circle_checkbox_disable_selector)
                rb.isEnabled = false
            }
        } else {
            rb.setButtonDrawable(R.drawable.normal_circle_checkbox_selector)
        }
        rb.setPadding(getDimensionOffset(R.dimen.dp8), 0, 0, 0)
        rb.setTextColor(getColorRes(R.color.common_1c1f2a))
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp14))
        rb.text = identityBean.text
        rb.tag = identityBean.code.toString()
        rb.setSingleLine(true)
        pareView.addView(rb)
        (rb.layoutParams as RadioGroup.LayoutParams).height = getDimensionOffset(R.dimen.dp24)
        // Only the first visible item sits flush; each later one gets a dp23 gap from its
        // neighbour.
        if (!isFirst) {
            (rb.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = getDimensionOffset(R.dimen.dp23)
        }
        if (requireBinding().gpChooseIdentity == pareView) {
            // Identity is compared as Int but role as String, because the member's roleId is a
            // string; for example code 3 matches roleId "3".
            rb.isChecked = identityBean.code == memberBean?.identityId
        } else if (requireBinding().gpChooseRole == pareView) {
            rb.isChecked = identityBean.code.toString() == memberBean?.roleId
        }

        // Attached after isChecked is set, so the initial check does not run the callback and does
        // not overwrite updateRequest.
        rb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkCallBack(buttonView.tag as String)
            }
        }
    }

    /**
     * Does nothing when the app config has not been loaded, leaving both groups as inflated;
     * hidden entries are filtered out before indexing, so index 0 is the first shown button.
     */
    private fun initRadioGroups() {
        val appConfigBean = AppConfigManager.appConfigBean
        if (appConfigBean != null) {
            requireBinding().gpChooseIdentity.removeAllViews()
            requireBinding().gpChooseRole.removeAllViews()
            appConfigBean.identityList?.filter { !it.hideSelect }?.forEachIndexed { index, identityBean ->
                addRadioButton(identityBean, index == 0, requireBinding().gpChooseIdentity, false) {
                    // The tag is converted back to Int, and the position and squad fields are
                    // shown or hidden right away to match the new identity.
                    updateRequest.identityId = it.toInt()
                    updateGoodsFieldsVisibility(it.toInt())
                }
            }
            appConfigBean.roleList?.filter { !it.hideSelect }?.forEachIndexed { index, roleBean ->
                addRadioButton(roleBean, index == 0, requireBinding().gpChooseRole, true) {
                    updateRequest.roleId = it
                }
            }
        }
    }

    /**
     * Must run before the user edits anything, so that the no-change check in the confirm button
     * starts from the member's current values.
     */
    private fun fillMemberInfo() {
        if (memberBean != null) {
            updateRequest.teamUserId = memberBean!!.teamUserId
            updateRequest.identityId = memberBean!!.identityId
            updateRequest.roleId = memberBean!!.roleId
            updateRequest.squadNumber = memberBean!!.squadNumber
            updateRequest.bestPosition = memberBean!!.bestPosition
            // Initial visibility based on original identity
            updateGoodsFieldsVisibility(memberBean!!.identityId)
        }
    }

    /**
     * A super admin row hides the role group and gets no title action; otherwise the viewer's own
     * row offers leaving the team, and other rows offer deletion only with delete permission.
     */
    private fun updateTitleAndAvatar() {
        if (memberBean != null) {
            getTitleView()?.apply {
                if (memberBean?.roleId == CommonConstant.RoleType.SUPER_ADMIN.type.toString()) {
                    requireBinding().groupRole.setGone()
                } else {
                    requireBinding().groupRole.setVisible()
                    if (FormatUtils.isCurrentUser(memberBean?.userId)) {
                        setRightTitleRes(R.string.grand_perm_logout_team)
                        setRightOnClickListener {v-> onLogoutClick(v) }
                    } else if (UserPowersManager.canDeleteTeamUser()) {
                        setRightTitleRes(R.string.grand_perm_delete)
                        setRightOnClickListener {v-> onDeleteClick(v) }
                    }
                }
            }
            requireBinding().ivUserAvatar.setVisible()
            memberBean?.avatarUrl?.let {
                requireBinding().ivUserAvatar.loadAvatar(it, R.drawable.vector_default_avatar)
            }
            // Both fields are filled whatever the identity is; updateGoodsFieldsVisibility decides
            // whether they are visible.
            requireBinding().inputTeamNumber.setContent(memberBean?.squadNumber)
            requireBinding().inputGoodsPosition.setContent(
                memberBean?.bestPosition?.let { IdentityTextUtil.joinPositionTexts(it) }
            )
            requireBinding().tvTitle.text = memberBean?.userName
        }
    }

    /**
     * Other states are ignored.
     */
    override fun onViewModelState(state: State) {
        when (state) {
            is State.MembersChanged -> {
                // When the edited member is the viewer, the cached powers are updated so local
                // permission checks use the new role; a non-numeric roleId becomes null after
                // toInt.
                if(FormatUtils.isCurrentUser(memberBean?.userId)){
                    UserPowersManager.powerInfo?.currentRoleId = updateRequest.roleId?.toInt()
                    UserPowersManager.powerInfo?.identityId = updateRequest.identityId
                }
                // Asks the member list screen to reload so it shows the saved changes.
                EventBus.getDefault().post(RequestOrganizeMemberListEvent())
                finish()
            }
            is State.LeftTeam -> {
                // The team tab drops the team it holds for this user and loads the next one.
                EventBus.getDefault().post(TeamNotExistEvent)
                finish()
            }
            else -> {}
        }
    }

    /**
     * Confirmation with a close icon and a left delete button set to a count time of 5.
     */
    private fun showDeleteDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.common_sure_delete))
            .setContent(String.format(getString(R.string.grand_perm_sure_delete_nickname), memberBean?.userName))
            .setLeftContent(getString(R.string.common_delete))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(1)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
            // A fresh request carries only teamUserId, so unsaved edits in the form are not sent
            // with the deletion.
            val deleteRequest = UpdateMemberRequest().apply {
                teamUserId = updateRequest.teamUserId
            }
            viewModel.sendIntentEvent(dialog,
                LookMemberInfoIntent.DeleteMember(deleteRequest)
            )
        }
        dialog.setRightCallback { dialog.dismiss() }
        dialog.show(supportFragmentManager)
    }

    private fun showLogoutDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.grand_perm_sure_lougout_team))
            .setLeftContent(getString(R.string.grand_perm_logout))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(1)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
            // When the member has no teamId the dialog closes and no leave request is sent.
            memberBean?.teamId?.let { teamId->
                viewModel.sendIntentEvent(this,
                    LookMemberInfoIntent.LeaveTeam(teamId)
                )
            }
        }
        dialog.setRightCallback { dialog.dismiss() }
        dialog.show(supportFragmentManager)
    }

    /**
     * Identity 2 is the only one that shows the position and squad fields, which matches the
     * confirm button clearing them for all other identities.
     */
    private fun updateGoodsFieldsVisibility(identityId: Int?) {
        if (identityId == 2) {
            requireBinding().inputGoodsPosition.setVisible()
            requireBinding().inputTeamNumber.setVisible()
        } else {
            requireBinding().inputGoodsPosition.setGone()
            requireBinding().inputTeamNumber.setGone()
        }
    }

    private fun onGoodsPositionClick(it: View) {
        // bestPosition is a comma-separated list of codes; for example "3,x,5" becomes [3, 5]
        // because entries that are not numbers are dropped.
        val initialSelectedPositions = updateRequest.bestPosition?.split(",")?.mapNotNull { it.toIntOrNull() }

        // Create and show the dialog
        val goodsDialog = ChooseGoodsPositionV2Dialog.newInstance(
            UserManager.getCurrentTeam()?.gameSportType,
            2,
            initialSelectedPositions as ArrayList<Int>?
        )
        // Set the callback for selection confirmation
        goodsDialog.setOnSelectionConfirmed { selectedPositions: List<GoodsPositionBean>? ->
            if (selectedPositions.isNullOrEmpty()) {
                // An empty selection is stored as an empty string, not null, so against a null
                // original it counts as a change and the confirm button sends an update.
                updateRequest.bestPosition = ""
                requireBinding().inputGoodsPosition.setContent("")
            } else {
                // Codes are stored for the request while the labels are shown; for example codes 3
                // and 7 become "3,7".
                updateRequest.bestPosition = selectedPositions.joinToString(",") { it.code.toString() }
                val positionTexts = selectedPositions.joinToString(",") { it.text.toString() }
                requireBinding().inputGoodsPosition.setContent(positionTexts)
            }
        }

        goodsDialog.show(supportFragmentManager)
    }

    private fun onLogoutClick(v: View) {
        showLogoutDialog()
    }

    private fun onDeleteClick(v: View) {
        showDeleteDialog()
    }
}
