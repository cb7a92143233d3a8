/*
 * Shows the entry review list for one league, split into a team tab and a personnel tab. Records
 * come from the view model through a request intent, are split by application type into two
 * adapters, and drive the tab labels, the pass and apply counters, the empty view and the bottom
 * bar. Agreeing to or rejecting a personnel record, or a ReloadEvent, reloads the whole list. The
 * generate button asks for a sign-up form and shows the result in a share dialog.
 */
package com.callevex.trac.camera.activity.league.review

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.ReloadEvent
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.LinearItemDecoration
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueCheckBean
import com.callevex.trac.camera.databinding.ActivityLeagueReviewBinding
import com.callevex.trac.camera.dialog.LeagueReportFormShareDialog
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.LeagueGenerateSignUpFormRequest
import com.callevex.trac.camera.http.request.TeamCheckRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/league/league_review_activity")
class LeagueReviewActivity : BaseViewModelActivity<ActivityLeagueReviewBinding, LeagueReviewViewModel, LeagueReviewViewModel.LeagueReviewState>() {
    /**
     * Null when the extra is missing or not a LeagueBean; every request then carries a null
     * leagueGameId.
     */
    private val leagueBean: LeagueBean? by lazy {
        intent.extras?.get("league_bean") as? LeagueBean
    }
    /**
     * The tab group is shown unless the caller passes false.
     */
    private val isTeamTabVisible: Boolean by lazy {
        (intent.extras?.get("bool_key") as? Boolean) ?: true
    }

