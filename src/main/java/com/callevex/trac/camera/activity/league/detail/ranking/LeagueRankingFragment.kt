/*
 * Shows a league's standings in three parts: a podium for ranks one to three, a recycler list from
 * rank four up to the last ranked team, and one tabbed table per group stage. initData attaches
 * the adapter and refresh header and then asks the view model for data, and pull-to-refresh asks
 * again. Each GetRankDataSuccess state sorts the teams, fills the podium and list, rebuilds the
 * group tabs, and then decides whether the page-wide empty text is shown. selectedGroupIndex is
 * kept across refreshes, so a reload reopens the same group tab while it still exists.
 */
package com.callevex.trac.camera.activity.league.detail.ranking

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.DslTabLayout
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.loadResImage
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.FragmentLeagueRankingBinding
import com.callevex.trac.camera.databinding.LeagueGroupStageContentLayoutBinding
import com.callevex.trac.camera.databinding.LeagueGroupStageHeadLayoutBinding
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlin.comparisons.compareValues
import kotlinx.coroutines.launch

/**
 * Registered under this ARouter path so it can be created by route; it reads a LeagueBean from its
 * arguments under the key "league_bean".
 */
@Route(path = "/league/league_ranking_fragment")
class LeagueRankingFragment : BaseViewModelFragment<FragmentLeagueRankingBinding, LeagueRankingViewModel, LeagueRankingViewModel.State>() {

    /**
     * Orders teams by leagueGameRanking ascending; compareValues puts a null ranking before any
     * number, so unranked teams move to the front and the last team with a ranking holds the
     * highest rank number.
     */
    class TeamRankComparator : Comparator<TeamBean> {

        override fun compare(o1: TeamBean, o2: TeamBean): Int {
            return compareValues(o1.leagueGameRanking, o2.leagueGameRanking)
        }
    }

    private val binding get() = mViewBinding

    private var rankTeamList: List<TeamBean>? = null

    private var groupBeanList: List<LeagueGroupBean>? = null

    /**
     * Read once from the arguments; it is null when the key is absent or holds another type, and
     * requests then go out with a null leagueGameId.
     */
    private val leagueBean: LeagueBean? by lazy {
        arguments?.get("league_bean") as? LeagueBean
    }

    /**
     * One adapter lives as long as the fragment; each successful load replaces its rows through
     * setList.
     */
    private val rankAdapter = LeagueRankingAdapter()

    /**
     * Index of the group tab last selected; it survives refreshes and is reset to 0 in
     * initGroupStageTabs when the new group list is too short for it.
     */
    private var selectedGroupIndex = 0

