/*
 * Shows a league's sign-up confirmation screen: organization and team header, the member list, the
 * sign-up status, any refusal reason and a submit button. initData sends a status-change request
 * for the league id extra, and the league itself arrives later through LeagueGameInfoState, which
 * fills `league`, sets the bottom controls and seeds the member list. The list is then rebuilt
 * through updateMemberList from the choose-member result (request 1001) and from EventBus add and
 * update events, while removals edit the adapter in place. Submitting checks the athlete count
 * against the league's limits, confirms in a dialog and sends SignUpIntent, and SignUpState closes
 * the screen. Until `league` is set, the league-dependent click handlers do nothing.
 */
package com.callevex.trac.camera.activity.league.confirminfo

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.showTypedToastMessage
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.ColorUtils
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityLeagueConfirmInformationBinding
import com.callevex.trac.camera.databinding.GuideImageLayoutBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.DialogShareInviteUrl
import com.callevex.trac.camera.dialog.LeagueReportSureDialog
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueReportRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.BitmapUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.SpanUtils
import app.event.LeagueAddMemberEvent
import app.event.LeagueAttachFilesEvent
import app.event.LeagueListChangeEvent
import app.event.LeagueRemoveMemberEvent
import app.event.LeagueUpdateMemberEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

/**
 * 预览并确认信息活动
 */
