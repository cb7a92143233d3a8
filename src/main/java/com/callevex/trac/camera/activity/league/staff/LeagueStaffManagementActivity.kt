/*
 * Lists the staff of one league, taken from the "league_bean" intent extra, and lets the user
 * invite members, change their role or remove them. User actions become intents sent to
 * LeagueStaffManagementViewModel through sendIntentEvent. Results come back as LeagueStaffState
 * values in onViewModelState, which fills the list, shows a toast or opens the share dialog. After
 * a successful role change or removal the list is reloaded from the server rather than edited
 * locally. A role change or removal is chosen in ChooseSingleTypeDialog and then confirmed in a
 * NormalDisplayDialog before any request is sent.
 */
package com.callevex.trac.camera.activity.league.staff

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.showToastResource
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueStaffBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityLeagueStaffManagementBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.DialogShareInviteUrl
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.WechatInviteWorkingPersonnelDialog
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.http.request.UpdateLeagueGameMemberRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.manager.UserManager

/**
 * 联赛管理 - 员工管理
 */
@Route(path = "/league/league_staff_management_activity")
class LeagueStaffManagementActivity :
    BaseViewModelActivity<ActivityLeagueStaffManagementBinding, LeagueStaffManagementViewModel, LeagueStaffManagementViewModel.LeagueStaffState>() {

    /**
     * Read lazily, on first use, so the intent is only touched after the activity exists. A
     * missing or wrongly typed extra gives null, and every request then carries a null
     * leagueGameId.
     */
    private val leagueBeanLazy = lazy { intent.extras?.get("league_bean") as? LeagueBean }

    /**
     * Holds the most recently built role dialog; each call to showChooseRoleDialog replaces it.
     */
    private var chooseRoleDialog: ChooseSingleTypeDialog? = null

    private val leagueBean: LeagueBean?
        get() = leagueBeanLazy.value

    /**
     * Gets its userRole from the list response in onViewModelState.
     */
    private val staffAdapter = LeagueStaffManagementAdapter()

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // The refresh spinner is cleared in onViewModelState on both the success state and Failed.
        mViewBinding.refreshLayout.setOnRefreshListener {
            loadStaffList()
        }
        mViewBinding.llInviteShare.setDebouncedClickListener {
            // The dialog reports the chosen role id, which sendInviteRequest sends as the invited
            // person's leagueGameRoleId.
            WechatInviteWorkingPersonnelDialog.newInstance().apply {
                onTypeSelected = {
                    sendInviteRequest(it)
                }
            }.show(supportFragmentManager)
        }
        // The edit button of a row opens the role chooser for that member.
        staffAdapter.listener = object : LeagueStaffManagementAdapter.OnEditClickListener {
            override fun onEditClick(memberBean: LeagueStaffBean) {
                showChooseRoleDialog(memberBean)
            }
        }
    }

    /**
     * The title bar and adapter are set up before the first load, so the first response has an
     * adapter to fill.
     */
    override fun initData() {
        initTitleBar()
        initRecycler()
        loadStaffList()
    }

    private fun initRecycler() {
        mViewBinding.rvStaff.adapter = staffAdapter
    }

    private fun initTitleBar() {
        getTitleView()?.run {
            setTitleRes(R.string.league_staff_management_activity_title)
            setRightImage(R.drawable.ic_mark_question) {
                navigateTo("/league/league_permission_description_activity")
            }
        }
    }

    /**
     * Runs after super.finish on every finish call, so the current league is cleared from
     * LeaguePermissions whenever this screen closes.
     */
    override fun finish() {
        super.finish()
        LeaguePermissions.clearCurrentLeague()
    }

    override fun onViewModelState(viewState: LeagueStaffManagementViewModel.LeagueStaffState) {
        when (viewState) {
            is LeagueStaffManagementViewModel.LeagueStaffState.GetLeagueGameMembers -> {
                mViewBinding.refreshLayout.isRefreshing = false
                // A null or empty list leaves the adapter's previous rows and userRole unchanged.
                viewState.leagueStaffList?.also { list ->
                    if (list.isNotEmpty()) {
                        //当前登录用户在联赛中的角色
                        list.firstOrNull { it.userId == UserManager.getUserInfo()?.userId }.also {
                            // The adapter's userRole is set to null when the logged-in user is not
                            // in the list.
                            staffAdapter.userRole = it?.leagueGameRoleId
                        }
                        // The adapter receives a mutable copy of the list.
                        staffAdapter.setList(list.toMutableList())
                    }
                }
            }

            is LeagueStaffManagementViewModel.LeagueStaffState.Failed -> {
                mViewBinding.refreshLayout.isRefreshing = false
            }

            is LeagueStaffManagementViewModel.LeagueStaffState.UpdateLeagueGameMember -> {
                // Reloading after the update keeps the list in step with the server.
                showToastResource(R.string.league_staff_operate_success)
                loadStaffList()
            }

            is LeagueStaffManagementViewModel.LeagueStaffState.MemberDeleted -> {
                showToastResource(R.string.league_staff_operate_success)
                loadStaffList()
            }

            is LeagueStaffManagementViewModel.LeagueStaffState.InviteUrl -> {
                // The role id travels through the state, so the share title can name the invited
                // role.
                showShareDialog(viewState.inviteUrlBean, viewState.shareLeagueGameRoleId)
            }

        }
    }

    private fun sendInviteRequest(shareLeagueGameRoleId: Int) {
        val request = InviteMemberRequest().apply {
            source = 2
            leagueGameId = leagueBean?.leagueGameId
            leagueGameRoleId = shareLeagueGameRoleId//被分享者身份
        }
        viewModel.sendIntentEvent(this, LeagueStaffManagementViewModel.LeagueStaffIntent.InviteUrl(request, shareLeagueGameRoleId))
    }

    //=======================   network  event ================================================
    private fun loadStaffList() {
        // The league id is null when no league bean was passed.
        viewModel.sendIntentEvent(this, LeagueStaffManagementViewModel.LeagueStaffIntent.GetLeagueGameMembers(LeagueReportSettingRequest(leagueBean?.leagueGameId)))
    }

    private fun deleteStaff(staffBean: LeagueStaffBean) {
        // Only the member id is sent; the MemberDeleted state triggers the reload.
        viewModel.sendIntentEvent(this, LeagueStaffManagementViewModel.LeagueStaffIntent.DeleteLeagueGameMember(UpdateLeagueGameMemberRequest(staffBean.leagueGameMemberId)))

    }

    private fun updateStaffRole(leagueGameMemberId: Long?, leagueGameRoleId: Int?) {
        viewModel.sendIntentEvent(this, LeagueStaffManagementViewModel.LeagueStaffIntent.UpdateLeagueGameMember(UpdateLeagueGameMemberRequest(leagueGameMemberId, leagueGameRoleId)))
    }

    private fun showShareDialog(inviteUrlBean: InviteUrlBean, shareLeagueGameRoleId: Int) {
        //构建title
        val shareRoleName = FormatUtils.getLeagueRoleName(this, shareLeagueGameRoleId)
        // Fills the placeholder with the league name and then the role name; String.format writes
        // a null value as "null".
        val shareTitle =
            String.format(getString(R.string.league_staff_share_title_person_placeholder), leagueBean?.leagueGameName, shareRoleName)
        //构建描述
        val shareDescription = String.format(
            getString(R.string.league_staff_share_description_person_placeholder), UserManager.getUserInfo()?.userName, leagueBean?.leagueGameName
        )
        // The server's invite URL is bundled with the title and description for the share dialog.
        ThirdShareBean(shareTitle, shareDescription, inviteUrlBean.inviteUrl).also {
            DialogShareInviteUrl.newInstance(it).show(supportFragmentManager)
        }
    }

    private fun showChooseRoleDialog(memberBean: LeagueStaffBean) {
        // Offers two roles, with types 2 and 3, plus a remove action as the right menu; the chosen
        // type is sent as the new leagueGameRoleId.
        chooseRoleDialog = ChooseSingleTypeDialog.newInstance(getString(R.string.dialog_edit_choose_identity_title), arrayListOf<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.league_staff_league_management, 2))
            add(CopyWriteTypeBean(R.string.league_staff_invite_scorekeeper, 3))
        }, rightMenuBean = ChooseSingleTypeDialog.RightMenuBean(R.string.dialog_edit_choose_identity_remove, R.drawable.ic_round_reduce))
        // The member's current role is shown as preselected.
        chooseRoleDialog?.selectedId = memberBean.leagueGameRoleId
        chooseRoleDialog?.onRightMenuClick = {
            showRemoveDialog(memberBean)
        }
        chooseRoleDialog?.onItemSelected = {
            if (memberBean.leagueGameRoleId != it.type) {
                showUpdateEditDialog(memberBean, it)
            }
        }
        chooseRoleDialog?.show(supportFragmentManager)
    }

    /**
     * 弹出操作确定弹框
     */
    private fun showRemoveDialog(memberBean: LeagueStaffBean) {
        // The confirmation names the member.
        val content = String.format(getString(R.string.league_staff_sure_delete_the_staff), memberBean.userName)
        val dialog =
            NormalDisplayDialog.Builder().setContent(content).setLeftContent(getString(R.string.common_cancel)).setRightContent(getString(R.string.common_sure))
                .setGravity(1).setCloseIcon(true).builder()
        dialog.setLeftCallback {
            dialog.dismissDialog()
        }
        // Confirming closes the dialog before the delete request is sent; cancelling only closes
        // it.
        dialog.setRightCallback {
            dialog.dismissDialog()
            deleteStaff(memberBean)
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * 弹出操作确定弹框
     */
    private fun showUpdateEditDialog(memberBean: LeagueStaffBean, typeBean: CopyWriteTypeBean) {
        // The old role name comes from the member's role id, and the new one from the title
        // resource of the chosen option.
        val roleName = FormatUtils.getLeagueRoleName(this, memberBean.leagueGameRoleId)
        val nowRoleName = getString(typeBean.titleId)
        val content = String.format(getString(R.string.dialog_edit_identity_sure_title), memberBean.userName, roleName, nowRoleName)
        val dialog = NormalDisplayDialog.Builder().setTitle(getString(R.string.league_staff_edit_working_identify))
            .setContent(content).setLeftContent(getString(R.string.common_cancel)).setRightContent(getString(R.string.common_sure))
            .setGravity(1).setCloseIcon(true).builder()
        dialog.setLeftCallback {
            dialog.dismissDialog()
        }
        // On confirm the dialog is closed and the update is sent; the UpdateLeagueGameMember state
        // then shows a toast and reloads the list.
        dialog.setRightCallback {
            dialog.dismissDialog()
            //修改角色
            updateStaffRole(memberBean.leagueGameMemberId, typeBean.type)
        }
        dialog.show(supportFragmentManager)
    }

}