    override fun onViewModelStateChanged(state: LeagueRankingViewModel.State) {
        when (state) {
            is LeagueRankingViewModel.State.GetRankDataSuccess -> {
                // Both the success and the Idle states end the pull-to-refresh animation, the
                // first as a success and the second as a failure.
                finishRefresh(true)

                rankTeamList = state.leagueBeanList
                // The team list is sorted in place before use, so bindTopThree and the lookups
                // below all work on the sorted list.
                if (state.leagueBeanList.isNotEmpty()) {
                    // 对数据实现安全进行排序
                    state.leagueBeanList?.let { if (it.size > 1) it.sortWith(TeamRankComparator()) }

                    // Thanks to the sort, the last team with a non-null ranking carries the
                    // largest rank number, which bounds the list below; when no team has a
                    // ranking, the podium and list are hidden.
                    state.leagueBeanList?.let { beanList ->
                        // 最后一个有排名的球队
                        val lastTeamBean = beanList.lastOrNull { it.leagueGameRanking != null }

                        // 列表展示
                        val rankRvList = ArrayList<TeamBean>()

                        if (lastTeamBean != null) {
                            // 展示前三
                            setRankViewsVisible(true)
                            bindTopThree(state.leagueBeanList)

                            // The !! holds because lastTeamBean was picked for having a non-null
                            // ranking.
                            val lastRanking = lastTeamBean.leagueGameRanking!!
                            // Ranks 1 to 3 sit on the podium, so the list covers rank 4 through
                            // lastRanking, one row per rank in order. For lastRanking 6 the loop
                            // runs ranking 3, 4, 5 and looks up ranks 4, 5, 6; if no team has rank
                            // 5, a placeholder TeamBean with id 0 and rank 5 takes that row. With
                            // lastRanking 3 or less the loop does nothing.
                            for (ranking in 3 until lastRanking) {// 从index为3开始
                                // 补充list，以防某个排名未查询到
                                val findBean =
                                    beanList.firstOrNull { it.leagueGameRanking == ranking + 1 }
                                if (findBean != null) {
                                    rankRvList.add(findBean)
                                } else {
                                    // 替换一条占位的TeamBean
                                    rankRvList.add(TeamBean(0L, "", leagueGameRanking = ranking + 1))
                                }
                            }

                            // An empty list means no team is ranked beyond third, so the list view
                            // is hidden instead of shown empty.
                            if (rankRvList.size > 0) {
                                rankAdapter.setList(rankRvList)
                                binding.rvRank.setVisible()
                            } else {
                                binding.rvRank.setGone()
                            }
                        } else {
                            setRankViewsVisible(false)
                            binding.rvRank.setGone()
                        }
                    }
                } else {
                    setRankViewsVisible(false)
                    binding.rvRank.setGone()
                }

                // 分组情况布局
                groupBeanList = state.leagueGroupList
                // Group tabs appear only for a non-null, non-empty group list; this must happen
                // before updateEmptyView, which reads groupRankView's visibility.
                if (!groupBeanList.isNullOrEmpty()) {
                    // 显示tab区域
                    binding.groupRankView.setVisible()
                    initGroupStageTabs(groupBeanList)
                } else {
                    binding.groupRankView.setGone()
                }

                // 是否显示空布局
                updateEmptyView()
            }

            is LeagueRankingViewModel.State.Idle -> {
                // Idle ends the refresh as failed and leaves the views as they were.
                finishRefresh(false)
            }

            else -> {}
        }
    }

    private fun finishRefresh(isSuccess: Boolean) {
        binding.refreshLayout.finishRefresh(isSuccess)
    }

    /**
     * 绑定前三名
     */
    private fun bindTopThree(rankTeamBeanList: ArrayList<TeamBean>?) {
        // 第一名
        val firstTeamBean = rankTeamBeanList?.firstOrNull { it.leagueGameRanking == 1 }
        // Each podium slot is matched by leagueGameRanking rather than by list position, so a
        // missing rank leaves its slot with the pending placeholder from bindTeamView.
        binding.apply {
            bindTeamView(firstTeamBean, ivFirstTeamAvatar, tvFirstTeamName)
        }

        // 第二名
        val secondsTeamBean =
            rankTeamBeanList?.firstOrNull { it.leagueGameRanking == 2 }
        binding.apply {
            bindTeamView(secondsTeamBean, ivSecondTeamAvatar, tvSecondTeamName)
        }

        // 第三名
        val thirdTeamBean =
            rankTeamBeanList?.firstOrNull { it.leagueGameRanking == 3 }
        binding.apply {
            bindTeamView(thirdTeamBean, ivThirdTeamAvatar, tvThirdTeamName)
        }
    }

    /**
     * 绑定球队信息
     */
    private fun bindTeamView(teamBean: TeamBean?, ivAvatar: ImageView, tvTeamName: TextView) {
        // Three outcomes: a team with an avatar URL loads that image, a team without one gets the
        // default avatar, and no team at all gets the rank placeholder image and the pending text.
        teamBean?.let {
            if (!teamBean.teamAvatarUrl.isNullOrEmpty()) {
                ivAvatar.loadAvatar(teamBean.teamAvatarUrl)
            } else {
                ivAvatar.loadResImage(R.drawable.vector_default_avatar)
            }
            tvTeamName.text = teamBean.teamName
        } ?: let {
            ivAvatar.loadResImage(R.drawable.vector_rank_default_avatar)
            tvTeamName.setText(R.string.league_rank_be_pending)
        }
    }

    /**
     * Called from initData before the first request, so the adapter is already attached when data
     * first arrives.
     */
    private fun initRankList() {
        binding.rvRank.adapter = rankAdapter

        // 刷新headerView
        binding.refreshLayout.setRefreshHeader(
            ClassicsHeader(context)
        )
    }

