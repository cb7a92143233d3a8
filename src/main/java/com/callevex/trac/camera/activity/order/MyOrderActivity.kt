/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load-more. A refresh
 * or onResume asks for page 1, and a load-more asks for page + 1, always 10 rows per page, sent as
 * an intent to MyOrderViewModel. The view model's states come back through onViewModelState, which
 * reads page to decide whether to clear the list first, and then stops the refresh and load-more
 * indicators. A failed load-more steps page back, so the next one asks for the same page again.
 */
package com.callevex.trac.camera.activity.order

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityMyOrderBinding
import com.callevex.trac.camera.http.request.MyOrderRequest
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的订单页面
 */
@Route(path = "/user/my_order_activity")
class MyOrderActivity : BaseViewModelActivity<ActivityMyOrderBinding, MyOrderViewModel, MyOrderViewModel.MyOrderState>() {

    companion object

    /**
     * Page number of the latest request, moved back after a failed load-more, starting at 1. onViewModelState reads it to decide
     * whether a result replaces the list or is appended to it.
     */
    var page = 1
    /**
     * One adapter lives for the whole screen; a page-1 result clears its data before new rows are
     * added, and later pages are appended.
     */
    private var adapter: MyOrderAdapter = MyOrderAdapter()

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // Both gestures go through requestOrders, which sets page before the request is sent, so
        // page already matches the pending request when the state arrives.
        requireBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestOrders(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestOrders(false)
            }
        })
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.my_order_activity_title)
        initRecyclerView()
    }

    /**
     * The state does not say which gesture started the request, so both the refresh and load-more
     * indicators are closed together; false marks the load as failed.
     */
    private fun finishRefresh(success: Boolean) {
        requireBinding().smartRefreshLayout.finishRefresh(success)
        requireBinding().smartRefreshLayout.finishLoadMore(success)
    }

    private fun initRecyclerView() {
        requireBinding().rvOrder.adapter = adapter
        requireBinding().smartRefreshLayout.setRefreshHeader(MatchRefreshHeader(this))
        requireBinding().smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
    }

    /**
     * Routes each view model state into the list: a failure rolls page back, and a success either
     * replaces or extends the rows depending on page.
     */
    override fun onViewModelState(state: MyOrderViewModel.MyOrderState) {
        if (state == MyOrderViewModel.MyOrderState.GetUserOrderFailed) {
            // Example: a load-more for page 3 fails, so page returns to 2 and the next load-more
            // asks for 3 again; page 1 is never taken below 1.
            if (page > 1) {
                page--
            }
            finishRefresh(false)
        } else if (state is MyOrderViewModel.MyOrderState.GetUserOrderSuccess) {
            if (page == 1) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            val list = state.orderInfoBeanList
            if (null != list && list.isNotEmpty()) {
                // 10 matches the page size in requestOrders; a shorter page means the server has
                // no more rows, so load-more is shown as finished.
                if (list.size < 10) {
                    requireBinding().tvEmptyData.setVisible()
                    requireBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    requireBinding().tvEmptyData.setGone()
                }
                requireBinding().rvOrder.setVisible()
                requireBinding().tvEmptyData.setGone()
                adapter.addData(list)
            } else {
                // A null or empty result refreshes the list, which may have just been cleared: on
                // page 1 the empty view replaces the list, and on later pages load-more is shown
                // as finished.
                adapter.notifyDataSetChanged()
                if (page == 1) {
                    requireBinding().tvEmptyData.setVisible()
                    requireBinding().rvOrder.setGone()
                } else {
                    requireBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            finishRefresh(true)
        }
    }

    /**
     * Example: a refresh sets page to 1, and a load-more from page 2 sets it to 3 before the
     * request for that page is sent.
     */
    private fun requestOrders(refresh: Boolean) {
        page = if (refresh) {
            1
        } else {
            page + 1
        }
        viewModel.sendIntentEvent(this, MyOrderViewModel.MyOrderIntent.GetUserOrder(MyOrderRequest(page, 10)))
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 every time the screen becomes visible, including the first open, so
        // orders are current after the user returns from elsewhere.
        requestOrders(true)
    }

}