    private val teamAdapter = LeagueReviewTeamAdapter()
    private val personnelAdapter = LeagueReviewPersonnelAdapter()
    /**
     * Written only by updateCounts and read by updateBottomBar, so the counts must be refreshed
     * before the bottom bar.
     */
    private var passCount = 0 // 用于存储当前通过的数量

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        mViewBinding.rgpTab.isVisible = isTeamTabVisible
        // Labels read zero until the first list arrives.
        mViewBinding.rbtnTeam.text = getString(R.string.league_review_team_count_format).format(0)
        mViewBinding.rbtnPersonnel.text = getString(R.string.league_review_personnel_count_format).format(0)
        updateCounts()
        // The check state has already changed when this runs, so updateCounts and
        // updateListVisibility read the newly selected tab.
        mViewBinding.rgpTab.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbtn_team) {
                mViewBinding.rvList.adapter = teamAdapter
                updateCounts()
                updateListVisibility()
            } else {
                mViewBinding.rvList.adapter = personnelAdapter
                updateCounts()
                updateListVisibility()
            }
        }
        mViewBinding.rvList.adapter = teamAdapter
        mViewBinding.rvList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvList.addItemDecoration(
            LinearItemDecoration(
                mViewBinding.root.context.getColor(R.color.color_e5e6ed),
                mViewBinding.root.context.getDimensionOffset(R.dimen.dp1)
            )
        )
        mViewBinding.tvGenerateWord.setDebouncedClickListener {
            val request = LeagueGenerateSignUpFormRequest(leagueBean?.leagueGameId)
            viewModel.sendIntentEvent(this@LeagueReviewActivity, LeagueReviewViewModel.LeagueReviewIntent.GenerateSignUpForm(request))
        }
        teamAdapter.setOnItemClickListener { adapter, view, position ->
            val item = teamAdapter.getItem(position)
            // Only records in state 1 open the info screen; taps on other rows do nothing.
            if (item.state == 1) {
                navigateTo("/league/league_review_info_activity", "info_key", item)
            }
        }
        // Agree and reject each send one request, and the list is reloaded when the view model
        // answers with HandlerTeamApply.
        personnelAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = personnelAdapter.getItem(position)
            // 2: 同意，3: 拒绝
            when (view.id) {
                R.id.tv_agree -> {
                    sendApplyRequest(item.applyRecordId, 2)
                }

                R.id.tv_reject -> {
                    sendApplyRequest(item.applyRecordId, 3)
                }
            }
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.league_review_title)
        loadCheckList()
    }

    override fun useEventBus(): Boolean = true

    override fun onViewModelState(state: LeagueReviewViewModel.LeagueReviewState) {
        when (state) {
            is LeagueReviewViewModel.LeagueReviewState.RequestTeamSuccess -> {
                // A null list fills both adapters with empty lists, and records whose type is
                // neither 1 nor 2 are dropped.
                val teamList = mutableListOf<LeagueCheckBean>()
                val personnelList = mutableListOf<LeagueCheckBean>()
                // 按申请类型拆分：1为球队，2为人员
                state.list?.forEach {
                    when (it.applyRecordType) {
                        1 -> teamList.add(it)
                        2 -> personnelList.add(it)
                    }
                }
                teamAdapter.setList(teamList)
                personnelAdapter.setList(personnelList)
                // Tab labels count records in state 1, while updateCounts counts state 2 as
                // passed. Example: team records in states 1, 2 and 1 give a label of 2, a pass
                // count of 1 and an apply count of 3.
                val team = teamList.count { it.state == 1 }
                val person = personnelList.count { it.state == 1 }
                mViewBinding.rbtnTeam.text = getString(R.string.league_review_team_count_format).format(team)
                mViewBinding.rbtnPersonnel.text = getString(R.string.league_review_personnel_count_format).format(person)
                updateCounts()
                updateListVisibility()
            }
            is LeagueReviewViewModel.LeagueReviewState.HandlerTeamApply -> {
                // The full list is fetched again rather than changing the handled row in place.
                loadCheckList()
            }
            is LeagueReviewViewModel.LeagueReviewState.GenerateSignUpForm -> {
                LeagueReportFormShareDialog.newInstance(state.result, leagueBean).show(supportFragmentManager)
            }
            else -> {}
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so it happens however the screen is closed through finish().
        LeaguePermissions.clearCurrentLeague()
    }

    /**
     * 加载参赛审核列表
     */
    private fun loadCheckList() {
        // A page size of Int.MAX_VALUE asks for every record in one page, so no paging is needed.
        val request = TeamCheckRequest(leagueGameId = leagueBean?.leagueGameId, pageSize = Int.MAX_VALUE)
        viewModel.sendIntentEvent(this, LeagueReviewViewModel.LeagueReviewIntent.RequestTeamData(request))
    }

    /**
     * reportFormUrl is null unless a caller passes it, and the callers here never do.
     */
    private fun sendApplyRequest(applyRecordId: Long?, state: Int, reportFormUrl: String? = null) {
        val request = HandlerTeamApplyRequest(
            applyRecordId,
            state,
            reportFormUrl
        )
        viewModel.sendIntentEvent(this@LeagueReviewActivity, LeagueReviewViewModel.LeagueReviewIntent.HandleTeamApply(request))
    }

    /**
     * Works on whichever adapter matches the checked tab, so both counters switch text and numbers
     * with the tab.
     */
    private fun updateCounts() {
        val applyCount: Int
        val isTeam = mViewBinding.rbtnTeam.isChecked
        val adapter = if (isTeam) teamAdapter else personnelAdapter
        // 状态为2的记录计为已通过
        passCount = adapter.data.count { it.state == 2 }
        applyCount = adapter.data.size
        mViewBinding.tvPassCount.text = getString(if (isTeam) R.string.league_review_team_pass_format else R.string.league_review_personnel_pass_format).format(passCount)
        mViewBinding.tvApplyCount.text = getString(if (isTeam) R.string.league_review_team_apply_format else R.string.league_review_personnel_apply_format).format(applyCount)
    }

    private fun updateBottomBar() {
        // The bottom bar appears only on the team tab and only when at least one record there has
        // state 2.
        mViewBinding.flBottom.setVisibleIf(passCount >= 1 && mViewBinding.rbtnTeam.isChecked)
    }

    /**
     * If neither tab is checked, the list views stay as they are and only the bottom bar is
     * updated.
     */
    private fun updateListVisibility() {
        // 判断当前tab
        if (mViewBinding.rbtnTeam.isChecked) {
            val isEmpty = teamAdapter.data.isEmpty()
            mViewBinding.tvNoData.setText(R.string.league_review_team_no_data)
            mViewBinding.tvNoData.isVisible = isEmpty
            mViewBinding.llTop.isVisible = !isEmpty
            mViewBinding.rvList.isVisible = !isEmpty
            mViewBinding.viewCover.isVisible = !isEmpty
        } else if (mViewBinding.rbtnPersonnel.isChecked) {
            val isEmpty = personnelAdapter.data.isEmpty()
            mViewBinding.tvNoData.setText(R.string.league_review_personnel_no_data)
            mViewBinding.tvNoData.isVisible = isEmpty
            mViewBinding.llTop.isVisible = !isEmpty
            mViewBinding.rvList.isVisible = !isEmpty
            mViewBinding.viewCover.isVisible = !isEmpty
        }
        updateBottomBar()
    }

    /**
     * EventBus delivers this on the main thread, and each event triggers a new full load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckMainAppVersionEvent(event: ReloadEvent) {
        loadCheckList()
    }
}
