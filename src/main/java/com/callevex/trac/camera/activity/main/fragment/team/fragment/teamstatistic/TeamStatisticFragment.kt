/*
 * Shows team statistics in a two-page pager whose pages are MemberStatisticDataFragment instances,
 * with filter controls above them. One TeamStatisticRequest holds the current filters. The
 * screening dialogs replace it with a copy, and loadStatistics hands it to every page, either
 * loading at once or only storing it when lazy. The page list is cached in the view model so a
 * recreated view reuses the same pages; initData must set fragmentList before initView builds the
 * pager. EventBus events and the team-statistics permission decide when data reloads and whether
 * content is shown.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.teamstatistic

import app.fragments.FragmentTitlePagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.view.NoSlidingViewPagerForScrollView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.team.TeamBaseFragment
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticDataFragment
import com.callevex.trac.camera.databinding.FragmentTeamStatisticBinding
import com.callevex.trac.camera.dialog.AllStatisticDialog
import com.callevex.trac.camera.dialog.DataScreeningDialog
import com.callevex.trac.camera.dialog.EventScreeningDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.extension.setFragmentPositions
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.TabLayoutHelper
import app.event.LoginStateChangeEvent
import app.event.RequestOrganizeMemberListEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeamStatisticFragment : TeamBaseFragment<FragmentTeamStatisticBinding, TeamStatisticViewModel, TeamStatisticViewModel.TeamStatisticState>() {

    companion object {

        /**
         * Stores index under "int_key", the same key initViewPager's lifecycle callback reads from
         * child fragments to place their page views.
         */
        fun newInstance(index: Int): TeamStatisticFragment {
            return TeamStatisticFragment().apply {
                arguments = bundleOf(
                    "int_key" to index
                )
            }
        }
    }

    /**
     * Guarded so that a refresh arriving before the view model exists does nothing, since
     * loadStatistics reaches into the binding and fragmentList.
     */
    override fun refreshData() {
        if (isViewModelInitialized()) {
            loadStatistics()
        }
    }

    override fun onScrollStopped() {
    }

    /**
     * [index] 从0开始的索引
     * [isBasicData] 是否是基础数据
     */
    fun createMemberFragment(index: Int, isBasicData: Boolean): MemberStatisticDataFragment {
        return MemberStatisticDataFragment.newInstance(index, isBasicData, false)
    }

    /**
     * Assigned in initFragments; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentList: ArrayList<MemberStatisticDataFragment>

    /**
     * Replaced as a whole rather than mutated: dialogs receive it and the confirmed result is
     * stored as a copy.
     */
    private var request: TeamStatisticRequest = TeamStatisticRequest()

    /**
     * Clears every filter, restores both "no choose" labels and reloads all pages immediately.
     */
    fun resetRequest() {
        request = TeamStatisticRequest()
        getBinding().tvDataType.setText(R.string.team_statistic_data_type_no_choose)
        getBinding().tvGameType.setText(R.string.team_statistic_game_no_choose)
        loadStatistics()
    }

    private val mainViewModel by activityViewModels<MainViewModel>()

    fun getViewPager(): NoSlidingViewPagerForScrollView {
        return getBinding().teamStatisticViewPager
    }

    private fun initViewPager() {
        getBinding().apply {

            // 按参数中的索引登记每个页面的视图
            childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?
                ) {
                    // A child with no arguments or without the key yields -1 and is skipped, so
                    // only indexed pages are registered with the pager.
                    val index = f.arguments?.getInt("int_key", -1) ?: -1
                    if (index != -1) {
                        teamStatisticViewPager.putPageView(v, index)
                    }
                }
            }, false)

            // The false argument below registers the callback for direct children of
            // childFragmentManager only, so nested fragments are not matched.
            teamStatisticViewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, fragmentList)
            // On a tab change the pager scrolls with animation, is told its current page, and the
            // position is published to the activity-wide view model.
            teamStatisticTabLayout.observeIndexChange { _, position, _, _ ->
                teamStatisticViewPager.setCurrentItem(position, true)
                teamStatisticViewPager.setCurrentPage(position)
                mainViewModel.teamTabIndexLiveData.value = position
            }
            getBinding().teamStatisticViewPager.setFragmentPositions(childFragmentManager)
            // A limit equal to the page count (2) keeps both pages alive while switching tabs.
            teamStatisticViewPager.offscreenPageLimit = fragmentList.size
            TabLayoutHelper.installViewPager(teamStatisticViewPager, teamStatisticTabLayout)
        }
    }

    override fun initView() {
        getBinding().tvGameType.setDebouncedClickListener {
            EventScreeningDialog.newInstance(request).apply {
                // The reload runs before the label update; noChoose selects which label the game
                // filter shows.
                setOnConfirm { request, noChoose ->
                    this@TeamStatisticFragment.request = request.copy()
                    loadStatistics()
                    if (noChoose) {
                        this@TeamStatisticFragment.getBinding().tvGameType.setText(R.string.team_statistic_game_no_choose)
                    } else {
                        this@TeamStatisticFragment.getBinding().tvGameType.setText(R.string.team_statistic_game_have_choose)
                    }
                }
            }.show(childFragmentManager)
        }
        getBinding().tvDataType.setDebouncedClickListener {
            DataScreeningDialog.newInstance(request).apply {
                // Whatever the user confirmed, the data label always switches to the "have choose"
                // text.
                confirmListener = {
                    this@TeamStatisticFragment.request = it.copy()
                    loadStatistics()
                    this@TeamStatisticFragment.getBinding().tvDataType.setText(R.string.team_statistic_data_type_have_choose)
                }
            }.showDialog(childFragmentManager)
        }
        initViewPager()
    }

    override fun initData() {
        initFragments()
        // Every page's more-data click opens AllStatisticDialog with the request current at click
        // time.
        fragmentList.forEach { item ->
            item.setOnMoreDataClickListener {
                showAllStatisticDialog()
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * 支付成功后重新加载统计数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        if (event.paySuccess) {
            loadStatistics()
        }
    }

    /**
     * Only a login change that updates user info triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: LoginStateChangeEvent) {
        if (refreshUserInfoEvent.isUpdateUserInfo) {
            loadStatistics()
        }
    }

    /**
     * A change to the organize member list discards all filters via resetRequest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestOrganizeMemberListEvent(event: RequestOrganizeMemberListEvent) {
        resetRequest()
    }

    fun initFragments() {
        // The first call creates page 0 with basic data and page 1 without, then caches them;
        // later calls reuse the cached list so pages survive view recreation.
        if (getViewModel().fragmentList == null) {
            fragmentList = arrayListOf(
                createMemberFragment(0, true),
                createMemberFragment(1, false)
            )
            getViewModel().fragmentList = fragmentList
        } else {
            fragmentList = getViewModel().fragmentList!!
        }
    }

    override fun onResume() {
        super.onResume()
        // Lazy here: pages only receive the current request and load on their own terms.
        loadStatistics(true)
    }

    /**
     * With permission, the top bar and content are shown, the empty text is hidden, and each page
     * gets the request, stored when isLazy and loaded otherwise; without permission, both areas
     * are hidden and the permission message is shown.
     */
    fun loadStatistics(isLazy: Boolean = false) {
        if (UserPowersManager.canViewTeamStatistics()) {
            getBinding().llTop.setVisible()
            getBinding().llContent.setVisible()
            fragmentList.forEach {
                if (isLazy) {
                    it.setTeamRequest(request)
                } else {
                    it.loadTeamStatistics(request)
                }
            }
            getBinding().tvEmptyData.setGone()
        } else {
            getBinding().llContent.setGone()
            getBinding().llTop.setGone()
            getBinding().tvEmptyData.setText(R.string.team_statistic_now_power)
            getBinding().tvEmptyData.setVisible()
        }
    }

    /**
     * 0 is the basic-data page and 1 is the other page, matching the order in initFragments.
     */
    fun getCurrentTabIndex() = getBinding().teamStatisticViewPager.currentItem

    /**
     * Uses the fragment's current filters, so the dialog reflects whatever the screening dialogs
     * last confirmed.
     */
    private fun showAllStatisticDialog() {
        AllStatisticDialog.newInstance(request).show(childFragmentManager)
    }

    override fun onViewModelStateChanged(state: TeamStatisticViewModel.TeamStatisticState) {
        when (state) {
            is TeamStatisticViewModel.TeamStatisticState.GetAllStatisticSuccessState -> {
            }

            else -> {
            }
        }
    }

}