@Route(path = "/league/league_confirm_information_activity")
class LeagueConfirmInformationActivity :
    BaseViewModelActivity<ActivityLeagueConfirmInformationBinding, LeagueConfirmInformationViewModel, LeagueConfirmInformationViewModel.State>() {


    //联赛信息
    private var league: LeagueBean? = null

    /**
     * Created once on first use and reused on every tap; onItemSelected is reassigned before each
     * show, and the choice is matched by the option's titleId.
     */
    private val addNewMemberDialog by lazy {
        ChooseSingleTypeDialog.newInstance(
            getString(R.string.league_confirm_information_add_new_member), arrayListOf(
                CopyWriteTypeBean(R.string.league_confirm_information_hand_add),
                CopyWriteTypeBean(R.string.league_confirm_information_from_member_list_add)
            ), true
        )
    }

    /**
     * Null when the extra is missing or not a Long; then changeSignUpStatus sends nothing. It also
     * filters incoming attach-file events.
     */
    private val leagueGameIdExtra: Long? by lazy {
        intent.extras?.get("long_key") as? Long
    }

    /**
     * adapter.data is the working member list. Validation, the choose-member screen's preselection
     * and the sign-up request's ids all read from it.
     */
    private var adapter = LeagueConfirmInformationAdapter()

    /**
     * Unchecked cast of the passed-in member list. It seeds the list when fromH5LinkExtra is true,
     * or when the league has no teamUserSignUpRecords.
     */
    private val chosenMembersExtra: ArrayList<MemberBean>? by lazy {
        intent.extras?.get("choose_member_bean_list") as? ArrayList<MemberBean>
    }

    /**
     * Only an explicit true changes the seeding rule in onViewModelState; null and false both take
     * the league-records path.
     */
    private val fromH5LinkExtra: Boolean? by lazy {
        intent.extras?.get("is_from_h5_link") as? Boolean
    }

    /**
     * The layout's own clTitle serves as the header, and initData pads it for the status bar
     * through ImmersionBar.
     */
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        mViewBinding.ivBack.setDebouncedClickListener {
            finish()
        }
        // Opens the league report screen with bool_key set to true. Before the league has loaded,
        // a tap does nothing.
        mViewBinding.tvLeagueDetail.setDebouncedClickListener {
            league?.let {
                navigateTo("/league/league_report_activity", "league_bean", it, "bool_key", true)
            }
        }
        mViewBinding.tvAddNewMember.setDebouncedClickListener {
            // Set again on each tap before show, so the callback always reads the current league
            // and adapter data.
            addNewMemberDialog.onItemSelected = {
                when (it.titleId) {
                    // Manual entry opens the add-member screen with int_key 0.
                    R.string.league_confirm_information_hand_add -> {
                        league?.let { leagueBean ->
                            navigateTo(
                                "/league/league_add_member_activity",
                                "league_bean", leagueBean,
                                "int_key", 0
                            )
                        }
                    }

                    // Picking from the member list starts a screen for result with code 1001 and
                    // passes the current list as the preselection; onActivityResult replaces the
                    // whole list with what comes back.
                    R.string.league_confirm_information_from_member_list_add -> {
                        league?.let {
                            navigateForResult(
                                "/league/league_choose_member_activity",
                                1001,
                                "league_bean", it,
                                "choose_member_bean_list", adapter.data,
                                "bool_key", true
                            )
                        }
                    }
                }

            }
            addNewMemberDialog.show(supportFragmentManager)
        }
        //邀请新人
        mViewBinding.tvInviterNewMember.setDebouncedClickListener {
            league?.let {
                navigateTo("/create/grand_member_perm_activity", "league_bean", it)
            }
        }
        // Tapping a member sends an invite-URL request. The answer arrives as InviteUrlState,
        // which opens the share dialog.
        adapter.onMemberClick = {
            inviteMember(it)
        }
        mViewBinding.tvUploadLookAttach.setDebouncedClickListener {
            // Unlike the other buttons, this one navigates even when league is still null.
            navigateTo("/league/league_team_upload_look_attach_files", "league_bean", league)
        }
        // Only members with identityId == 2 count as athletes. For example, with limits 3 and 5: 2
        // athletes shows the minimum toast, 6 shows the maximum toast, and 4 opens the confirm
        // dialog. With no league loaded both limits are 0, so only zero athletes gets through, and
        // confirming then sends nothing.
        mViewBinding.btnSure.setDebouncedClickListener {
            //最少参赛人数
            val atLeastCount = league?.signUpTeamMemberAtLeast ?: 0
            //最多参赛人数
            val atMostCount = league?.signUpTeamMemberAtMost ?: 0
            //参赛运动员
            val raceAthleteList = adapter.data.filter { it.identityId == 2 }
            val raceAthleteSize = raceAthleteList.size

            if (raceAthleteSize < atLeastCount) {
                val text = String.format(
                    getString(R.string.league_choose_member_min_placeholder_toast),
                    atLeastCount
                )
                showTypedToastMessage(text, CustomToastUtil.Type.ERROR)
            } else if (raceAthleteSize > atMostCount) {
                val text = String.format(
                    getString(R.string.league_choose_member_max_placeholder_toast),
                    atMostCount
                )
                showTypedToastMessage(text, CustomToastUtil.Type.ERROR)
            } else {
                //开始报名
                showSureReportDialog()
            }
        }
    }

    /**
     * The status-change request goes out before the adapter is attached. The header and guide
     * overlay need no view-model data, so they are drawn right away.
     */
    override fun initData() {
        ImmersionBar.setTitleBar(this, mViewBinding.clTitle)

        //改变状态
        changeSignUpStatus()

        //绑定Adapter
        mViewBinding.rvMember.adapter = adapter

        bindOrganizeAndTeam()
        showGuideImage()
    }

    override fun onViewModelState(state: LeagueConfirmInformationViewModel.State) {
        when (state) {
            is LeagueConfirmInformationViewModel.State.LeagueGameInfoState -> {
                league = state.leagueBean
                adapter.league = league
                //改变UI
                refreshBottomState()
                // Chooses the initial members. With the flag true, the passed list is used.
                // Otherwise the league's teamUserSignUpRecords win whenever they are non-null,
                // even if empty, and the passed list is only a fallback for null.
                if (fromH5LinkExtra == true) {
                    updateMemberList(chosenMembersExtra)
                } else {
                    val resultList = league?.teamUserSignUpRecords ?: chosenMembersExtra
                    updateMemberList(resultList)
                }
            }

            is LeagueConfirmInformationViewModel.State.InviteUrlState -> {
                // The share title carries the current user's name and the description carries the
                // current team's name; each falls back to an empty string when missing.
                val title =
                    String.format(getString(R.string.league_confirm_inviter_auth_title),
                        UserManager.getUserInfo()?.userName ?: "")

                val description = String.format(
                    getString(R.string.league_confirm_inviter_auth_description),
                    UserManager.getCurrentTeam()?.teamName ?: ""
                )
                val shareBean =
                    ThirdShareBean(title, description, state.inviteUrlBean.inviteUrl)
                DialogShareInviteUrl.newInstance(shareBean).show(supportFragmentManager)
            }

            is LeagueConfirmInformationViewModel.State.SignUpState -> {
                //报名成功
                showTypedToastResource(
                    R.string.league_confirm_report_success,
                    CustomToastUtil.Type.SUCCEED
                )
                // finish only schedules the close, so the LeagueListChangeEvent below is still
                // posted.
                finish()
                //通知联赛列表变化
                EventBus.getDefault().post(LeagueListChangeEvent())
            }
        }
    }

    /**
     * 邀请新人
     */
    private fun inviteMember(it: MemberBean) {
        // Copies the member's identity into the request. roleId is sent only for members without a
        // teamUserId. The source is the fixed value 3.
        val request = InviteMemberRequest()
        request.teamUserId = it.teamUserId
        if (request.teamUserId == null) {
            request.roleId = it.roleId
        }
        request.teamId = it.teamId
        request.source = 3
        request.identityId = it.identityId
        viewModel.sendIntentEvent(
            this,
            LeagueConfirmInformationViewModel.LeagueConfirmInformationIntent.InviteUrlIntent(request)
        )
    }

    /**
     * 改变状态
     */
    private fun changeSignUpStatus() {
        // Without a league id extra no request is sent.
        leagueGameIdExtra?.let {
            viewModel.sendIntentEvent(
                this,
                LeagueConfirmInformationViewModel.LeagueConfirmInformationIntent.ChangeSignUpStatusIntent(
                    ChangeSignUpStatusRequest(it)
                )
            )
        }
    }

    /**
     * 更新成员列表与空View
     */
    private fun updateMemberList(memberBeanList: ArrayList<MemberBean>?) {
        // Sorts the list, hands the adapter a fresh mutable copy and toggles the empty view based
        // on whether the sorted list has items.
        val sortMemberList =
            MemberBean.sortMemberList(memberBeanList)
        val hasExtraData = sortMemberList.isNotEmpty()
        adapter.setNewInstance(sortMemberList?.toMutableList())
        updateEmptyView(hasExtraData)
    }

    /**
     * Exactly one of the list and the empty text is visible at any time.
     */
    private fun updateEmptyView(isNoEmpty: Boolean) {
        mViewBinding.rvMember.setVisibleIf(isNoEmpty)
        mViewBinding.tvEmpty.setVisibleIf(!isNoEmpty)
    }

    /**
     * 绑定组织与球队
     */
    private fun bindOrganizeAndTeam() {
        // The organization name may be null and is set as-is. With no current team, the team name
        // and avatar keep their layout defaults. An empty avatar URL shows the default avatar
        // instead of loading.
        val organizeBean = UserManager.getCurrentOrganize()
        mViewBinding.tvOrganizeName.text = organizeBean?.orgName
        UserManager.getCurrentTeam()?.let {
            mViewBinding.tvTeamName.text = it.teamName
            if (!TextUtils.isEmpty(it.teamAvatarUrl)) {
                mViewBinding.ivTeamAvatar.loadAvatar(
                    it.teamAvatarUrl!!,
                    R.drawable.vector_default_avatar,
                    R.drawable.vector_default_avatar
                )
            } else {
                mViewBinding.ivTeamAvatar.setImageResource(R.drawable.vector_default_avatar)
            }
        }
    }

    /**
     * 显示引导页图片
     */
    private fun showGuideImage() {
        // Shown only until the persisted flag becomes true, and only when the window's decor view
        // is a FrameLayout, because the overlay is added directly onto it.
        val hasShowGuideImage = SpUtils.get("show_confirm_information_guide_key", false)
        if (hasShowGuideImage == false) {
            if (window.decorView is FrameLayout) {
                //透明状态栏
                ImmersionBar.with(this)
                    .statusBarColor(R.color.common_alpha_70_color_000000)
                    .init()

                //用户的全局FrameLayout
                val decoView = window.decorView as FrameLayout
                //启动时的引导图
                val guideImageLayout = GuideImageLayoutBinding.inflate(
                    layoutInflater, decoView,
                    true
                )

                val guideImageList = arrayListOf(
                    R.drawable.confirm_information_guide_image_first,
                    R.drawable.confirm_information_guide_image_second,
                    R.drawable.confirm_information_guide_image_third
                )

                // Trace of index: the first invoke shows image 0 and leaves index at 1. Taps show
                // images 1 and 2, which moves index to 3. The next tap finds 3 > 2 and dismisses,
                // so three images take three taps to get through.
                var index = 0

                val nextImageCallBack: () -> Unit = {
                    //显示下一张引导图
                    guideImageLayout.ivImage.setImageResource(guideImageList[index++])
                }

                guideImageLayout.ivImage.setDebouncedClickListener {
                    // On dismiss, the status bar goes back to white, the overlay is removed and
                    // the flag is saved, so the guide does not return.
                    if (index > guideImageList.size - 1) {
                        //修改状态栏
                        ImmersionBar.with(this)
                            .statusBarColor(R.color.common_color_ffffff)
                            .init()

                        //移除引导图
                        decoView.removeView(guideImageLayout.root)
                        //设置已经显示
                        SpUtils.put("show_confirm_information_guide_key", true)
                    } else {
                        nextImageCallBack.invoke()
                    }
                }
                //默认调用下一个
                nextImageCallBack.invoke()
            }
        }
    }

    /**
     * 显示确认报名弹窗
     */
    private fun showSureReportDialog() {
        // On confirm, sends the league id, the value the dialog passes to onConfirm, and the
        // teamUserIds of the listed members. Members without a teamUserId are left out of the
        // request.
        val leagueReportSureDialog = LeagueReportSureDialog.newInstance()
        leagueReportSureDialog.onConfirm = {
            league?.let { leagueBean ->
                val memberList = arrayListOf<Long>()
                adapter.data.forEach { memberBean ->
                    memberBean.teamUserId?.let {
                        memberList.add(it)
                    }
                }
                val leagueReportRequest = LeagueReportRequest(leagueBean.leagueGameId, it, memberList)
                viewModel.sendIntentEvent(
                    this,
                    LeagueConfirmInformationViewModel.LeagueConfirmInformationIntent.SignUpIntent(leagueReportRequest)
                )
            }
        }
        leagueReportSureDialog.show(supportFragmentManager)
    }


    /**
     * 调整报名状态
     */
    private fun refreshBottomState() {
        val signUpStatus = league?.teamSignUpState

        // Sign-up is possible only when the user holds report permission and the league's
        // teamSignUpState is exactly 0; a null state counts as not possible.
        val canSignUpEnabled = UserPowersManager.canReportLeague() && (signUpStatus != null && signUpStatus == 0)

        // When sign-up is possible, the attachment button offers upload and view. Otherwise it
        // offers view only, and only when the league has a non-empty attachFileUrl.
        mViewBinding.flBottom.setVisibleIf(canSignUpEnabled)
        if (canSignUpEnabled) {
            mViewBinding.tvUploadLookAttach.setText(R.string.league_confirm_information_upload_look)
            mViewBinding.tvUploadLookAttach.setVisible()
        } else {
            mViewBinding.tvUploadLookAttach.setText(R.string.league_confirm_information_look)
            mViewBinding.tvUploadLookAttach.setVisibleIf(
                league?.attachFileUrl != null && league?.attachFileUrl!!.isNotEmpty()
            )
        }

        // A resubmitStatus of 1 switches the submit label to the resubmit text. Any other value,
        // including null, keeps the normal label.
        val resubmitStatus = league?.resubmitStatus == 1

        mViewBinding.btnSure.setText(
            if (resubmitStatus) {
                R.string.league_confirm_information_repeat_submit_report
            } else {
                R.string.league_confirm_information_submit_report
            }
        )

        //是否允许邀请新人
        if (UserPowersManager.canReportLeague()) {
            if (!(signUpStatus != null && signUpStatus == 0)) {
                //禁用并透明化
                mViewBinding.tvAddNewMember.isClickable = false
                mViewBinding.tvAddNewMember.alpha = 0.3f
                mViewBinding.tvInviterNewMember.isEnabled = false
                mViewBinding.tvInviterNewMember.alpha = 0.3f
            }
        } else {
            mViewBinding.tvAddNewMember.setGone()
            mViewBinding.tvInviterNewMember.setGone()
        }


        //设置背景
        val signUpStatusPair =
            FormatUtils.getTeamSignUpState(signUpStatus)
        val text = signUpStatusPair?.first
        val colorId = signUpStatusPair?.second

        // The label uses the status colour for its text. Its rounded background is the same colour
        // passed through ColorUtils.withAlpha, so both stay in sync when the status changes.
        val builder = DrawableCreator.Builder()
        if (text != null && colorId != null) {
            val color = getColorRes(colorId)
            mViewBinding.tvReportState.setText(text)
            mViewBinding.tvReportState.setTextColor(color)
            builder.setCornersRadius(getDimension(R.dimen.dp4))
                .setSolidColor(
                    ColorUtils.withAlpha(color, 14)
                )
            mViewBinding.tvReportState.background = builder.build()
        }

        val refuseReason = league?.refuseReason
        // Shown only for a non-empty refusal reason: a 16dp icon, the heading as a click span, a
        // line break and then the reason.
        if (!refuseReason.isNullOrEmpty()) {
            mViewBinding.tvExamineReason.setVisible()
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(getDimension(R.dimen.dp8))
                .setSolidColor(getColor(R.color.color_fff4e5))
                .build()
            mViewBinding.tvExamineReason.background = drawable
            // LinkMovementMethod lets the click span receive taps, and the transparent highlight
            // keeps a press from tinting the text.
            mViewBinding.tvExamineReason.movementMethod = LinkMovementMethod.getInstance()
            mViewBinding.tvExamineReason.highlightColor = getColorRes(android.R.color.transparent)
            val bitmap =
                BitmapFactory.decodeResource(mViewBinding.tvExamineReason.resources, R.drawable.ic_black_report)
            val dp16 = getDimensionOffset(R.dimen.dp16)
            SpanUtils.with(mViewBinding.tvExamineReason)
                .appendImage(
                    BitmapUtil.scaleBitmap(
                        bitmap,
                        dp16,
                        dp16
                    )
                , 2)
                .setMarginStart(getDimensionOffset(R.dimen.dp4))
                .append(getString(R.string.league_confirm_no_examine_reason))
                .setClickSpan(getColorRes(R.color.common_color_3f465f), false) {
                }.append("\n").setMarginStart(getDimensionOffset(R.dimen.dp10)).append(refuseReason).create()
        }
    }

    /**
     * Only a successful result for request 1001 is used. The returned list replaces the current
     * one entirely, so the chooser's result is authoritative.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            updateMemberList(data?.getParcelableArrayListExtra("choose_member_bean_list"))
        }
    }

    @Suppress("SameReturnValue")
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * EventBus事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadTeamAttachFilesSuccess(event: LeagueAttachFilesEvent) {
        // Applies only when the event's league id equals the id extra. It updates the held
        // league's attachFileUrl in place without redrawing.
        val currentLeagueId = event.leagueBean?.leagueGameId
        if (currentLeagueId == leagueGameIdExtra) {
            league?.apply {
                attachFileUrl = event.leagueBean?.attachFileUrl
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueAddMemberEvent(event: LeagueAddMemberEvent) {
        // Copies the current members, appends the new one and rebuilds through updateMemberList,
        // so the added member lands in its sorted position.
        val scopedResult = arrayListOf<MemberBean>()
        adapter.data.forEach {
            scopedResult.add(it.copy())
        }
        val member = event.memberBean
        scopedResult.add(member)
        updateMemberList(scopedResult)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueRemoveMemberEvent(event: LeagueRemoveMemberEvent) {
        // Removes only the first member whose teamUserId matches; an unknown id is ignored.
        // Removal keeps the order, so no re-sort is needed, and only the empty view is refreshed.
        val index = adapter.data.indexOfFirst {
            it.teamUserId == event.teamUserId
        }
        if (index < 0) return
        adapter.removeAt(index)
        adapter.notifyDataSetChanged()
        val hasExtraData = !adapter.data.isEmpty()
        updateEmptyView(hasExtraData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueUpdateMemberEvent(event: LeagueUpdateMemberEvent) {
        // Each member with the event's teamUserId is replaced by the event's copy and the rest are
        // copied. The list is then re-sorted, since the update can change a member's sort
        // position.
        val scopedResult = arrayListOf<MemberBean>()
        adapter.data.forEach {
            if (it.teamUserId == event.memberBean.teamUserId) {
                scopedResult.add(event.memberBean)
            } else {
                scopedResult.add(it.copy())
            }
        }
        updateMemberList(scopedResult)
    }

    companion object
}
