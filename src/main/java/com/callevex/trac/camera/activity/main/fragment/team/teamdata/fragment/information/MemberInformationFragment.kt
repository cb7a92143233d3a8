/*
 * Shows the current team's members in a paged list, the invite button and a subscription prompt,
 * and opens a confirmation dialog before a member is deleted. The ViewModel delivers MemberState
 * values to handleState, which either shows the subscription prompt or passes the list to
 * updateMemberOrder. updateMemberOrder fills the members field, and loadNextPage then feeds the
 * adapter 12 entries at a time through showMembers. memberPageIndex and firstLoad are shared
 * state: reloadMembers resets the page to 1, and the first page render clears the adapter before
 * adding rows.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.information

import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callevex.common.utils.CollectionUtil
import com.callevex.common.utils.ColorUtils
import com.callevex.common.extension.hideView
import com.callevex.common.extension.isViewVisible
import com.callevex.common.extension.showView
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrganizeTeamPowerInfoBean
import com.callevex.trac.camera.constant.CommonConstant.RoleType
import com.callevex.trac.camera.databinding.FragmentMemberInformationBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.GameTypeFormatter
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.common.base.fragment.BaseViewModelFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.extension.setDebouncedClickListener
import app.settings.WebUrls
import app.event.OrganizeMemberListEvent
import app.event.RefreshUserInfoEvent

class MemberInformationFragment : BaseViewModelFragment<FragmentMemberInformationBinding,MemberInformationViewModel,MemberInformationViewModel.MemberState>() {

    companion object{
        /**
         * The index is stored in the arguments under "int_key", and the fragment is built with no
         * other arguments.
         */
        fun newInstance(index:Int):MemberInformationFragment{
            val bundle = bundleOf("int_key" to index)
            return MemberInformationFragment().apply {
                arguments = bundle
            }
        }
    }
    /**
     * Holds the full sorted list from updateMemberOrder, and loadNextPage slices its pages from
     * it; it is null when the last list was empty.
     */
    private var members:List<MemberBean>? = null
    /**
     * Set in showInviteMemberGuidance, so the guidance is shown at most once for each fragment
     * instance.
     */
    private var hasShownGuidance = false
    /** MainViewModel，用于获取主页面当前tab */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * The adapter passes the id of the member to delete, and showSureDeleteDialog asks for
     * confirmation before sending the delete intent.
     */
    private val memberAdapter = MemberListAdapter{
        showSureDeleteDialog(it)
    }
    /**
     * Returning false turns off lazy loading in the base fragment for this page.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
    /** 页面加载索引 */
    private var memberPageIndex = 1
    override fun initBind() {
        mViewBinding.tvDescription.setDebouncedClickListener {
            RouteNavigator.navigate("/webview/webview_activity", "loadUrl", WebUrls.getUrl())
        }

        mViewBinding.llInviteMember.setDebouncedClickListener {
            RouteNavigator.navigate("/create/grand_member_perm_activity")
        }
        // The callback is keyed by toString(), and onDestroyView removes it with the same key, so
        // the two strings must match.
        UserPowersManager.addPowerCallback(toString(), object : UserPowersManager.PowerCallback{
            override fun onPowerInfo(powerInfoBean: OrganizeTeamPowerInfoBean?) {
                updateInviteVisibility()
            }
        })

        // Without LinkMovementMethod the click span built below would not respond to taps, and the
        // transparent highlight removes the tint shown on press.
        mViewBinding.tvNoSubscribe.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvNoSubscribe.highlightColor = ColorUtils.getColorCompat(requireContext(), android.R.color.transparent)
        SpanUtils.with(mViewBinding.tvNoSubscribe)
            .append(getString(R.string.subscription_guide_team_manage))
            .append(getString(R.string.subscription_guide_subscribe))
            .setClickSpan(
                // 设置可点击文本的颜色
                ColorUtils.getColorCompat(requireContext(), R.color.common_color_388bff),
                // 不添加下划线
                false,
                {
                    OrgSubscriptionHelper.checkSubscribe(OrgSubscription.TEAM_MANAGE)
                }
            )
            .create()
    }

    override fun handleState(state: MemberInformationViewModel.MemberState) {
        when(state){
            MemberInformationViewModel.MemberState.EmptyState ->{
                // 空状态无需处理
            }
            MemberInformationViewModel.MemberState.DeleteSuccessState ->{
                // A delete reloads from page 1, so the list is rebuilt rather than patched.
                reloadMembers()
            }
            is MemberInformationViewModel.MemberState.MemberListState ->{
                val errorCode = state.errorCode
                // Only this error code leads to the subscription-prompt layout, and any other code
                // is treated as a normal member list.
                if (errorCode == "0008") {
                    // 未订阅该功能，隐藏所有列表和按钮，只显示订阅引导语
                    hideView(mViewBinding.rvMemberType)
                    hideView(mViewBinding.llInviteMember)
                    hideView(mViewBinding.emptyView)
                    showView(mViewBinding.tvNoSubscribe)
                } else {
                    // 已订阅，隐藏订阅引导语，并更新邀请按钮显示状态
                    hideView(mViewBinding.tvNoSubscribe)
                    updateInviteVisibility()

                    // Stores the list in its server order, before updateMemberOrder sorts a copy
                    // of it.
                    UserManager.setMemberList(state.memberList)
                    updateMemberOrder(state.memberList)
                    // 仅当 Fragment 可见(isResumed)或首次加载时，触发列表渲染和邀请引导
                    if (isResumed || firstLoad) {
                        loadNextPage()
                        showInviteMemberGuidance()
                    }
                    // Cleared only in the subscribed branch, so a "0008" response leaves the next
                    // list free to render even when not resumed.
                    firstLoad = false
                }
            }
        }
    }

    /** 是否首次加载数据 */
    private var firstLoad = true
    /** 分页加载下一页成员列表展示，每页 12 条 */
    private fun loadNextPage(){
        // Runs on page 1 even when the adapter already has rows, because showMembers clears them
        // first. For example, with 30 members pages 1, 2 and 3 add items 0 to 11, 12 to 23 and 24
        // to 29. After that the adapter holds 30 rows, so nothing more is added until a reload.
        if(CollectionUtil.isNotEmpty(members) && (memberAdapter.data.size < members!!.size || memberPageIndex == 1)){
            val startIndex = (memberPageIndex - 1) * 12
            val endIndex = memberPageIndex * 12
            showMembers(members?.subList(startIndex,
                if(endIndex <= members!!.size){
                    memberPageIndex * 12
                }else{
                    members!!.size
                }))
            // Advances only after a page is shown, so a call with nothing to load leaves the index
            // unchanged.
            memberPageIndex ++
        }
    }
    override fun initData() {
        mViewBinding.rvMemberType.adapter = memberAdapter
        // Opening the detail page needs member permission or that the item is the current user,
        // and checkPower then confirms the team-manage subscription.
        memberAdapter.setMemberClickCallback {  item->
            //邀请注册中的临时成员不跳转查看信息页面
            if(item.isTemp == 1) return@setMemberClickCallback

            if(UserPowersManager.hasMemberPermission() || GameTypeFormatter.isSelf(item.userId)){
                UserPowersManager.checkPower(OrgSubscription.TEAM_MANAGE, lifecycleScope, onSuccess = {
                    // 权限验证通过，跳转到成员信息页面
                    RouteNavigator.navigate("/member/look_member_info_activity", "member_bean", item)
                })
            }
        }
        // Sets the invite button from the permissions already known, before any power callback
        // arrives.
        updateInviteVisibility()
    }

    /**
     * 重新加载成员列表数据
     * 重置分页页码并向ViewModel发送获取成员列表数据的意图
     */
    private fun reloadMembers() {
        // Back at page 1, the next render clears the adapter instead of adding to it.
        memberPageIndex = 1
        // With no current team, or no team id, no request is sent and the list stays as it is.
        UserManager.getCurrentTeam()?.teamId?.let { viewModel.sendIntentEvent(this@MemberInformationFragment,MemberInformationViewModel.MemberIntent.GetMemberListIntent(it)) }
    }

    override fun onVisible() {
        // Does nothing until the base fragment reports that it is ready.
        if (isReady()) {
            // 调用统一的加载方法获取最新数据
            reloadMembers()
        }
    }

    override fun onInvisible() {
        // Adds the next page of the stored list while the page is hidden.
        loadNextPage()
    }

    /**
     * 销毁页面时移除团队权限回调
     */
    override fun onDestroyView() {
        UserPowersManager.removePowerCallback(toString())
        super.onDestroyView()
    }

    /**
     * 刷新用户信息事件监听
     * 当事件要求刷新时，重新加载成员列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: RefreshUserInfoEvent) {
        // Only events that request a refresh reload the list.
        if (refreshUserInfoEvent.shouldRefresh()) {
           reloadMembers()
        }
    }
    /**
     * 请求组织成员列表事件监听
     * 触发页面可见状态检查，可能执行加载操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestOrganizeMemberListEvent(event: OrganizeMemberListEvent) {
       // Goes through onVisible, so the isReady check applies here too.
       if(event.shouldOrganize()){
           onVisible()
       }
    }

    /**
     * 更新成员排序：
     * 1. super_admin 的排序值设为 -2；
     * 2. 当前用户的排序值设为 -1；
     * 3. 其余没有排序值的成员按 identityId 排序后的位置排列。
     */
    private fun updateMemberOrder(memberList:ArrayList<MemberBean>?){
        // Sorts by identityId first, then gives the super admin -2, the current user -1, and any
        // member still without an orderNumber its position in that sort. For example, with
        // identityIds A, B and C, where B is the current user and C is the super admin, the
        // numbers come out as A=0, B=-1, C=-2. The final order is therefore C, B, A. The index
        // advances for every member, so positions are not compacted.
        if(CollectionUtil.isNotEmpty(memberList)){
            members = memberList?.sortedWith (compareBy {  memberBean ->
                memberBean.identityId
            }).apply {
                var index = 0
                //超级管理者设置先排序level为-2
                //当前用户设置级别为-1
                this.forEach {
                    if(it.roleId == RoleType.SUPER_ADMIN.type.toString()){
                        it.orderNumber = -2
                    }
                    if(it.userId == UserManager.getUserInfo()?.userId){
                        // This runs after the super admin check, so a current user who is also
                        // super admin ends with -1, not -2. These assignments change the
                        // MemberBean objects in place, including those just passed to
                        // UserManager.setMemberList.
                        it.orderNumber = -1
                    }
                    if(it.orderNumber == null){
                        it.orderNumber = index
                    }
                    index ++
                }
            }?.sortedWith(compareBy { it.orderNumber })
        }else{
            members = null
        }
    }

    private fun updateInviteVisibility() {
        //根据邀请权限显示或隐藏邀请按钮
        if(UserManager.getCurrentTeam() != null){
            if (UserPowersManager.canInvite()){
                showView(mViewBinding.llInviteMember)
            }else{
                hideView(mViewBinding.llInviteMember)
            }
        }
    }

    /**
     * 展示成员列表
     */
    private fun showMembers(memberList: List<MemberBean>?) {
        if (memberPageIndex == 1) {
            // Clears only on page 1, and later pages are added after the rows already shown.
            memberAdapter.getData().clear()
            memberAdapter.notifyDataSetChanged()
        }

        // 首次加载且列表为空时，展示空页面
        if (memberPageIndex == 1 && memberList.isNullOrEmpty()) {
            hideView(mViewBinding.rvMemberType)
            showView(mViewBinding.emptyView)
            mViewBinding.emptyView.apply {
                setContent(R.string.main_team_current_team_no_member_display)
                setButtonText(R.string.main_team_invite_member)
                setButtonClick { RouteNavigator.navigate("/create/grand_member_perm_activity") }
            }
            return
        }
        
        // 列表有数据或加载更多时，展示列表
        memberList?.let { memberAdapter.addData(it) }
        showView(mViewBinding.rvMemberType)
        hideView(mViewBinding.emptyView)
    }

    override fun onResume() {
        super.onResume()
        // 如果列表为空，尝试加载数据
        if (memberAdapter.data.size == 0) {
            loadNextPage()
        }
        // 尝试展示邀请成员引导
        showInviteMemberGuidance()
    }

    /**
     * 展示“邀请成员”引导：
     * 延迟 200ms 后，仅当主页面停留在成员页签且邀请按钮可见时展示一次。
     */
    private fun showInviteMemberGuidance() {
         lifecycleScope.launch {
             // The check runs 200 ms after the call, so the tab, button visibility and resumed
             // state are read at that moment, and the launch ends with lifecycleScope.
             delay(200)
             // Guidance is considered only when mainViewModel.currentItem equals 2.
             if(mainViewModel.currentItem == 2){
                 if(isViewVisible(mViewBinding.llInviteMember) && isResumed && !hasShownGuidance){
                     hasShownGuidance = true
                     FunctionGuidanceManager.showGuidance(this@MemberInformationFragment,mViewBinding.llInviteMember)
                 }
             }
        }
    }
    /**
     * 显示成员删除确认弹窗
     *  @param teamUserId 要删除的成员 ID
     */
    private fun showSureDeleteDialog(teamUserId:Long?) {
        // The dialog is shown on the activity's supportFragmentManager, so it opens only when the
        // context is a FragmentActivity.
        if(context is FragmentActivity){
            NormalDisplayDialog.Builder().setTitle(requireContext().getString(R.string.main_team_member_sure_delete_member))
                .setLeftContent(requireContext().getString(R.string.common_cancel))
                .setRightContent(requireContext().getString(R.string.common_ok))
                .setCloseIcon(true).setGravity(1).builder().apply {
                    setLeftClickListener {
                        dismiss()
                    }
                    setRightClickListener {
                        dismiss()
                        // The delete request carries only teamUserId, and a success comes back as
                        // DeleteSuccessState, which reloads the list.
                        viewModel.sendIntentEvent(this,MemberInformationViewModel.MemberIntent.DeleteMemberIntent(
                            UpdateMemberRequest().apply {
                                this.teamUserId = teamUserId
                            }))
                    }
                }.show((context as FragmentActivity).supportFragmentManager)
        }
    }
}
