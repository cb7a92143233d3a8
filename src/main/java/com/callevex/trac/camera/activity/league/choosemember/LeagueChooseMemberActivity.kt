/*
 * Shows the current team's members for a league so the user can pick some, then either hands the
 * picked members back to the caller or moves on to the confirm screen. initData binds the adapter,
 * asks the view model for the member list and sets the button label. When the member list state
 * arrives, earlier picks are marked as chosen, the list is sorted and the adapter is refilled.
 * Every selection change and every refill recounts the chosen members into the confirm button's
 * text.
 */
package com.callevex.trac.camera.activity.league.choosemember

import android.content.Intent
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateTo
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ActivityLeagueChooseMemberBinding
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/league/league_choose_member_activity")
class LeagueChooseMemberActivity :
    BaseViewModelActivity<ActivityLeagueChooseMemberBinding, LeagueChooseMemberViewModel, LeagueChooseMemberViewModel.State>() {

    private val leagueBean: LeagueBean? by lazy { intent.extras?.get("league_bean") as? LeagueBean }
    private var selectedCount: Int = 0
    private val isFromH5Link by lazy { intent.extras?.get("is_from_h5_link") as? Boolean }
    /**
     * These members were picked before this screen opened. They are used only to pre-mark matching
     * members, compared by teamUserId, when the list arrives.
     */
    private val chooseMemberBeanList by lazy {
        intent.extras?.get("choose_member_bean_list") as? ArrayList<MemberBean>
    }
    // When true, the chosen members are returned to the caller instead of opening the confirm screen
    private val isForResult by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }
    private val memberAdapter = LeagueChooseMemberAdapter()

    override fun isTitleBarEnabled() = true

    override fun initView() {
        mViewBinding.btnSure.setDebouncedClickListener {
            // The chosen members are collected into an ArrayList because
            // putParcelableArrayListExtra takes that type.
            val list = memberAdapter.data.filterTo(ArrayList()) { it.isChoose }
            if (isForResult == true) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("choose_member_bean_list", list)
                setResult(RESULT_OK, intent)
            } else {
                navigateTo(
                    "/league/league_confirm_information_activity",
                    "long_key", leagueBean?.leagueGameId,
                    "choose_member_bean_list", list,
                    "is_from_h5_link", (isFromH5Link == true)
                )
            }
            // The screen closes in both branches, so after navigating onward it does not stay on
            // the back stack.
            finish()
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.league_choose_member_activity_title)
        initMemberListRecycler()
        requestMemberList()
        updateConfirmButton()
    }

    private fun initMemberListRecycler() {
        mViewBinding.rvMember.adapter = memberAdapter
        memberAdapter.onSelectionChanged = {
            updateConfirmButton()
        }
    }

    private fun requestMemberList() {
        // Without a current team no request is sent, so the list stays empty and the button shows
        // a count of zero.
        val teamId = UserManager.getCurrentTeam()?.teamId ?: return
        val leagueId = leagueBean?.leagueGameId
        viewModel.sendIntentEvent(
            this,
            LeagueChooseMemberViewModel.Intent.GetMemberList(
                teamId,
                leagueId
            )
        )
    }

    override fun onViewModelState(state: LeagueChooseMemberViewModel.State) {
        when (state) {
            is LeagueChooseMemberViewModel.State.GetMemberList -> {
                state.memberList?.forEach {
                    // A member is chosen only if its teamUserId matches one in the passed-in list.
                    // With no such list, every member starts unchosen.
                    it.isChoose = chooseMemberBeanList?.find { bean -> it.teamUserId == bean.teamUserId } != null
                }
                memberAdapter.setList(MemberBean.sortMemberList(state.memberList)?.toMutableList())
                updateConfirmButton()
            }
        }
    }

    /**
     * For example, three members marked chosen give selectedCount 3, which is formatted into the
     * placeholder string for the button label.
     */
    private fun updateConfirmButton() {
        val list = memberAdapter.data.filter { it.isChoose }
        selectedCount = list.size
        mViewBinding.btnSure.text = String.format(
            getString(R.string.league_choose_member_placeholder),
            selectedCount
        )
    }
}
