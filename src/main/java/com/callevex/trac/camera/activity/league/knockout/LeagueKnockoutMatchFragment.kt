/*
 * Shows a league's knockout-stage matches in a pull-to-refresh list and lets the user set match
 * times, open match details, delete matches or open the bracket chart. A refresh sends two intents
 * to the fragment's view model: one for league review info and one for the knockout game page. The
 * results come back through onViewModelStateChanged, which fills the adapter and switches between
 * the list and the create buttons. It also publishes counts to the activity-scoped
 * LeagueMatchListViewModel that sibling screens share. EventBus events from other screens trigger
 * auto-refreshes or patch the elimination fields of the cached league in place.
 */
package com.callevex.trac.camera.activity.league.knockout

import android.view.View
import androidx.fragment.app.activityViewModels
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListAdapter
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListViewModel
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.FragmentLeagueKnockoutMatchListBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.SetLeagueMatchTimeDialog
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest
import com.callevex.trac.camera.util.GameTimeItemDecoration
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import app.event.LeagueGroupRankConfirmedEvent
import app.event.KnockoutMatchChartResetEvent
import app.event.EndGameEvent
import app.event.KnockoutMatchChartCreateEvent
import app.event.MatchListChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/league/knockout_list_fragment")
class LeagueKnockoutMatchFragment :
    BaseViewModelFragment<FragmentLeagueKnockoutMatchListBinding, LeagueKnockoutMatchViewModel, LeagueKnockoutMatchViewModel.State>() {

    /**
     * Built in initRecyclerView, which initData calls, so initData has to run before initView
     * assigns it to the RecyclerView, or the lateinit read throws.
     */
    private lateinit var mAdapter: LeagueMatchListAdapter
    /**
     * Read from the "league_bean" argument; its leagueGameId scopes both requests, and its
     * elimination fields are changed in place by state results and events.
     */
    private var leagueBean: LeagueBean? = null
    /**
     * Scoped to the host activity, so counts and create-button clicks written here reach other
     * fragments of the same activity.
     */
    private val matchListViewModel by activityViewModels<LeagueMatchListViewModel>()
    /**
     * Once the user closes the tip, it stays hidden on every later list result for this fragment
     * instance.
     */
    private var headerClosed = false

    /**
     * Ends both the refresh and load-more indicators with the same outcome, whichever one is
     * active.
     */
    private fun finishRefreshing(isSuccess: Boolean) {
        mViewBinding.smartRefreshLayout.finishRefresh(isSuccess)
        mViewBinding.smartRefreshLayout.finishLoadMore(isSuccess)
    }

    private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cl_content -> {
                val data = mAdapter.getItem(position)
                // A match without a time only opens the time dialog and returns, so it can never
                // open the detail screen; confirming the time triggers a refresh to show it.
                if (data.gameTime == null) {
                    val dialog = SetLeagueMatchTimeDialog.newInstance(data)
                    dialog.onConfirm = {
                        showTypedToastRes(R.string.league_knockout_set_time_success, CustomToastUtil.Type.SUCCEED)
                        mViewBinding.smartRefreshLayout.autoRefresh()
                    }
                    dialog.show(childFragmentManager)
                    return
                }

                // A null or zero team id counts as a team not yet decided; for example, homeTeamId
                // 5 and awayTeamId 0 means the tap does nothing.
                val homeOk = (data.homeTeamId ?: 0L) != 0L
                val awayOk = (data.awayTeamId ?: 0L) != 0L
                if (homeOk && awayOk) {
                    RouteNavigator.navigate(
                        "/match/detail_activity",
                        "id_key", data.gameId
                    )
                }
            }
        }
    }

    private fun onRefreshLoadMore(refreshLayout: RefreshLayout) {
        // League info is requested along with the list so the cached leagueBean is updated by a
        // refresh.
        requestReviewInfo()
        requestGamePage()
    }

    override fun onViewModelStateChanged(state: LeagueKnockoutMatchViewModel.State) {
        if (state is LeagueKnockoutMatchViewModel.State.GetMatchList) {
            // For example, a count of 3 with the tip not closed shows the header, and a count of 0
            // hides it.
            matchListViewModel.needSetTimeKnockoutMatchCount.value = state.needSetTimeCount
            mViewBinding.llHeader.setVisibility(if (state.needSetTimeCount > 0 && !headerClosed) View.VISIBLE else View.GONE)

            mAdapter.setList(state.list)
            // postValue delivers the size later on the main thread, while the time count above is
            // set synchronously.
            matchListViewModel.knockoutMatchListSize.postValue(state.list?.size ?: 0)

            val list = state.list
            if (!list.isNullOrEmpty()) {
                mViewBinding.rvList.setVisible()
                // If any match has a positionIndex, the bottom bar is shown and the cached league
                // is marked with elimination mode 1; otherwise the bar is hidden but the mode is
                // left as it was.
                val hasPosition = list.any { it.positionIndex != null }
                mViewBinding.flBottom.setVisibility(if (hasPosition) View.VISIBLE else View.GONE)
                if (hasPosition) {
                    leagueBean?.eliminationGameMode = 1
                }
                mViewBinding.tvCreateByFormation.setGone()
                mViewBinding.tvCreate.setGone()
            } else {
                mViewBinding.rvList.setGone()
                mViewBinding.flBottom.setGone()
                mViewBinding.tvFloatTitle.setGone()
                mViewBinding.tvCreateByFormation.setVisible()
                mViewBinding.tvCreate.setVisible()
            }
            // Only the MatchList states end the refresh indicator. LeagueInfo and Empty leave it
            // running.
            finishRefreshing(true)
        } else if (state is LeagueKnockoutMatchViewModel.State.GetMatchListFailed) {
            finishRefreshing(false)
        } else if (state is LeagueKnockoutMatchViewModel.State.GetLeagueInfo) {
            // Replaces the cached league, so later requests and the chart navigation use the
            // refreshed object.
            leagueBean = state.info
        } else if (state is LeagueKnockoutMatchViewModel.State.Empty) {
            // Empty arrives after a delete. The posted MatchListChangeEvent has scheduleType 2, so
            // this fragment's own subscriber also matches it and asks for another auto-refresh.
            showTypedToastRes(R.string.common_delete_success, CustomToastUtil.Type.SUCCEED)
            mViewBinding.smartRefreshLayout.autoRefresh()
            EventBus.getDefault().post(MatchListChangeEvent(true, 2))
        }
    }

    private fun sendGameTimeIntent(gameTimeBean: GameTimeBean) {
        viewModel.sendIntentEvent(this, LeagueKnockoutMatchViewModel.LeagueKnockoutMatchIntent.DeleteMatch(gameTimeBean))
    }

    private fun requestGamePage() {
        // Page 1 with Int.MAX_VALUE as the page size fetches every knockout match (schedule type
        // 2) in ascending order in one call, so there is no paging.
        val request = GetGamePageRequest(
            1,
            Int.MAX_VALUE,
            gameScheduleType = 2,
            leagueGameId = leagueBean?.leagueGameId,
            isAsc = true,
        )
        viewModel.sendIntentEvent(this, LeagueKnockoutMatchViewModel.LeagueKnockoutMatchIntent.GetMatchList(request))
    }

    private fun requestReviewInfo() {
        viewModel.sendIntentEvent(
            this, LeagueKnockoutMatchViewModel.LeagueKnockoutMatchIntent.GetLeagueInfo(
                LeagueReviewInfoRequest(leagueGameId = leagueBean?.leagueGameId)
            )
        )
    }

    override fun initView() {
        mViewBinding.ivCloseTip.setDebouncedClickListener {
            headerClosed = true
            mViewBinding.llHeader.setGone()
        }

        mViewBinding.rvList.adapter = mAdapter
        // The dialog captures the position at tap time, and the item is looked up only when the
        // delete is confirmed.
        mAdapter.onTrashClick = { position ->
            val dialog =
                NormalDisplayDialog.Builder()
                    .setTitle(getString(R.string.create_match_delete_dialog_title))
                    .setLeftContent(getString(R.string.common_cancel))
                    .setRightContent(getString(R.string.common_delete))
                    .setGravity(1)
                    .setCloseIcon(true)
                    .builder()
            dialog.setLeftCallback {
                dialog.dismiss()
            }

            dialog.setRightCallback {
                dialog.dismiss()
                sendGameTimeIntent(mAdapter.getItem(position))
            }
            dialog.show(childFragmentManager)
        }

        mAdapter.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClick(quickAdapter, view, position)
        }

        mViewBinding.smartRefreshLayout.setRefreshHeader(MatchRefreshHeader(context))
        mViewBinding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Only a refresh listener is set, so both requests are sent on pull-down or autoRefresh.
        mViewBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            onRefreshLoadMore(refreshLayout)
        }

        mViewBinding.tvCreateByFormation.setDebouncedClickListener {
            // The clicked view id is the value, so an observer of createKnockoutMatchClick can
            // tell which create button was tapped.
            matchListViewModel.createKnockoutMatchClick.value = R.id.tv_create_by_formation
        }
        mViewBinding.tvCreate.setDebouncedClickListener {
            matchListViewModel.createKnockoutMatchClick.value = R.id.tv_create
        }
        mViewBinding.tvSeeChart.setDebouncedClickListener {
            navigate(
                "/league/knockout_chart_activity",
                "league_bean", leagueBean!!,
                "int_key", leagueBean?.eliminationGameType ?: 0,
                "list_key", mAdapter.data,
            )
        }
    }

    override fun initData() {
        // Must be read before requestGamePage so the first request carries the league id.
        leagueBean = arguments?.getParcelable("league_bean")

        initRecyclerView()
        // The first load fetches only the match list; league info is fetched only on later
        // refreshes.
        requestGamePage()
    }

    private fun initRecyclerView() {
        mAdapter = LeagueMatchListAdapter(this)

        mViewBinding.rvList.addItemDecoration(
            GameTimeItemDecoration(mViewBinding.rvList, null, GameTimeItemDecoration.createTagListener(mAdapter))
        )
    }

    companion object {}

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmGroupRankEvent(event: LeagueGroupRankConfirmedEvent){
        mViewBinding.smartRefreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent){
        mViewBinding.smartRefreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnockoutMatchChartCreateEvent(event: KnockoutMatchChartCreateEvent){
        // Updates the cached league and hides the create buttons right away, without a refetch.
        leagueBean?.eliminationGameType = event.eliminationGameType
        leagueBean?.eliminationGameMode = 1
        mViewBinding.tvCreateByFormation.setGone()
        mViewBinding.tvCreate.setGone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnockoutMatchChartResetEvent(event: KnockoutMatchChartResetEvent){
        // Only the cached mode is cleared; the create buttons and bottom bar stay as they are
        // until the next list result.
        leagueBean?.eliminationGameMode = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent){
        // Only changes to the knockout schedule type (2) refresh this list; other schedule types
        // are ignored.
        if(event.scheduleType == 2){
            mViewBinding.smartRefreshLayout.autoRefresh()
        }
    }
}
