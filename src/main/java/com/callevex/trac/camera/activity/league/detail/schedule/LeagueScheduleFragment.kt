/*
 * Shows one league's match schedule as a paged list, with pull-to-refresh and load-more.
 * loadMatches sets the shared page counter and sends a fetch intent for ten games to
 * LeagueScheduleViewModel. The resulting state comes back through onViewModelStateChanged, which
 * either shows a subscription prompt or replaces or extends the adapter's data. The adapter is
 * created in setupRecyclerView and is lateinit, so initView, which reads it, depends on that
 * method having run first. A MatchListChangeEvent from the event bus reloads the list from page 1.
 */
package com.callevex.trac.camera.activity.league.detail.schedule

import android.graphics.Color
import android.text.method.LinkMovementMethod
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListAdapter
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentLeagueDetailScheduleBinding
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.GameTimeItemDecoration
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.config.AppConfig
import app.event.MatchListChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/league/detail_schedule_fragment")
class LeagueScheduleFragment :
    BaseViewModelFragment<FragmentLeagueDetailScheduleBinding, LeagueScheduleViewModel, LeagueScheduleViewModel.State>() {

    /**
     * Current page number, 1-based. loadMatches changes it before each request, and the state
     * handler uses it to tell a refresh (page 1) from a load-more.
     */
    private var page = 1

    /**
     * Read from the fragment arguments on first use; it is null if the key is missing or holds
     * another type.
     */
    private val leagueBeanLazy = lazy { arguments?.get("league_bean") as? LeagueBean }

    private val leagueBean get() = leagueBeanLazy.value

    private val boolKeyLazy = lazy {
        arguments?.get("bool_key") as? Boolean
    }

    private val boolKey get() = boolKeyLazy.value

    private lateinit var adapter: LeagueMatchListAdapter

    private fun setupRecyclerView() {
        adapter = LeagueMatchListAdapter(
            this@LeagueScheduleFragment
        )
        mViewBinding.rvMatchList.addItemDecoration(
            GameTimeItemDecoration(
                mViewBinding.rvMatchList,
                null,
                GameTimeItemDecoration.createTagListener(adapter)
            )
        )
    }

    override fun onViewModelStateChanged(state: LeagueScheduleViewModel.State) {
        when (state) {
            is LeagueScheduleViewModel.State.MatchListLoaded -> {
                // Error code "0008" shows the subscription guide instead of the match list
                val isNoData = state.errorCode == "0008"
                if (isNoData) {
                    mViewBinding.rvMatchList.setGone()
                    mViewBinding.tvEmpty.setVisible()
                    SpanUtils.with(mViewBinding.tvEmpty)
                        .append(getString(R.string.subscription_guide_match))
                        .append(getString(R.string.subscription_guide_subscribe))
                        .setClickSpan(
                            AppConfig.getContext().getColorRes(
                                R.color.common_color_388bff
                            ),
                            false
                        ) {
                            OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.GAME_MANAGE)
                        }.create()

                    finishRefresh(false)
                } else {
                    mViewBinding.tvEmpty.setText(R.string.league_no_match_display)
                    // On page 1 old rows are dropped before new ones are added, so a refresh
                    // replaces the list while a later page appends to it.
                    if (page == 1) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    val gameTimeBeanList = state.gameTimeBeanList
                    if (!gameTimeBeanList.isNullOrEmpty()) {
                        adapter.addData(gameTimeBeanList)
                        mViewBinding.rvMatchList.setVisible()
                        mViewBinding.tvEmpty.setGone()
                    } else {
                        // An empty later page leaves the rows already shown in place; only an
                        // empty first page switches to the empty text.
                        if (page == 1) {
                            mViewBinding.tvEmpty.setVisible()
                            mViewBinding.rvMatchList.setGone()
                        }
                    }
                    // Called on every branch because the same state arrives for both refresh and
                    // load-more, and whichever indicator is running must be stopped.
                    finishRefresh(true)
                }
            }

            is LeagueScheduleViewModel.State.MatchListFailed -> {
                // A failed load-more asks for the same page again next time.
                if (page > 1) page--
                finishRefresh(false)
            }
        }
    }

    override fun initView() {
        mViewBinding.rvMatchList.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
            R.id.cl_content->{
                val gameTimeInfo = adapter.getItem(position)
                // A game opens its detail screen only when both team ids are non-zero, with null
                // counted as 0. For example, homeTeamId 5 and awayTeamId null gives false, so the
                // tap does nothing.
                val isCheckTeam = (gameTimeInfo.homeTeamId ?: 0L) != 0L && (gameTimeInfo.awayTeamId ?: 0L) != 0L
                if (isCheckTeam) {
                    RouteNavigator.navigate(
                        "/match/detail_activity", "id_key", gameTimeInfo.gameId
                    )
                }
            }
            }
        }
        mViewBinding.smartRefreshLayout.setRefreshHeader(MatchRefreshHeader(context))
        mViewBinding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadMatches(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMatches(false)
            }
        })

        // The click span set on tvEmpty receives taps only with LinkMovementMethod, and the
        // transparent highlight hides the pressed-link background.
        mViewBinding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvEmpty.highlightColor = Color.TRANSPARENT
    }

    override fun initData() {
        setupRecyclerView()
        // A true bool_key always sets the no-match text. Otherwise it is set only when the
        // league's leagueGameState is 2, and the layout's default text is kept in all other cases.
        if (boolKey == true) {
            mViewBinding.tvEmpty.setText(R.string.league_no_match_display)
        } else {
            val noMatchDisplay = leagueBean?.leagueGameState == 2
            if (noMatchDisplay) {
                mViewBinding.tvEmpty.setText(R.string.league_no_match_display)
            }
        }
        loadMatches(true)
    }

    /**
     * Finishing both header and footer is harmless for the one that isn't active.
     */
    private fun finishRefresh(isSuccess: Boolean) {
        mViewBinding.smartRefreshLayout.finishRefresh(isSuccess)
        mViewBinding.smartRefreshLayout.finishLoadMore(isSuccess)
    }

    private fun loadMatches(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        // Requests 10 games per page. If no LeagueBean was passed, leagueGameId is sent as null.
        val request = GetGamePageRequest(page, 10, null, leagueBean?.leagueGameId, null, null, false)
        viewModel.sendIntentEvent(
            this,
            LeagueScheduleViewModel.LeagueScheduleIntent.FetchMatchListIntent(
                request,
            )
        )
    }

    /**
     * Opts this fragment into event bus delivery so onMatchListChangeEvent is received.
     */
    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        loadMatches(true)
    }

}
