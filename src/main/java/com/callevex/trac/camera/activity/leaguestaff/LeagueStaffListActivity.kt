/*
 * Shows a paged, pull-to-refresh list of leagues, 20 rows per page, with a filter dialog and a
 * per-row sign-up switch. Pull gestures, the filter dialog, EventBus events and the first onResume
 * all go through loadLeagueList, which sets pageNumber and sends a GetLeagueList intent to the
 * view model. onViewModelState then fills the adapter, shows or hides the empty view and stops the
 * refresh animations. The fields pageNumber, startTime, endTime, matchType and hasLoaded carry
 * state between the request and its result. Sign-up changes come back as a ChangeSignUpStatus
 * state and are applied to a copied list through DiffUtil.
 */
package com.callevex.trac.camera.activity.leaguestaff

import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.fragment.match.fragment.league.LeagueAdapter
import com.callevex.trac.camera.activity.main.fragment.match.fragment.league.LeagueDiffCallback
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.ActivityLeagueStaffBinding
import com.callevex.trac.camera.dialog.DialogCloudVideoCombinationScreen
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.greenrobot.eventbus.Subscribe
import app.event.LeagueListChangeEvent
import app.event.LoginStateChangeEvent
import app.event.SubscriptionChangeEvent
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Date

@Route(path = "/league/league_staff_list_activity")
class LeagueStaffListActivity :
    BaseViewModelActivity<ActivityLeagueStaffBinding, LeagueStaffViewModel, LeagueStaffViewModel.State>() {

    companion object

    /**
     * 是否已经加载过数组
     */
    private var hasLoaded = false

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadLeagueList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadLeagueList(true)
            }
        })
        mViewBinding.tvMatchType.setDebouncedClickListener {
            combinationScreenDialog.showDialog(supportFragmentManager)
        }
        // The switch state is sent as 1 when on and 0 when off; the list only changes when the
        // view model returns a ChangeSignUpStatus state.
        adapter.onReportSwitchListener = { leagueId, isPoolingInfo ->
            viewModel.sendIntentEvent(
                this,
                LeagueStaffViewModel.LeagueStaffListIntent.ChangeSignUpStatus(
                    ChangeSignUpStatusRequest(
                        leagueId,
                        if (isPoolingInfo) 1 else 0,
                        leagueId
                    )
                )
            )
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.league_staff_list_activity)
        mViewBinding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mViewBinding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mViewBinding.rvLeague.adapter = adapter
    }

    private val adapter: LeagueAdapter by lazy {
        LeagueAdapter(true, this, this)
    }


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Both are finished because one listener serves refresh and load-more, and this method does
     * not know which gesture started the request.
     */
    private fun updateRefreshState(isSuccess: Boolean) {
        mViewBinding.smartRefreshLayout.finishRefresh(isSuccess)
        mViewBinding.smartRefreshLayout.finishLoadMore(isSuccess)
    }

    override fun onViewModelState(state: LeagueStaffViewModel.State) {
        when (state) {
            is LeagueStaffViewModel.State.GetLeagueList -> {

                // Only a successful result sets this; ErrorState leaves it false, so the next
                // onResume tries the first load again.
                hasLoaded = true

                // pageNumber still holds the page just requested, so 1 means a refresh, and the
                // old rows are cleared so the refresh replaces the list rather than appending to
                // it.
                if (pageNumber == 1) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                state.leagueBeans?.let { newList ->
                    adapter.addData(newList)
                    // A page shorter than the requested 20 rows is taken as the last one; for
                    // example, 13 rows on page 3 disables further load-more. A null list appends
                    // nothing and leaves load-more enabled.
                    if (newList.size < 20) {
                        mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                if (adapter.data.isNotEmpty()) {
                    mViewBinding.tvLeagueEmpty.setGone()
                    mViewBinding.rvLeague.setVisible()
                } else {
                    mViewBinding.tvLeagueEmpty.setVisible()
                    mViewBinding.rvLeague.setGone()
                }

                updateRefreshState(true)
            }

            is LeagueStaffViewModel.State.ErrorState -> {
                // Undoes the increment from loadLeagueList, so after page 3 fails pageNumber is 2
                // and the next load-more asks for page 3 again; page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--
                }
                updateRefreshState(false)
            }

            is LeagueStaffViewModel.State.ChangeSignUpStatus -> {

                // 复制一份新列表，用于和旧列表计算差异
                val newList = mutableListOf<LeagueBean>()

                // Each bean is copied so that setting signUpStatus below leaves the objects in
                // adapter.data untouched; otherwise the old and new lists would hold the same
                // changed objects and the diff could find nothing to update.
                adapter.data.forEach {
                    newList.add(it.copy())
                }

                newList.forEach {
                    // Every row with the matching leagueGameId takes the new status, not only the
                    // first.
                    if (it.leagueGameId == state.request.leagueGameId) {

                        it.signUpStatus = state.request.signUpStatus
                    }
                }

                // The old list is snapshotted with toList before setNewInstance swaps in newList.
                val diffResult = DiffUtil.calculateDiff(LeagueDiffCallback(adapter.data.toList(), newList), true)
                // Only rows the diff reports as changed are rebound.
                diffResult.dispatchUpdatesTo(adapter)
                adapter.setNewInstance(newList)
            }
        }
    }

    /**
     * 开始时间 出参，并不是秒，这个时分秒是特意转换的
     */
    private var startTime: Long? = null

    /**
     * 结束时间 出参，并不是秒，这个时分秒是特意转换的
     */
    private var endTime: Long? = null

    /**
     * 排序类型 1：从新到旧，2：从旧到新
     */
    private var matchType = 1

    /**
     * 当前页码
     */
    private var pageNumber = 1

    /**
     * Reload from page 1 when isRefresh is true; otherwise request the next page.
     */
    private fun loadLeagueList(isRefresh: Boolean) {
        mViewBinding.clContentRoot.setVisible()
        // When logged out, the spinner is stopped as failed and pageNumber is left unchanged.
        if (!UserManager.isLogin()) {
            updateRefreshState(false)
            return
        }

        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }

        // Sends 20 per page, the optional month-aligned range, and true only when matchType is 2,
        // the old-to-new order.
        val getLeaguePageRequest = GetLeaguePageRequest(
            pageNumber,
            20,
            startTime,
            endTime,
            matchType == 2
        )

        viewModel.sendIntentEvent(
            this,
            LeagueStaffViewModel.LeagueStaffListIntent.GetLeagueList(getLeaguePageRequest)
        )

    }

    /**
     * Created once on first use, with the selectable range ending five years after now.
     */
    private val combinationScreenDialog: DialogCloudVideoCombinationScreen by lazy {
        val dialogCloudVideoCombinationScreen = DialogCloudVideoCombinationScreen.newInstance(
            isShowEventType = false,
            toTime = DateUtil.addYears(5)
        )
        // The first value becomes the sort type, defaulting to 1. Start and end are widened to the
        // start and end of their months, and the list reloads from page 1. The label shows the
        // no-filter text only when no range is set and the sort is 1.
        dialogCloudVideoCombinationScreen.onConfirmListener = { jiecetype, matchType, startTime, endTime ->

            this@LeagueStaffListActivity.matchType = jiecetype ?: 1

            this@LeagueStaffListActivity.startTime = startTime?.let { DateUtil.getMonthStartMillis(Date(it)) }
            this@LeagueStaffListActivity.endTime = endTime?.let { DateUtil.getMonthEndMillis(Date(it)) }

            loadLeagueList(true)

            if (this@LeagueStaffListActivity.startTime == null && this@LeagueStaffListActivity.endTime == null && this@LeagueStaffListActivity.matchType == 1) {
                mViewBinding.tvMatchType.setText(R.string.main_live_no_choose_condition)
            } else {
                mViewBinding.tvMatchType.setText(R.string.main_live_have_choose_condition)
            }
        }
        dialogCloudVideoCombinationScreen
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueListChangeEvent(event: LeagueListChangeEvent) {
        // Any league list change reloads from page 1.
        loadLeagueList(true)
    }


    /**
     * 收到登陆事件刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfoEvent(event: LoginStateChangeEvent) {
        // A logout event does not reload; loadLeagueList would stop at its login check anyway.
        if (UserManager.isLogin()) {
            loadLeagueList(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only loads until a result has arrived; later resumes rely on the events and pull
        // gestures.
        if (!hasLoaded) {
            loadLeagueList(true)
        }
    }

    /**
     * 订阅变化事件
     */
    private var subscriptionEvent: SubscriptionChangeEvent? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChangeEvent(event: SubscriptionChangeEvent) {
        // The latest event is kept, and the list is reloaded from page 1.
        subscriptionEvent = event
        loadLeagueList(true)
    }


}
