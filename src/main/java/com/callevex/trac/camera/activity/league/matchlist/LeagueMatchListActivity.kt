/*
 * Shows a league's matches in three pager tabs (group, knockout and a third type) and routes the
 * shared create button to the right creation flow. initData reads the league from the intent and
 * requests its info. Each GetLeagueInfo state then stores the refreshed league, re-checks the
 * create button and builds the pager once. LiveData from the view model relabels the tab titles
 * and feeds knockout creation, and EventBus events either edit the league's elimination fields in
 * place or trigger a fresh info request.
 */
package com.callevex.trac.camera.activity.league.matchlist

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.event.KnockoutMatchChartCreateEvent
import app.event.KnockoutMatchChartResetEvent
import app.event.LeagueGroupPageEvent
import app.event.MatchListChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.fragments.FragmentTitlePagerAdapter
import app.tabs.ViewPagerTabLinker
import com.callevex.common.base.dialog.LoadingDialog
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ActivityLeagueMatchListBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import api2.CameraApiService
import net.renladex.RetrofitManager
import org.greenrobot.eventbus.ThreadMode

/**
 * 比赛列表
 */
@Route(path = "/league/league_match_list_activity")
class LeagueMatchListActivity :
    BaseViewModelActivity<ActivityLeagueMatchListBinding, LeagueMatchListViewModel, LeagueMatchListViewModel.UiState>() {

    /**
     * Set from the intent in initData and replaced by every GetLeagueInfo state; while null,
     * requests carry a null leagueGameId and the create button stays hidden on tab 1.
     */
    var league: LeagueBean? = null
    private val binding get() = mViewBinding

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        viewModel.needSetTimeGroupMatchCount.observe(this) { count ->
            //小组赛比赛场次设置时间
            updateGroupTitle(count)
        }
        viewModel.needSetTimeKnockoutMatchCount.observe(this) { count ->
            //淘汰赛比赛场次设置时间
            updateKnockoutTitle(count)
        }
        // The emitted value is a view id, passed through so navigateToCreateMatch can tell whether
        // the formation button was the one clicked.
        viewModel.createKnockoutMatchClick.observe(this) {
            //创建淘汰赛比赛
            checkCreateMatch(2, it)
        }
        viewModel.knockoutMatchListSize.observe(this) {
            //淘汰赛比赛列表大小，用于控制创建比赛按钮的隐藏
            updateCreateButtonVisibility()
        }

        binding.tvCreate.setDebouncedClickListener {
            // The tab index picks the flow: index 0 opens the group choice dialog rather than
            // creating directly, index 1 checks knockout creation as type 2, and any other index
            // checks it as type 3; no view id is passed, so the chart type picker is never shown
            // from here.
            when (binding.tabLayout.getCurrentItemIndex()) {
                //小组赛
                0 -> {
                    showCreateGroupAndMatchDialog()
                }
                //淘汰赛
                1 -> {
                    checkCreateMatch(2)
                }
                else -> {
                    checkCreateMatch(3)
                }
            }
        }
    }

    override fun initData() {
        // Must run before requestReviewInfo, which reads leagueGameId from this field.
        league = intent.getParcelableExtra("league_bean")
        getTitleView()?.setTitleRes(R.string.create_edit_match)
        //默认小组赛
        setCreateButtonText(0)

        requestReviewInfo()
    }

    override fun useEventBus(): Boolean = true

    /**
     * Shows loading, fetches the league's team list and hands the callback either the list or an
     * empty list, for both null data and a failed request, so callers treat failure as having no
     * teams; loading is dismissed only after the callback returns.
     */
    fun checkByTeamList(callback: (List<TeamBean>) -> Unit) {
        showLoading(false)
        requestData({
            RetrofitManager.createService(CameraApiService::class.java)
                .getLeagueGameTeamList(CreateLeagueRequest(league?.leagueGameId))
        }, success = {
            callback(it.data ?: emptyList())

            dismissLoading()
        }, fail = {
            callback(emptyList())

            dismissLoading()
        })
    }

    /**
     * 创建小组前的验证
     */
    fun checkCreateGroup() {
        checkByTeamList { teamList ->
            val leftSize = teamList.count { it.leagueGameGroupId == null }
            if (leftSize < 2) {
                //未分组的队伍不足两支
                NormalDisplayDialog.Builder()
                    .setCloseIcon(true)
                    .setTitle(getString(R.string.league_create_group_dialog_error_title))
                    .setRightContent(getString(R.string.common_ok))
                    .setGravity(1)
                    .builder()
                    .apply {
                        setRightCallback {
                            dismiss()
                        }
                    }.show(supportFragmentManager)
                return@checkByTeamList
            }

            //转入创建小组
            navigateTo("/league/create_group_activity", "league_bean", league)
        }
    }

    /**
     * 创建比赛前的检查
     */
    fun checkCreateMatch(matchType: Int, viewId: Int? = null) {
        // The permission check runs first for every match type, so without permission even group
        // match (type 1) creation stops at this dialog.
        if (!LeaguePermissions.canModifyMatch()) {
            //是否有权限创建赛事
            NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.main_match_please_manager_create_match))
                .setRightContent(getString(R.string.common_i_know))
                .setCloseIcon(true)
                .setGravity(1)
                .builder()
                .apply {
                    setRightCallback {
                        dismiss()
                    }
                }.show(supportFragmentManager)
            return
        }
        if (matchType == 1) {
            //创建小组赛比赛
            navigateTo("/league/create_match_activity", "league_bean", league, "int_key", matchType)
            return
        }
        // Knockout (type 2) and type 3 creation reach this check, since only type 1 returns above.
        // Status 1 and 2 block creation with a dialog, and any other status, including null before
        // the info loads, navigates straight on.
        when (viewModel.groupMatchStatus.value) {
            //小组赛未结束
            1 -> {
                // The format is filled with the knockout label for type 2 and the extra type label
                // for anything else.
                val title = String.format(
                    getString(R.string.create_match_dialog_rank_unfinished_title_format),
                    getString(if (matchType == 2) R.string.league_match_type_knockout else R.string.league_match_type_extra_short)
                )
                NormalDisplayDialog.Builder()
                    .setTitle(title)
                    .setLeftContent(getString(R.string.common_cancel))
                    .setRightContent(getString(R.string.create_match_dialog_to_end))
                    .setCloseIcon(true)
                    .setGravity(1)
                    .builder()
                    .apply {
                        setLeftCallback {
                            dismiss()
                        }
                        // Switches to the group tab and posts LeagueGroupPageEvent(1); the status
                        // 2 branch below posts the event with its default argument instead.
                        setRightCallback {
                            dismiss()
                            //转入小组界面
                            this@LeagueMatchListActivity.binding.viewpager.setCurrentItem(0)
                            //传递信号到小组列表
                            EventBus.getDefault().post(LeagueGroupPageEvent(1))
                        }
                    }.show(supportFragmentManager)
            }
            //小组赛列表不完整
            2 -> {
                val title = String.format(
                    getString(R.string.create_match_dialog_rank_uncompleted_title_format),
                    getString(if (matchType == 2) R.string.league_match_type_knockout else R.string.league_match_type_extra_short)
                )
                NormalDisplayDialog.Builder()
                    .setTitle(title)
                    .setLeftContent(getString(R.string.common_cancel))
                    .setRightContent(getString(R.string.common_go_sure))
                    .setCloseIcon(true)
                    .setGravity(1)
                    .builder()
                    .apply {
                        setLeftCallback {
                            dismiss()
                        }
                        setRightCallback {
                            dismiss()
                            //转入小组界面
                            this@LeagueMatchListActivity.binding.viewpager.setCurrentItem(0)
                            //传递信号到小组列表
                            EventBus.getDefault().post(LeagueGroupPageEvent())
                        }
                    }.show(supportFragmentManager)
            }
            else -> {
                navigateToCreateMatch(matchType, viewId)
            }
        }
    }

    /**
     * Only a knockout request that came from the formation view opens the chart type picker; every
     * other case, including a null viewId, goes straight to the create match route with the type
     * as int_key.
     */
    fun navigateToCreateMatch(matchType: Int, viewId: Int?) {
        //选择淘汰赛类型
        if (matchType == 2 && viewId == R.id.tv_create_by_formation) {
            chooseKnockoutTypeAndPush()
            return
        }
        //创建赛事
        navigateTo("/league/create_match_activity", "league_bean", league, "int_key", matchType)
    }

    fun chooseKnockoutTypeAndPush() {
        val title = getString(R.string.league_knockout_chart_type)
        // Each option pairs a label with a type from 0 to 3, and the picked type is passed as
        // int_key to the knockout chart screen.
        val types = arrayListOf(
            CopyWriteTypeBean(
                R.string.league_knockout_type_1,
                0
            ),
            CopyWriteTypeBean(
                R.string.league_knockout_type_2,
                1
            ),
            CopyWriteTypeBean(
                R.string.league_knockout_type_3,
                2
            ),
            CopyWriteTypeBean(
                R.string.league_knockout_type_4,
                3
            )
        )
        // Not cancelable, so back press or an outside touch cannot dismiss it without a choice.
        ChooseSingleTypeDialog.newInstance(title, types).also { it.isCancelable = false }
            .apply {
                onItemSelected = {
                    navigateTo(
                        "/league/knockout_chart_activity",
                        "league_bean", league,
                        "int_key", it.type
                    )
                }
            }.show(supportFragmentManager)
    }

    /**
     * The null adapter check makes this build the pager once, even though every GetLeagueInfo
     * state calls it; later info refreshes do not recreate the fragments with the new league.
     */
    fun initViewPager() = binding.run {
        if (viewpager.adapter == null) {
            //初始化小组赛列表、淘汰赛列表、名次赛列表
            viewpager.adapter = FragmentTitlePagerAdapter(
                supportFragmentManager,
                listOf<Fragment>(
                    RouteNavigator.getFragment(
                        "/league/group_list_fragment",
                        "league_bean", league
                    ),
                    RouteNavigator.getFragment(
                        "/league/knockout_list_fragment",
                        "league_bean", league,
                        "int_key", 2
                    ),
                    RouteNavigator.getFragment(
                        "/league/match_list_fragment",
                        "league_bean", league,
                        "int_key", 3
                    )
                )
            )

            tabLayout.setupViewPager(ViewPagerTabLinker(binding.viewpager, binding.tabLayout))
            // On each index change this highlights only the title of tab 0 or 1 (the third tab's
            // title is not touched), relabels and re-checks the create button, then moves the
            // pager to the same index.
            tabLayout.observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
                tvGroupTitle.isSelected = toIndex == 0
                // The bold bit is set with or and cleared with and plus inv, so the other paint
                // flags on the title are kept.
                tvGroupTitle.paint.flags = if (toIndex == 0) {
                    tvGroupTitle.paint.flags or Paint.FAKE_BOLD_TEXT_FLAG
                } else {
                    tvGroupTitle.paint.flags and (Paint.FAKE_BOLD_TEXT_FLAG.inv())
                }
                tvKnockoutTitle.isSelected = toIndex == 1
                tvKnockoutTitle.paint.flags = if (toIndex == 1) {
                    tvKnockoutTitle.paint.flags or Paint.FAKE_BOLD_TEXT_FLAG
                } else {
                    tvKnockoutTitle.paint.flags and (Paint.FAKE_BOLD_TEXT_FLAG.inv())
                }

                setCreateButtonText(toIndex)
                updateCreateButtonVisibility()

                binding.viewpager.setCurrentItem(toIndex, true)
            }
        }
    }

    /**
     * Only GetLeagueInfo is handled; the button is re-checked with the new league before the pager
     * is first built.
     */
    override fun onViewModelState(state: LeagueMatchListViewModel.UiState) {
        when (state) {
            //居赛事详情更新，回调
            is LeagueMatchListViewModel.UiState.GetLeagueInfo -> {
                league = state.info
                updateCreateButtonVisibility()
                initViewPager()
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnockoutMatchChartCreateEvent(event: KnockoutMatchChartCreateEvent) {
        // Mode 1 is not 2, so after a chart is created the create button stays hidden on tab 1.
        league?.eliminationGameType = event.eliminationGameType
        //用户点击+创建淘汰赛图表
        league?.eliminationGameMode = 1
        updateCreateButtonVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnockoutMatchChartResetEvent(event: KnockoutMatchChartResetEvent) {
        //用户点击重新配置淘汰赛图表
        league?.eliminationGameMode = 0
        updateCreateButtonVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        //比赛列表数据更新
        requestReviewInfo()
    }

    /**
     * 请求赛事详情
     * */
    fun requestReviewInfo() {
        // The result is not returned; it arrives later as a GetLeagueInfo state in
        // onViewModelState.
        viewModel.sendIntentEvent(
            this, LeagueMatchListViewModel.LeagueMatchListIntent.GetLeagueInfo(
                LeagueReviewInfoRequest(leagueGameId = league?.leagueGameId)
            )
        )
    }

    fun showCreateGroupAndMatchDialog() {
        NormalDisplayDialog.Builder()
            .setCloseIcon(true)
            .setTitle(getString(R.string.league_create_group_dialog_title))
            .setContent(getString(R.string.league_create_group_dialog_content))
            .setLeftContent(getString(R.string.league_create_group_match))
            .setRightContent(getString(R.string.league_create_group_recommend))
            .setGravity(1)
            .builder()
            .apply {
                // The left choice runs the full type 1 check (permission, then navigation); the
                // right choice first checks that enough ungrouped teams exist.
                setLeftCallback {
                    dismiss()
                    //创建
                    checkCreateMatch(1)
                }
                setRightCallback {
                    dismiss()
                    //推荐
                    checkCreateGroup()
                }
            }.show(supportFragmentManager)
    }

    /**
     * 更新小组标题，有N，才显示
     */
    fun updateGroupTitle(size: Int) {
        // For example, a size of 3 shows the marker view and a title formatted with 3; 0 or a
        // negative size hides the marker and restores the plain label.
        if (size > 0) {
            binding.viewGroupTitle.setVisible()
            binding.tvGroupTitle.text =
                String.format(getString(R.string.league_match_type_group_format), size)
        } else {
            binding.viewGroupTitle.setGone()
            binding.tvGroupTitle.setText(R.string.league_match_type_group)
        }
        // Re-lays out the knockout tab container after the group title text changes length.
        binding.clKnockoutTab.requestLayout()
    }

    /**
     * 更新淘汰赛标题，有N，才显示
     */
    fun updateKnockoutTitle(size: Int) {
        if (size > 0) {
            binding.viewKnockoutTitle.setVisible()
            binding.tvKnockoutTitle.text =
                String.format(getString(R.string.league_match_type_knockout_format), size)
        } else {
            // Same rule as the group title, without the extra layout request.
            binding.viewKnockoutTitle.setGone()
            binding.tvKnockoutTitle.setText(R.string.league_match_type_knockout)
        }
    }

    /**
     * Off tab 1 the button is always visible. On tab 1 it shows only when the league's
     * eliminationGameMode is 2, with a null league counting as hidden, and a knockout list size
     * known to be 0 hides it anyway. For example, mode 2 with size 0 is hidden, while mode 2 with
     * no size yet is shown.
     */
    fun updateCreateButtonVisibility() {

        //当淘汰赛未配置图表时，创建按钮需要隐藏
        val visible =
            binding.tabLayout.getCurrentItemIndex() != 1
                    || league?.run {
                eliminationGameMode == 2
            } == true
        binding.tvCreate.isVisible = visible
        //淘汰赛列表大小为0时，隐藏
        if (binding.tabLayout.getCurrentItemIndex() == 1) {
            viewModel.knockoutMatchListSize.value?.let {
                if (it == 0) {
                    binding.tvCreate.setGone()
                }
            }
        }
    }

    fun setCreateButtonText(toIndex: Int) {
        // Tab 0 uses the group label, tab 1 the knockout label and any other index the second
        // short extra type label.
        binding.tvCreate.text = String.format(
            getString(R.string.league_match_create_format),
            when (toIndex) {
                0 -> getString(R.string.league_match_type_group)
                1 -> getString(R.string.league_match_type_knockout)
                else -> getString(R.string.league_match_type_extra_short_second)
            }
        )
    }
}
