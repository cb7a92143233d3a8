/*
 * Shows a league's teams in a two-column grid with pull-to-refresh and load-more. The first load,
 * both gestures and every MatchListChangeEvent go through requestTeamList, which sends a
 * GetTeamList intent carrying the league's leagueGameId to LeagueTeamViewModel. The resulting
 * state comes back in onViewModelStateChanged. There the adapter list is replaced, either the list
 * or the empty text is shown, and the refresh and load-more indicators are ended. Tapping a team
 * opens the member info screen with that TeamBean.
 */
package com.callevex.trac.camera.activity.league.detail.team

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.MatchListChangeEvent
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.FragmentLeagueDetailTeamBinding
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/league/detail_team_fragment")
class LeagueTeamFragment :
    BaseViewModelFragment<FragmentLeagueDetailTeamBinding, LeagueTeamViewModel, LeagueTeamViewModel.State>() {

    companion object

    /**
     * This is null when the "league_bean" argument is missing or is not a LeagueBean. Requests
     * then carry a null leagueGameId, and item clicks pass a null id.
     */
    private val leagueBean by lazy {
        arguments?.get("league_bean") as? LeagueBean
    }

    private val adapter = LeagueTeamAdapter()

    private var page = 1

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * This runs on the main thread, and any match list change reloads the list as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        requestTeamList(true)
    }

    /**
     * Refresh and load-more share one result state, so both indicators are ended whichever gesture
     * started the request.
     */
    fun finishRefresh(success: Boolean) {
        mViewBinding.smartRefreshLayout.finishRefresh(success)
        mViewBinding.smartRefreshLayout.finishLoadMore(success)
    }

    /**
     * A refresh sets page back to 1, and load-more advances it, for example from 1 to 2. The
     * request built below carries only the league game id.
     */
    private fun requestTeamList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        viewModel.sendIntentEvent(
            this, LeagueTeamViewModel.LeagueTeamIntent.GetTeamList(
                CreateLeagueRequest(leagueBean?.leagueGameId)
            )
        )
    }

    override fun initView() {
        mViewBinding.rvList.adapter = adapter
        mViewBinding.rvList.layoutManager = GridLayoutManager(context, 2)
        // Gap between the two grid columns
        mViewBinding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Position 0 (even, left column) gets a dp6 right offset, and position 3 (odd,
                // right column) gets a dp6 left offset. The gap between the columns is therefore
                // twice dp6.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = requireContext().getDimensionOffset(R.dimen.dp6)
                } else {
                    outRect.left = requireContext().getDimensionOffset(R.dimen.dp6)
                }
            }
        })
        mViewBinding.smartRefreshLayout.setRefreshHeader(MatchRefreshHeader(context))
        mViewBinding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestTeamList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestTeamList(false)
            }
        })
        // The tapped TeamBean is always passed. The id passed under "long_key" is null for any
        // other game type, or when leagueBean is null.
        adapter.setOnItemClickListener { _, _, position ->
            // The league game id is only passed on for league game type 1
            RouteNavigator.navigate(
                "/league/league_team_member_info_activity",
                "single_object_key", adapter.getItem(position),
                "long_key", if (leagueBean?.leagueGameType == 1) leagueBean?.leagueGameId else null
            )
        }
    }

    /**
     * The first load is treated as a refresh, so page starts at 1.
     */
    override fun initData() {
        requestTeamList(true)
    }

    override fun onViewModelStateChanged(state: LeagueTeamViewModel.State) {
        when (state) {
            is LeagueTeamViewModel.State.GetTeamList -> {
                // The list from the state replaces the adapter's data instead of being appended.
                adapter.setList(state.teamBeanList)
                // Exactly one of the list and the empty text is visible, depending on whether the
                // adapter holds any team.
                mViewBinding.smartRefreshLayout.isVisible = adapter.data.isNotEmpty()
                mViewBinding.tvEmpty.isVisible = adapter.data.isEmpty()
                finishRefresh(true)
            }

            is LeagueTeamViewModel.State.GetTeamListFailed -> {
                // On failure the current list is kept as is, and the indicators are ended with a
                // failed result.
                finishRefresh(false)
            }
        }
    }
}
