/*
 * Shows a paged list of one league's matches for a single schedule type and refreshes it on pull,
 * load-more and EventBus events. requestMatches moves the shared page counter and sends a ten-item
 * request through the view model. onViewModelStateChanged then clears or appends adapter rows,
 * switches between the list and the empty text, and stops the refresh indicators. initView reads
 * mAdapter, which only setupRecyclerView assigns from initData, so initData must run first or the
 * lateinit access throws.
 */
package com.callevex.trac.camera.activity.league.matchlist

import app.event.EndGameEvent
import app.event.MatchListChangeEvent

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.FragmentLeagueMatchListBinding
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.util.GameTimeItemDecoration
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/league/match_list_fragment")
class LeagueMatchListFragment :
    BaseViewModelFragment<FragmentLeagueMatchListBinding, LeagueMatchListViewModel, LeagueMatchListViewModel.UiState>() {

    lateinit var mAdapter: LeagueMatchListAdapter
    /**
     * Null when the argument is missing or not a LeagueBean; requests then carry a null
     * leagueGameId.
     */
    val leagueBean: LeagueBean? by lazy {
        arguments?.get("league_bean") as? LeagueBean
    }
    val matchType: Int by lazy {
        // Falls back to 1 when the argument is missing or not an Int; initData maps 1 and 2 to
        // their labels and any other value to the extra-time label.
        arguments?.get("int_key") as? Int ?: 1
    }

    /**
     * Page of the most recent request: requestMatches sets or advances it, and the state handler
     * reads it to tell a refresh from a load-more and rolls it back on failure.
     */
    private var page = 1

    /**
     * Ends both indicators whatever started the load, so one call covers refresh and load-more
     * alike.
     */
    fun finishRefreshAndLoadMore(isSuccess: Boolean) {
        mViewBinding.smartRefreshLayout.apply {
            finishRefresh(isSuccess)
            finishLoadMore(isSuccess)
        }
    }

    private fun setupRecyclerView() {
        mAdapter = LeagueMatchListAdapter(this)

        mViewBinding.rvList.apply {
            addItemDecoration(GameTimeItemDecoration(this, null,
                GameTimeItemDecoration.createTagListener(mAdapter)))
        }
    }

    override fun onViewModelStateChanged(state: LeagueMatchListViewModel.UiState) {
        when (state) {
            is LeagueMatchListViewModel.UiState.GetMatchList -> {
                // Page 1 means a refresh, so old rows are dropped before the new page is added.
                if (page == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                val gameTimeBeanList = state.gameTimeBeanList
                if (!gameTimeBeanList.isNullOrEmpty()) {
                    mAdapter.addData(gameTimeBeanList)
                    mViewBinding.rvList.setVisible()
                    mViewBinding.tvEmpty.setGone()
                } else if (page == 1) {
                    mViewBinding.tvEmpty.setVisible()
                    mViewBinding.rvList.setGone()
                }
                finishRefreshAndLoadMore(true)
            }
            is LeagueMatchListViewModel.UiState.GetMatchListFailed -> {
                // A failed load-more asks for the same page again next time.
                if (page > 1) page--
                finishRefreshAndLoadMore(false)
            }
            else -> {

            }
        }
    }

    private fun requestMatches(isRefresh: Boolean) {
        // Example: after page 2, load-more asks for page 3, and a failure steps page back to 2 so
        // the next load-more asks for 3 again.
        if (isRefresh) page = 1 else page++
        val getGamePageRequest = GetGamePageRequest(
            pageNum = page,
            pageSize = 10,
            leagueGameId = leagueBean?.leagueGameId,
            gameScheduleType = matchType
        )
        viewModel.sendIntentEvent(this, LeagueMatchListViewModel.LeagueMatchListIntent.GetMatchList(getGamePageRequest))
    }

    override fun initView() {
        mViewBinding.apply {
            rvList.apply {
                adapter = mAdapter.also {
                    it.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.cl_content -> {
                                val gameTimeBean = mAdapter.getItem(position)
                                // A null or zero id counts as no team assigned.
                                val homeTeamIdCb = (gameTimeBean.homeTeamId ?: 0L) != 0L
                                val awayTeamIdCb = (gameTimeBean.awayTeamId ?: 0L) != 0L
                                // Only matches with both teams assigned open the detail page
                                if (homeTeamIdCb && awayTeamIdCb) {
                                    RouteNavigator.navigate("/match/detail_activity", "id_key", gameTimeBean.gameId)
                                }
                            }
                        }
                    }
                }
            }
            smartRefreshLayout.apply {
                setRefreshHeader(MatchRefreshHeader(context))
                setRefreshFooter(ClassicsFooter(context))
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        requestMatches(true)
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        requestMatches(false)
                    }
                })
            }
        }
    }

    override fun initData() {
        setupRecyclerView()
        // Fills the no-matches text with the label for matchType; e.g. type 2 inserts the knockout
        // label.
        mViewBinding.tvEmpty.text = String.format(getString(R.string.league_match_no_format), when (matchType) {
            1 -> {
                getString(R.string.league_match_type_group)
            }
            2 -> {
                getString(R.string.league_match_type_knockout)
            }
            else -> {
                getString(R.string.league_match_type_extra_short)
            }
        })
        requestMatches(true)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Handled on the main thread, so reloading page 1 can touch views and page directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent) {
        requestMatches(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        val changedType = event.scheduleType
        // A null scheduleType or one for another tab is ignored, so only the matching list
        // reloads.
        if (changedType != null && changedType == matchType) {
            requestMatches(true)
        }
    }

    companion object
}
