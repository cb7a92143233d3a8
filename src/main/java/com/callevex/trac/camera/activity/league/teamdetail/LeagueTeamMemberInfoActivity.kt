/*
 * Shows one team's header and its members, split into coach, member and other groups. It reads a
 * TeamBean and an optional Long id from the launching Intent and asks the view model for the
 * member list once initData runs. On a success state it builds the grouped data and a fresh
 * LeagueMemberInfoAdapter.
 */
package com.callevex.trac.camera.activity.league.teamdetail

import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ActivityLeagueTeamMemberInfoBinding

@Route(path = "/league/league_team_member_info_activity")
class LeagueTeamMemberInfoActivity :
    BaseViewModelActivity<ActivityLeagueTeamMemberInfoBinding, LeagueTeamMemberInfoViewModel, LeagueTeamMemberInfoViewModel.MemberInfoState>() {
    private val teamBean by lazy {
        intent.extras?.get("single_object_key") as? TeamBean
    }
    /**
     * Besides going into the request, the mere presence of this id switches the list to real names
     * instead of user names.
     */
    private val teamIdExtra by lazy {
        intent.extras?.get("long_key") as? Long
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        mViewBinding.ivBack.setScaleClickArea()
        mViewBinding.ivBack.setDebouncedClickListener {
            finish()
        }
    }

    override fun initData() {
        teamBean?.let {
            mViewBinding.tvOrganizeName.text = teamBean?.orgName
            mViewBinding.tvTeamName.text = it.teamName
        }
        // Hidden when teamBean is missing or isTemp is anything other than 1.
        mViewBinding.tvTempState.setVisibleIf(teamBean?.isTemp == 1)
        requestMemberList()
    }

    override fun onViewModelState(state: LeagueTeamMemberInfoViewModel.MemberInfoState) {
        if (state is LeagueTeamMemberInfoViewModel.MemberInfoState.GetMemberInfoSuccess) {
            // Groups are added in the fixed order coach, member, other because the adapter infers
            // each group's kind from its position. A null datas list still yields three empty
            // groups, each showing its empty message.
            val memberDatas = arrayListOf<Pair<String, ArrayList<MemberBean>>>()
            val coachDatas = arrayListOf<MemberBean>()
            val regularMemberDatas = arrayListOf<MemberBean>()
            val otherDatas = arrayListOf<MemberBean>()
            memberDatas.add(Pair(getString(R.string.common_coach), coachDatas))
            memberDatas.add(Pair(getString(R.string.common_member), regularMemberDatas))
            memberDatas.add(Pair(getString(R.string.common_other), otherDatas))
            state.datas?.forEach {
                // Identity ids other than 1, 2 and 3 match no branch, so those members are left
                // out of every group.
                when (it.identityId) {
                    1 -> coachDatas.add(it)
                    2 -> regularMemberDatas.add(it)
                    3 -> otherDatas.add(it)
                }
            }
            mViewBinding.rvData.adapter = LeagueMemberInfoAdapter(memberDatas, teamIdExtra != null)
        }
    }

    private fun requestMemberList() {
        // Without a TeamBean no request is sent, so no success state arrives and the list stays
        // empty.
        teamBean?.let {
            val teamId=it.teamId
            viewModel.sendIntentEvent(this,LeagueTeamMemberInfoViewModel.MemberInfoIntent.GetMemberInfo(teamId,teamIdExtra))
        }
    }

    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar().statusBarColor(R.color.common_color_2E3244)
    }

}
