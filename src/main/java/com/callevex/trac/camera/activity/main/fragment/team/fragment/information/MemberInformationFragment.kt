/*
 * Shows the current team's members: it asks the view model for the list, then shows the reply a
 * page at a time in a recycler adapter. requestMemberList sends a GetMemberList intent for the
 * current team id. The GetMemberList state then sorts the list, stores it in memberList and calls
 * loadMembers(true), which shows the first page; each onScrollStopped appends the next page.
 * EventBus events and the needsRefresh flag, checked in onResume, decide when the list is fetched
 * again. Deleting a member goes through a confirm dialog, then a DeleteMember intent; the
 * DeleteSuccess state triggers a new fetch.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.information

import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.util.BundleBuilder
import com.callevex.common.extension.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.event.HomeMemberListChangeEvent
import app.event.LoginStateChangeEvent
import app.event.RequestOrganizeMemberListEvent
import app.event.ResetEvent
import app.event.SubscriptionChangeEvent
import org.greenrobot.eventbus.Subscribe
import app.settings.H5Urls
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.fragment.team.TeamBaseFragment
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentMemberInformationBinding
import com.callevex.trac.camera.dialog.BatchAddMemberDialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.SpanUtils
import org.greenrobot.eventbus.ThreadMode

class MemberInformationFragment :
    TeamBaseFragment<FragmentMemberInformationBinding, MemberInformationViewModel, MemberInformationViewModel.StateEvent>() {
    companion object {
        /**
         * The index is stored in the arguments under "int_key".
         */
        fun newInstance(index: Int): MemberInformationFragment {
            val args = BundleBuilder.build(
                "int_key" to index
            )
            return MemberInformationFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The sorted full list from the last successful reply, null until the first one; the adapter
     * holds only the pages loaded so far.
     */
    var memberList: List<MemberBean>? = null
    private var guidanceShown = false
    /**
     * Counts the pages already appended from memberList; loadMembers(true) sets it back to 0.
     */
    var pageIndex = 0
    /**
     * The adapter's delete action passes a teamUserId, which goes to the confirm dialog before
     * anything is sent.
     */
    val memberAdapter = MemberListAdapter {
        showSureDeleteDialog(it)
    }

    /**
     * Lazy, so the dialog and its title string are built on first use, which is the onItemSelected
     * assignment in initView.
     */
    private val addMemberDialog: ChooseSingleTypeDialog by lazy {
        ChooseSingleTypeDialog.newInstance(
            getString(R.string.add_member_dialog_title),
            arrayListOf(
                CopyWriteTypeBean(titleId = R.string.add_member_dialog_invite),
                CopyWriteTypeBean(titleId = R.string.add_member_dialog_add_batch)
            ), true
        )
    }

    /**
     * Starts true so that the first onResume fetches the list; a SubscriptionChangeEvent sets it
     * again.
     */
    private var needsRefresh = true

    var pageSize = 14
    override fun refreshData() {
        // refreshData can be reached from EventBus handlers, so it sends nothing until the view
        // model exists.
        if (isViewModelInitialized())
            requestMemberList()

    }

    override fun onScrollStopped() {
        loadMembers(false)
    }


    /**
     * With 30 members and pageSize 14, a refresh adds items 0 to 13 and sets pageIndex to 1. Later
     * scroll stops add 14 to 27, then 28 to 29, the last page clamped to the list size. A list of
     * 14 or fewer is set in one step, and pageIndex does not change.
     */
    private fun loadMembers(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
            memberAdapter.data.clear()
            memberAdapter.notifyDataSetChanged()
        }
        memberList?.let {
            // Once the adapter holds every member, it stops here; this also keeps subList from
            // being asked for a start past the end.
            if (memberAdapter.data.size == it.size) {
                return
            }
            if (it.size <= pageSize) {
                memberAdapter.setNewInstance(it.toMutableList())
            } else {
                val startIndex = pageIndex * pageSize
                val toIndex = startIndex + pageSize
                // The end index is capped at the list size, so the last page may be shorter than
                // pageSize.
                val subList = it.subList(startIndex, if (toIndex > it.size) it.size else toIndex)
                memberAdapter.addData(subList)
                pageIndex += 1
            }
        }
    }


    override fun onViewModelStateChanged(state: MemberInformationViewModel.StateEvent) {
        when (state) {
            is MemberInformationViewModel.StateEvent.GetMemberList -> {
                getBinding().loadingView.hideLoading()
                // "0008": no subscription, only the subscribe hint is shown
                if (state.errorCode == "0008") {
                    getBinding().rvMemberType.setGone()
                    getBinding().llInviteMember.setGone()
                    getBinding().emptyView.setGone()
                    // With no subscription, the list, the invite row and the empty view are all
                    // hidden, and only the subscribe hint stays.
                    getBinding().tvNoSubscribe.setVisible()
                } else {
                    getBinding().tvNoSubscribe.setGone()
                    updateInviteVisibility()
                    // Sorting happens before the list is stored, so the pages follow the sorted
                    // order.
                    val memberList = MemberBean.sortMemberList(state.memberList)
                    this.memberList = memberList
                    updateMemberList(memberList)
                }

            }

            // Empty changes nothing on screen.
            MemberInformationViewModel.StateEvent.Empty -> {
            }

            // A fresh fetch after a delete removes the deleted member from the list.
            MemberInformationViewModel.StateEvent.DeleteSuccess -> {
                requestMemberList()
            }
        }
    }

    private fun requestMemberList() {
        // With no current team, nothing is sent and the screen is left as it is.
        UserManager.getCurrentTeam()?.let {
            getViewModel().sendIntentEvent(
                this@MemberInformationFragment,
                MemberInformationViewModel.Intent.GetMemberList(it.teamId)
            )
        }
    }

    private fun showAddMemberDialog() {
        addMemberDialog.show(childFragmentManager)
    }

    private fun showInviteMemberGuidance() {
        lifecycleScope.launch {
            val view = getBinding().llInviteMember
            // These checks run when the coroutine starts; guidanceShown limits the guide to one
            // showing per fragment instance.
            if (view.isVisible() && isResumed && !guidanceShown) {
                guidanceShown = true
                FunctionGuidanceManager.showInviteMemberGuidance(this@MemberInformationFragment, view)
            }
        }
    }

    private fun showSureDeleteDialog(teamUserId: Long?) {
        // The dialog is shown through the activity's support fragment manager, so nothing happens
        // if the context is not a FragmentActivity.
        if (context is FragmentActivity) {
            val dialog =
                NormalDisplayDialog.Builder().setTitle(
                    requireContext().getString(R.string.main_team_member_sure_delete_member)
                ).setLeftContent(
                    requireContext().getString(
                        R.string.common_cancel
                    )
                ).setRightContent(
                    requireContext().getString(
                        R.string.common_sure_delete
                    )
                ).setCloseIcon(true)
                    .setGravity(1)
                    .builder()
            dialog.setLeftCallback {
                dialog.dismiss()
            }
            dialog.setRightCallback {
                dialog.dismiss()
                // The request carries only the teamUserId from the adapter, which may be null.
                val request = UpdateMemberRequest()
                request.teamUserId = teamUserId
                getViewModel().sendIntentEvent(
                    dialog,
                    MemberInformationViewModel.Intent.DeleteMember(request)
                )
            }
            dialog.show((context as FragmentActivity).supportFragmentManager)
        }
    }

    private fun updateInviteVisibility() {
        // Without a current team, the invite row keeps its visibility, but the guide is still
        // tried below.
        if (UserManager.getCurrentTeam() != null) {
            if (UserPowersManager.canInviteJoinTeam()) {
                getBinding().llInviteMember.setVisible()
            } else {
                getBinding().llInviteMember.setGone()
            }
        }
        showInviteMemberGuidance()
    }

    private fun updateMemberList(memberList: List<MemberBean>) {
        // A non-empty list resets paging and loads the first page; an empty list shows the empty
        // view instead.
        if (memberList.isNotEmpty()) {
            loadMembers(true)
            getBinding().rvMemberType.setVisible()
            getBinding().emptyView.setGone()
        } else {
            getBinding().rvMemberType.setGone()
            getBinding().emptyView.setVisible()
            // The empty view's button opens the same add-member dialog as the invite row.
            getBinding().emptyView.setEmptyContent(R.string.main_team_current_team_no_member_display)
                .setButtonText(R.string.main_team_invite_member)
                .setButtonOnClick {
                    showAddMemberDialog()
                }

        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        memberAdapter.memberClickCallback = {
            if (it.isTemp != 1 && (UserPowersManager.canModifyUserRole() || FormatUtils.isCurrentUser(it.userId))) {
                UserPowersManager.checkNewSubscribeStatus(
                    OrgSubscription.TEAM_MANAGE,
                    lifecycleScope,
                    onNext = {
                        RouteNavigator.navigate(
                            "/member/look_member_info_activity",
                            "member_bean", it
                        )
                    }
                )
            }
        }
        getBinding().tvDescription.setDebouncedClickListener {
            RouteNavigator.navigate(
                "/user/app_user_description_activity",
                "loadUrl",
                H5Urls.getSpecificationUrl()
            )
        }
        getBinding().llInviteMember.setDebouncedClickListener {
            showAddMemberDialog()
        }
        // The invite option opens the permission route; the other option, batch add, opens
        // BatchAddMemberDialog.
        addMemberDialog.onItemSelected = {
            if (it.titleId == R.string.add_member_dialog_invite) {
                RouteNavigator.navigate("/create/grand_member_perm_activity")
            } else {
                val batchAddMemberDialog = BatchAddMemberDialog.newInstance()
                batchAddMemberDialog.showDialog((childFragmentManager))
            }
        }
        // LinkMovementMethod lets the click span in this text take taps; the clear highlight hides
        // the tap background.
        getBinding().tvNoSubscribe.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvNoSubscribe.highlightColor = requireContext().getColorRes(android.R.color.transparent)
        // The hint is the team-management guide text followed by a colored link that opens the
        // subscribe web view for TEAM_MANAGE.
        SpanUtils.with(getBinding().tvNoSubscribe)
            .append(getString(R.string.subscription_guide_team_manage))
            .append(getString(R.string.subscription_guide_subscribe)).setClickSpan(
                requireContext().getColorRes(R.color.common_color_388bff), false
            ) {
                OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.TEAM_MANAGE)
            }.create()

    }

    override fun initData() {
        // The adapter is attached here, before any reply arrives, so that loadMembers always has a
        // bound list to fill.
        getBinding().rvMemberType.adapter = memberAdapter
        updateInviteVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeMemberListChangeEvent(event: HomeMemberListChangeEvent) {
        // A change to the member list elsewhere reloads this one, and paging starts again from the
        // first page.
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(refreshUserInfoEvent: LoginStateChangeEvent) {
        // Only events that mark a user-info update fetch the list again.
        if (refreshUserInfoEvent.isUpdateUserInfo) {
            requestMemberList()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(refreshUserInfoEvent: SubscriptionChangeEvent) {
        // A subscription change marks the list stale and defers the fetch to the next onResume,
        // while invite visibility updates now.
        needsRefresh = true
        updateInviteVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestOrganizeMemberListEvent(requestOrganizeMemberListEvent: RequestOrganizeMemberListEvent) {
        // Refreshes only when the event reports that the user has a team.
        if (requestOrganizeMemberListEvent.isHaveTeam)
            refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSysConfigChangeEvent(event: ResetEvent) {
        // Unlike refreshData, this fetches without checking that the view model is ready.
        requestMemberList()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Refresh the member list when the fragment becomes visible again
            requestMemberList()
            needsRefresh = false
        }
        // The guide is tried on each resume, because the invite row may have become visible while
        // the fragment was paused.
        showInviteMemberGuidance()

    }

}
