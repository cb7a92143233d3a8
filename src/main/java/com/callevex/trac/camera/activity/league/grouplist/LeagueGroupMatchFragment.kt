/*
 * Shows a league's group-stage matches in a pull-to-refresh list, loaded through
 * LeagueGroupMatchViewModel and drawn from the states it sends back. Each reload path (pull
 * gesture, EventBus events, a deletion, a newly set match time) goes through
 * refreshLayout.autoRefresh, which calls onRefresh and then requestGamePage. The GetMatchList
 * state then fills the adapter, sets which views are visible and ends the refresh spinner. The
 * count of matches still needing a time is published to an activity-scoped
 * LeagueMatchListViewModel so other screens in the same activity can read it.
 */
package com.callevex.trac.camera.activity.league.grouplist

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.event.AutoCreateLeagueGroupMatchListEvent
import app.event.EndGameEvent
import app.event.MatchListChangeEvent
import app.event.RefreshLeagueGroupMatchListEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListAdapter
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListViewModel
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.FragmentLeagueGroupMatchListBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.SetLeagueMatchTimeDialog
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.util.GameTimeItemDecoration
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.callevex.common.extension.setDebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/league/group_match_list_fragment")
class LeagueGroupMatchFragment :
    BaseViewModelFragment<FragmentLeagueGroupMatchListBinding, LeagueGroupMatchViewModel, LeagueGroupMatchViewModel.LeagueGroupMatchState>() {

    /**
     * A safe cast: if the "league_bean" argument is missing or of another type this is null, and
     * requests go out with a null leagueGameId.
     */
    private val leagueBean by lazy {
        this.arguments?.get("league_bean") as? LeagueBean
    }

    /**
     * Scoped to the host activity rather than this fragment, so the value written into it is
     * shared with other fragments of that activity.
     */
    private val listViewModel by activityViewModels<LeagueMatchListViewModel>()

    private val binding get() = mViewBinding
    private lateinit var adapter: LeagueMatchListAdapter
    /**
     * Remembers that the user dismissed the tip, so later list loads do not show the header again.
     */
    private var headerClosed = false

    override fun onViewModelStateChanged(state: LeagueGroupMatchViewModel.LeagueGroupMatchState) {
        when (state) {
            is LeagueGroupMatchViewModel.LeagueGroupMatchState.GetMatchList -> {
                listViewModel.needSetTimeGroupMatchCount.setValue(state.needSetTimeCount)
                adapter.setList(state.list)
                // For example, needSetTimeCount 3 with headerClosed false shows the header; a
                // count of 0 or a dismissed tip hides it, and topSpace then takes its place.
                binding.llHeader.isVisible = state.needSetTimeCount > 0 && !headerClosed
                binding.topSpace.isVisible = !binding.llHeader.isVisible
                binding.rvList.isVisible = adapter.data.isNotEmpty()
                binding.tvNoData.isVisible = adapter.data.isEmpty()
                // Stops the spinner started by a pull or by autoRefresh.
                finishRefresh()
            }

            is LeagueGroupMatchViewModel.LeagueGroupMatchState.MatchDeleted -> {
                this.showTypedToastRes(R.string.common_delete_success, CustomToastUtil.Type.SUCCEED)
                // Reloads the list so the deleted match disappears.
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    private fun deleteMatch(preGameId: Int?) {
        viewModel.sendIntentEvent(
            this,
            LeagueGroupMatchViewModel.LeagueGroupMatchIntent.DeleteMatch(preGameId)
        )
    }

    /**
     * Asks for matches in ascending order, limited to this league.
     */
    private fun requestGamePage() {
        viewModel.sendIntentEvent(
            this,
            LeagueGroupMatchViewModel.LeagueGroupMatchIntent.GetMatchList(
                GetGamePageRequest(
                    isAsc = true,
                    leagueGameId = leagueBean?.leagueGameId,
                    gameScheduleType = 1
                )
            )
        )
    }


    override fun initView() {
        binding.apply {
            // Reads the lateinit adapter, so initData must have assigned it before this runs or an
            // exception is thrown.
            rvList.adapter = adapter
            ivCloseTip.setDebouncedClickListener {
                headerClosed = true
                llHeader.setGone()
                binding.topSpace.isVisible = !llHeader.isVisible
            }
            // The callback receives the adapter position of the tapped item, used later to look up
            // the match to delete.
            adapter.onTrashClick = {
                NormalDisplayDialog.Builder()
                    .setTitle(getString(R.string.create_match_delete_dialog_title))
                    .setLeftContent(getString(R.string.common_cancel))
                    .setRightContent(getString(R.string.common_delete))
                    .setGravity(1)
                    .setCloseIcon(true)
                    .builder().apply {
                        this.setLeftCallback {
                            dismiss()
                        }

                        this.setRightCallback {
                            dismiss()
                            // The item is looked up by position only when the user confirms.
                            deleteMatch(adapter.getItem(it).leagueGamePreGameId)
                        }
                        show(this@LeagueGroupMatchFragment.childFragmentManager)
                    }
            }
            adapter.setOnItemChildClickListener { _, view, position ->
                if (!view.isVisible) {
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.cl_content -> {
                        val bean = adapter.getItem(position)
                        // A match with no time opens the time dialog, and confirming it reloads
                        // the list. A match with a time can open its detail page instead.
                        if (bean.gameTime == null) {
                            SetLeagueMatchTimeDialog.newInstance(
                                adapter.getItem(position)
                            ).apply {
                                onConfirm = {
                                    refreshLayout.autoRefresh()
                                }
                                show(this@LeagueGroupMatchFragment.childFragmentManager)
                            }
                        } else {
                            // Match detail only opens once both teams are set
                            if ((bean.homeTeamId ?: 0L) != 0L && (bean.awayTeamId ?: 0L) != 0L) {
                                RouteNavigator.navigate(
                                    "/match/detail_activity",
                                    "id_key",
                                    bean.gameId
                                )
                            }
                        }
                    }
                }
            }
            refreshLayout.setRefreshHeader(MatchRefreshHeader(context))
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    requestGamePage()
                }

                // Left empty, so the list changes only through a full refresh.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
        }
    }

    override fun initData() {
        adapter = LeagueMatchListAdapter(this)
        // The decoration's tag listener is built from the adapter, so the adapter has to be
        // created first.
        binding.rvList.addItemDecoration(
            GameTimeItemDecoration(
                binding.rvList,
                null,
                GameTimeItemDecoration.createTagListener(adapter)
            )
        )
        // Loads the list once on start without waiting for a pull.
        requestGamePage()
    }

    /**
     * Registers this fragment with EventBus so the subscribers below receive events.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }


    /**
     * Each of these handlers runs on the main thread because it touches views, and each one
     * triggers the same full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoCreateLeagueGroupMatchList(event: AutoCreateLeagueGroupMatchListEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLeagueGroupMatchList(event: RefreshLeagueGroupMatchListEvent) {
        binding.refreshLayout.autoRefresh()
    }

    companion object

}