    private fun requestRankData() {
        // The same leagueGameId goes both into the request body and into the intent itself.
        val request = CreateLeagueRequest(leagueGameId = leagueBean?.leagueGameId)

        viewModel.sendIntentEvent(
            this, LeagueRankingViewModel.LeagueRankingIntent.GetRankData(
                request = request,
                leagueGameId = leagueBean?.leagueGameId
            )
        )
    }

    /**
     * 初始化分组情况
     */
    private fun initGroupStageTabs(groupBeanList: List<LeagueGroupBean>?) {
        // Tabs are rebuilt on every successful load: the old ones are removed, then one bold
        // single-line TextView, 96dp wide, is added per group in list order, so tab index i maps
        // to list[i].
        binding.tabGroupStage.apply {
            // 先移除所有的
            removeAllViews()
            groupBeanList?.let { list ->
                list.forEach { groupBean ->
                    // 新增tab
                    val tabView = TextView(context).also {
                        it.gravity = Gravity.CENTER
                        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.context.getDimension(R.dimen.sp14))
                        it.setTypeface(null, Typeface.BOLD)
                        it.setSingleLine()
                        it.text = groupBean.leagueGameGroupName
                    }
                    this.addView(
                        tabView,
                        DslTabLayout.LayoutParams(context.getDimensionOffset(R.dimen.dp96), ViewGroup.LayoutParams.WRAP_CONTENT)
                    )

                    // On a tab change the matching group's table is shown and its index is stored
                    // for the next refresh.
                    observeIndexChange { _, index, _, _ ->
                        showStageGroupRank(list[index])
                        selectedGroupIndex = index
                    }
                }
            }
        }
        groupBeanList?.let {
            // Keeps the stored index inside the new list; for example index 2 with a refreshed
            // list of two groups falls back to 0, and setTabDefaultIndex then selects that tab.
            if (selectedGroupIndex > it.size - 1) {
                selectedGroupIndex = 0
            }
            binding.tabGroupStage.setTabDefaultIndex(selectedGroupIndex)
        }

    }

    private fun showStageGroupRank(groupBean: LeagueGroupBean?) {
        // The table is shown only when the group has teams and rankingStatus equals 1; otherwise
        // the table is hidden and, if any tabs exist, the empty text is shown.
        binding.apply {
            // 当有球队信息且排名状态为1时显示详情表格，否则显示缺省页面
            if (groupBean?.leagueGameTeamList.isNotEmpty() && groupBean?.rankingStatus == 1) {
                lifecycleScope.launch {
                    // Filling is posted to llStageLeftContent's message queue, so it runs after
                    // the tab callback returns instead of inside it.
                    llStageLeftContent.post {
                        binding.fillStageGroupContent(this@LeagueRankingFragment, groupBean)
                    }
                }
            } else {
                llGroupStateRank.setGone()
                if (tabGroupStage.childCount > 0) {
                    tabGroupStage.post {
                        showGroupStageEmpty()
                    }
                }
            }
        }
    }

    /**
     * Builds the table as two columns that line up by row order: the right column gets the header
     * layout and then one content row per team, and the left column gets one rank cell per row,
     * index 0 for the header and index i for team i-1.
     */
    private fun FragmentLeagueRankingBinding.fillStageGroupContent(
        fragment: Fragment,
        groupBean: LeagueGroupBean
    ) {
        // 显示分组排名布局
        llGroupStateRank.setVisible()
        tvGroupStageEmpty.setGone()

        // 右边区域
        llStageRightContent.removeAllViews()
        // 绘制表头
        LeagueGroupStageHeadLayoutBinding.inflate(fragment.layoutInflater, llStageRightContent, true)
        // Header and data heights are read once so that each left-hand cell can be sized to its
        // right-hand row.
        val headerHeight = fragment.requireContext().getDimensionOffset(R.dimen.dp32)
        val dataHeight = fragment.requireContext().getDimensionOffset(R.dimen.dp42)

        // 左边区域
        val textList = arrayListOf(fragment.getString(R.string.league_detail_ranking_rank))
        // A null group ranking becomes an empty cell, so the left column still has exactly one
        // cell per team.
        groupBean.leagueGameTeamList?.let { teamList ->
            teamList.forEach { teamInfo ->
                textList.add(teamInfo.leagueGameGroupRanking?.toString() ?: "")
                // 绘制数据
                val contentItemBinding =
                    LeagueGroupStageContentLayoutBinding.inflate(
                        fragment.layoutInflater,
                        llStageRightContent,
                        true
                    )
                if (!teamInfo.teamAvatarUrl.isNullOrEmpty()) {
                    contentItemBinding.ivTeamAvatar.loadAvatar(teamInfo.teamAvatarUrl)
                } else {
                    contentItemBinding.ivTeamAvatar.loadResImage(R.drawable.vector_default_avatar)
                }
                contentItemBinding.tvTeamName.text = teamInfo.teamName
                // Missing numbers show as "-", and the win/lose cell formats winTimes and
                // loseTimes into the league_detail_ranking_vs string.
                contentItemBinding.tvScore.text = teamInfo.score?.toString() ?: "-"
                contentItemBinding.tvWinLose.text =
                    String.format(
                        requireContext().getString(R.string.league_detail_ranking_vs),
                        teamInfo.winTimes?.toString() ?: "-",
                        teamInfo.loseTimes?.toString() ?: "-"
                    )
                contentItemBinding.tvGoalsDif.text = teamInfo.goalsDifference?.toString() ?: "-"
                contentItemBinding.tvTotalScore.text = teamInfo.scoreTotal?.toString() ?: "-"
            }
        }

        llStageLeftContent.removeAllViews()
        val width = requireContext().getDimensionOffset(R.dimen.dp56)
        // Each text becomes a 56dp-wide cell whose height is the header or data height minus one
        // pixel, followed by a 1dp divider view; only the header cell at index 0 gets the grey
        // background.
        textList.forEachIndexed { idx, text ->
            TextView(fragment.context).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    width,
                    (if (idx == 0) {
                        headerHeight
                    } else {
                        dataHeight
                    }) - 1
                )
                if (idx == 0) {
                    it.setBackgroundColor(fragment.requireContext().getColorRes(R.color.color_e5e6ed))
                }
                it.gravity = Gravity.CENTER
                it.text = text
                it.setTextColor(fragment.requireContext().getColorRes(R.color.common_1c1f2a))
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.requireContext().getDimension(R.dimen.sp12))

                llStageLeftContent.addView(it)
            }
            llStageLeftContent.addView(
                View(fragment.context).also {
                    it.layoutParams =
                        LinearLayout.LayoutParams(width, it.context.getDimensionOffset(R.dimen.dp1))
                    it.setBackgroundColor(it.context.getColorRes(R.color.common_color_cacedc))
                })
        }
    }

    /**
     * 更新显示排名布局
     */
    private fun setRankViewsVisible(isShow: Boolean) {
        // The three podium frames are always toggled together, and flFirstRank's visibility is
        // what updateEmptyView uses to tell whether any ranking is shown.
        binding.apply {
            flFirstRank.setVisibleIf(isShow)
            flSecondRank.setVisibleIf(isShow)
            flThirdRank.setVisibleIf(isShow)
        }
    }

    /**
     * 显示空页面
     */
    private fun FragmentLeagueRankingBinding.showGroupStageEmpty() {
        tvGroupStageEmpty.setVisible()
    }


    /**
     * 更新空容器页面显示
     */
    private fun updateEmptyView() {
        // The page-wide empty text appears only when neither the group section nor the podium is
        // visible, so both must be set before this runs.
        if (!binding.groupRankView.isVisible() && !binding.flFirstRank.isVisible()) {
            binding.tvAllEmptyView.setVisible()
        } else {
            binding.tvAllEmptyView.setGone()
        }
    }

    /**
     * The adapter and refresh header are set up before the first data request is sent.
     */
    override fun initData() {
        initRankList()

        requestRankData()
    }

    override fun initView() {
        // Pull-to-refresh sends the same request again; the result comes back through
        // onViewModelStateChanged, which also ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener {
            requestRankData()
        }
    }
}
