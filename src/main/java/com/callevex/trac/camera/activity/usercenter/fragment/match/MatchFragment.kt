/*
 * Shows a paged list of the user's game records, with a match/other tab switch, a sort-order
 * choice and pull-to-refresh/load-more. Every reload (tab change, pull refresh, sort change, first
 * load) goes through resetAndLoad, which sets page back to 1 and sends a GetMatchList intent built
 * from page, sortOrder and listType. Load-more instead raises page first. The view model's answer
 * returns in onViewModelStateChanged, which clears the adapter on page 1, appends rows, and
 * chooses between the list, the empty view and a subscription guide.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.match

import android.text.method.LinkMovementMethod
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentMatchBinding
import com.callevex.trac.camera.dialog.VideoSortTimeDialog
import com.callevex.trac.camera.http.request.GetCloudVideoRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MatchFragment : BaseViewModelFragment<FragmentMatchBinding, MatchViewModel, MatchViewModel.ViewState>() {

    companion object {
        fun newInstance() = MatchFragment()
    }

    private var sortDialog: VideoSortTimeDialog? = null
    // 0 while the match tab is checked, 1 otherwise
    private var listType = 0
    /**
     * One-based page index that loadList reads; reset to 1 on every reload and incremented only by
     * load-more.
     */
    private var page = 1
    private var adapter = MatchAdapter()
    // 1: newest first, 2: oldest first
    private var sortOrder = 1

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * Handles both success and failure results, since the view model sends the same state type for
     * each.
     */
    override fun onViewModelStateChanged(state: MatchViewModel.ViewState) {
        when (state) {
            is MatchViewModel.ViewState.GetMatchList -> {
                // "0008": only the subscription guide is shown
                if (state.errorCode == "0008") {
                    // Hides the sort header, list and empty view so the guide is the only thing
                    // visible.
                    mViewBinding.llTop.setGone()
                    mViewBinding.refreshLayout.setGone()
                    mViewBinding.llEmpty.setGone()
                    mViewBinding.tvNoDataRoot.setVisible()
                } else {
                    mViewBinding.llTop.setVisible()
                    mViewBinding.refreshLayout.setVisible()
                    mViewBinding.llEmpty.setGone()
                    mViewBinding.tvNoDataRoot.setGone()
                    // Page 1 means a fresh query, so old rows are dropped before the new ones are
                    // added.
                    if (page == 1) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    if (!state.matchDetailBeanList.isNullOrEmpty()) {
                        adapter.addData(state.matchDetailBeanList)
                        // Matches the page size of 10 that loadList requests; for example 7 rows
                        // means this was the last page, so load-more is disabled.
                        if (state.matchDetailBeanList.size < 10) {
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // A null or empty list, including a failed request, also ends load-more.
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // The empty view appears only when the first page is empty; an empty later
                    // page leaves the rows already loaded on screen.
                    if (page == 1 && adapter.data.size == 0) {
                        mViewBinding.llEmpty.setVisible()
                        mViewBinding.refreshLayout.setGone()
                    } else {
                        mViewBinding.llEmpty.setGone()
                        mViewBinding.refreshLayout.setVisible()
                    }
                    finishRefreshing(true)
                }
            }
        }
    }

    /**
     * Stops both animations, since either a pull refresh or a load-more may have started this
     * request.
     */
    private fun finishRefreshing(isSuccess: Boolean) {
        mViewBinding.refreshLayout.finishRefresh(isSuccess)
        mViewBinding.refreshLayout.finishLoadMore(isSuccess)
    }

    override fun initView() {
        // The type takes part in the request, so changing tabs restarts from page 1.
        mViewBinding.rgbVideo.setOnCheckedChangeListener { _, checkedId ->
            listType =
                if (checkedId == R.id.rbt_match) 0 else 1
            resetAndLoad()
        }
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                resetAndLoad()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before loadList so the request asks for the next page.
                page++
                loadList()
            }
        })

        mViewBinding.llTop.setDebouncedClickListener {
            sortDialog?.initData()
            sortDialog = VideoSortTimeDialog.newInstance(sortOrder)
            sortDialog?.show(parentFragmentManager)
            // On a new choice, stores the order, updates the header label and reloads from page 1.
            sortDialog?.sortChangeListener = {
                sortOrder = it
                mViewBinding.tvSortName.setText(if (sortOrder == 1) R.string.userinfo_center_publish_time_new_to_old else R.string.userinfo_center_publish_time_old_to_new)
                resetAndLoad()
            }
        }
        // LinkMovementMethod makes the click span respond to taps; the transparent highlight hides
        // the press tint.
        mViewBinding.tvNoDataRoot.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvNoDataRoot.highlightColor =
            requireContext().getColorRes(android.R.color.transparent)
        SpanUtils.with(mViewBinding.tvNoDataRoot)
            .append(getString(R.string.subscription_guide_match))
            .append(getString(R.string.subscription_guide_subscribe))
            .setClickSpan(requireContext().getColorRes(R.color.common_color_388bff), false) {
                OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.GAME_MANAGE)
            }
            .create()
    }

    private fun resetAndLoad() {
        page = 1
        loadList()
    }

    private fun loadList() {
        // Example: "other" tab, oldest first, third page gives GetCloudVideoRequest(3, 10, isAsc =
        // true, gameMode = 1).
        viewModel.sendIntentEvent(
            this, MatchViewModel.MatchIntent.GetMatchList(
                GetCloudVideoRequest(
                    page,
                    10,
                    isAsc = sortOrder == 2,
                    gameMode = listType
                )
            )
        )
    }

    override fun initData() {
        // Header and footer are installed, and all result views hidden, before the first load, so
        // nothing shows until a result arrives.
        mViewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        mViewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        mViewBinding.rvMatch.adapter = adapter
        mViewBinding.llTop.setGone()
        mViewBinding.refreshLayout.setGone()
        mViewBinding.llEmpty.setGone()
        resetAndLoad()
    }


}
