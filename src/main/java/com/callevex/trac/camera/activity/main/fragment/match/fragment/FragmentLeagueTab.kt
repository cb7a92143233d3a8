/*
 * Shows a paged, filterable list of leagues for a logged-in user inside a pull-to-refresh layout.
 * loadLeagues sets the page counter and sends a LoadLeagues intent to the view model. Results come
 * back through onUiStateChanged, which fills the adapter, switches between the list, the empty
 * text and the subscription prompt, and ends the refresh or load-more animation. The filter
 * dialog, the refresh and load-more gestures and the event-bus handlers all reach the server
 * through loadLeagues, so page, filterIndex, startDate and endDate are shared state read by every
 * request.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchViewModel
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentLeagueTabBinding
import com.callevex.trac.camera.dialog.DialogCloudVideoCombinationScreen
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.SpanUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.callevex.common.utils.CollectionUtil
import com.callevex.common.utils.ColorUtils
import com.callevex.common.utils.ArouterHelper
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setVisible
import app.util.BundleUtils
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.utils.TimeUtils
import com.callevex.trac.camera.manager.UserManager
import app.event.LeagueListChangeEvent
import app.event.SubscriptionChangeEvent
import app.event.RefreshUserInfoEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class FragmentLeagueTab : BaseViewModelFragment<FragmentLeagueTabBinding, MainMatchViewModel, MainMatchViewModel.UiState>() {

    private val mainViewModel: MainViewModel by activityViewModels()
    private var startDate: Long? = null
    private var endDate: Long? = null
    /**
     * Page index of the most recent request, starting at 1. It is raised before a load-more
     * request is sent and lowered again if that request fails.
     */
    private var page: Int = 1
    /**
     * A value of 2 asks for only the leagues where the user is active. A value of 1 with no dates
     * counts as "no condition" for the filter label.
     */
    private var filterIndex: Int = 1
    /**
     * Cleared after the first call to loadLeagues, even when no request is sent because the user
     * is logged out.
     */
    private var isFirstLoad: Boolean = true

    private val combinationScreenDialog: DialogCloudVideoCombinationScreen by lazy {
        DialogCloudVideoCombinationScreen.newInstance(false, false, false, false).apply {
            setOnConfirmListener { type, value, startTime, endTime ->
                filterIndex = type
                // A null start or end time leaves the earlier bound as it was. The day bounds
                // widen a picked time to the whole day.
                startTime?.let {
                    startDate = TimeUtils.startOfDay(Date(it))
                }

                endTime?.let {
                    endDate = TimeUtils.endOfDay(Date(it))
                }

                // Reloads from page 1 so the list reflects only the new filter.
                loadLeagues(true)

                // For example, type 2 with no dates still shows the "have condition" text.
                if (startDate == null && endDate == null && filterIndex == 1) {
                    mViewBinding.tvMatchType.setText(R.string.main_live_no_choose_condition)
                } else {
                    mViewBinding.tvMatchType.setText(R.string.main_live_have_choose_condition)
                }
            }
        }
    }

    private var adapter: LeagueAdapter = LeagueAdapter()

    companion object {
        fun newInstance(index: Int): FragmentLeagueTab {
            val bundle = BundleUtils.bundleOf("int_key" to index)
            val fragment = FragmentLeagueTab()

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both are finished because this method does not track which gesture started the request.
     */
    private fun finishLoading(isSuccess: Boolean) {
        mViewBinding.smartRefreshLayout.finishRefresh(isSuccess)
        mViewBinding.smartRefreshLayout.finishLoadMore(isSuccess)
    }

    override fun onUiStateChanged(state: MainMatchViewModel.UiState) {
        if (state is MainMatchViewModel.UiState.Success) {
            // With this response code, the subscription prompt replaces the content and the list
            // is left untouched.
            if (state.code == "0008") {
                mViewBinding.groupContent.setGone()
                mViewBinding.tvNoSubscribe.setVisible()
                finishLoading(true)
                return
            }

            mViewBinding.groupContent.setVisible()
            mViewBinding.tvNoSubscribe.setGone()

            // Page 1 means a refresh, so the old rows are dropped before the new ones are
            // appended.
            if (page == 1) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }

            state.leagues?.let {
                adapter.addData(it)

                // A page shorter than the requested size means there is nothing more to load
                if (it.size < 20) {
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            // The check uses the adapter's accumulated rows, not just this page. An empty
            // load-more page therefore keeps the earlier rows on screen.
            if (mViewBinding.groupContent.isVisible) {
                if (CollectionUtil.isEmpty(adapter.data)) {
                    mViewBinding.tvLeagueEmpty.setVisible()
                    mViewBinding.rvLeague.setGone()
                } else {
                    mViewBinding.tvLeagueEmpty.setGone()
                    mViewBinding.rvLeague.setVisible()
                }
            }

            finishLoading(true)
        } else if (state is MainMatchViewModel.UiState.Error) {
            // Rolling the page back means the next load-more asks for the same page again. A
            // failed refresh keeps page at 1.
            if (page > 1) {
                page--
            }
            finishLoading(false)
        }
    }

    /**
     * If the user is logged out, no request is sent and page stays as it was. For example, a
     * load-more at page 3 sends a request for page 4 with 20 items.
     */
    private fun loadLeagues(isRefresh: Boolean) {
        if (UserManager.isLogin()) {
            if (isRefresh) {
                page = 1
            } else {
                page++
            }

            val isOnlyMeActive = filterIndex == 2
            // The page size of 20 matches the short-page check in onUiStateChanged, which marks
            // the list as having no more data.
            val request = GetLeaguePageRequest(page, 20, startDate, endDate, isOnlyMeActive)
            viewModel.sendIntentEvent(this, MainMatchViewModel.Intent.LoadLeagues(request))
        }

        isFirstLoad = false
    }

    /**
     * Shown to non-staff users who tap create; the close icon only dismisses it.
     */
    private fun showTouchManagerDialog() {
        NormalDisplayDialog.Builder().setTitle(getString(R.string.main_match_please_manager_create_league))
            .setRightContent(getString(R.string.common_i_know)).setCloseIcon(true).setGravity(1).builder().apply {
                setOnCloseListener {
                    dismiss()
                }
            }.run {
                show(this@FragmentLeagueTab.childFragmentManager)
            }
    }

    override fun initBind() {
        mViewBinding.tvCreate.setDebouncedClickListener {
            if (UserPowersManager.isStaff()) {
                ArouterHelper.navigation(this, "/league/create_league_activity")
            } else {
                showTouchManagerDialog()
            }
        }

        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadLeagues(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadLeagues(false)
            }
        })

        mViewBinding.tvMatchType.setDebouncedClickListener {
            combinationScreenDialog.show(childFragmentManager)
        }

        // LinkMovementMethod lets the click span receive taps. The transparent highlight stops a
        // colored box from flashing over the tapped text.
        mViewBinding.tvNoSubscribe.run {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ColorUtils.getColorCompat(requireContext(), android.R.color.transparent)

            SpanUtils.with(this).append(context.getString(R.string.subscription_guide_match))
                .append(context.getString(R.string.subscription_guide_subscribe)).setClickSpan(ColorUtils.getColorCompat(context, R.color.common_color_388bff), false) {
                    OrgSubscriptionHelper.handle(OrgSubscription.GAME_MANAGE)
                }.create()
        }
    }

    /**
     * The content group stays hidden until the first Success state decides between the list and
     * the subscription prompt.
     */
    override fun initData() {
        mViewBinding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(activity))
        mViewBinding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(activity))

        mViewBinding.rvLeague.adapter = adapter
        mViewBinding.groupContent.setGone()

        loadLeagues(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueListChangeEvent(@Suppress("UNUSED_PARAMETER") event: LeagueListChangeEvent) {
        loadLeagues(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfoEvent(@Suppress("UNUSED_PARAMETER") event: RefreshUserInfoEvent) {
        if (UserManager.isLogin()) {
            loadLeagues(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChangeEvent(event: SubscriptionChangeEvent) {
        // Subscription events that arrive before the first load attempt are ignored.
        if (isFirstLoad) {
            return
        }

        // Only events that carry a subscribe type trigger a reload.
        if (event.getSubscribeType() != null) {
            loadLeagues(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // A successful payment reloads from page 1 so the list reflects the new state.
        if (event.isPaySuccess()) {
            loadLeagues(true)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isLoadOnCreate(): Boolean {
        return true
    }
}
