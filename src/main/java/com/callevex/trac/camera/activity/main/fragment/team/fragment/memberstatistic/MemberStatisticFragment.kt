/*
 * Shows member statistics on two pages, basic data and the other data, in a tab-driven view pager,
 * and keeps one MemberStatisticRequest that holds every filter. Match type, data type, years and
 * the chosen member are edited through dialogs. Each filter change, user-info login event,
 * successful payment or member-list reset sends that same request object to every page through
 * loadMemberStatistics. The page list is cached in the view model so a recreated view reuses the
 * same fragments. initData must run setupFragments before initViewPager, because the adapter and
 * the offscreen limit read fragmentList.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.event.LoginStateChangeEvent
import app.event.RequestOrganizeMemberListEvent
import org.greenrobot.eventbus.Subscribe
import app.fragments.FragmentTitlePagerAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.view.NoSlidingViewPagerForScrollView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.team.TeamBaseFragment
import com.callevex.trac.camera.bean.ChooseMemberBean
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.databinding.FragmentMemberStasticBinding
import com.callevex.trac.camera.dialog.ChooseMemberDialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.ChooseYearDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.extension.setFragmentPositions
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.util.TabLayoutHelper
import org.greenrobot.eventbus.ThreadMode

//成员总统计
class MemberStatisticFragment :
    TeamBaseFragment<FragmentMemberStasticBinding, MemberStatisticDataViewModel, MemberStatisticDataViewModel.StatisticState>() {

    /**
     * Skips reloading until the base class reports the view model as initialized.
     */
    override fun refreshData() {
        // 你可以在这里放置那些依赖于ViewModel中状态数据的组件初始化逻辑。
        if (isViewModelInitialized()) {
            refreshMemberStatistics()
        }

    }

    override fun onScrollStopped() {

    }

    companion object {
        /**
         * The page index is stored under "int_key", the same key ViewCreatedCallback reads from
         * child fragments, where -1 means absent.
         */
        fun newInstance(index: Int): MemberStatisticFragment {
            return MemberStatisticFragment().apply {
                arguments = bundleOf("int_key" to index)
            }
        }
    }

    /**
     * Lateinit and assigned only in setupFragments, so reading it before initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentList: ArrayList<MemberStatisticDataFragment>

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Each page opens the member chooser here through its callback; a null list is ignored and no
     * dialog appears.
     */
    private fun generateStatisticFragment(index: Int, isBasicData: Boolean) =
        MemberStatisticDataFragment.newInstance(index, isBasicData, true).also { fragment ->
            fragment.setChooseMemberCallback { list ->
                list?.let { showChooseMemberListDialog(it) }
            }
        }

    private val chooseYearDialog: ChooseYearDialog by lazy {
        ChooseYearDialog.newInstance()
    }

    /**
     * Lazy so getString runs only once the fragment is attached. The picked bean's type becomes
     * memberRequest.gameType: league 0, friendly 1, practice 2, while "all match" passes no
     * explicit type.
     */
    private val chooseGameTypeDialog: ChooseSingleTypeDialog by lazy {
        val list = ArrayList<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.member_statistic_sort_all_match))
            add(CopyWriteTypeBean(R.string.member_statistic_sort_league_match, 0))
            add(CopyWriteTypeBean(R.string.member_statistic_sort_practice_match, 2))
            add(CopyWriteTypeBean(R.string.member_statistic_sort_friendly_match, 1))
        }
        ChooseSingleTypeDialog.newInstance(
            getString(R.string.member_statistic_match_type_title), list
        )
    }

    /**
     * Total maps to type 1 and average to 0. The default selectedId 0 matches the average label
     * that onRequestOrganizeMemberListEvent restores on reset.
     */
    private val chooseDataTypeDialog: ChooseSingleTypeDialog by lazy {
        val list = ArrayList<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.member_statistic_total_type, 1))
            add(CopyWriteTypeBean(R.string.member_statistic_average_type, 0))
        }
        val defaultSelectId = 0
        ChooseSingleTypeDialog.newInstance(
            getString(R.string.member_statistic_data_type_title), list
        ).apply {
            selectedId = defaultSelectId
        }
    }

    //成员数据请求
    private var memberRequest = MemberStatisticRequest()

    /**
     * Reuses the view model's list when present, so pages survive view recreation; otherwise it
     * builds page 0 (basic) and page 1 and stores them.
     */
    private fun setupFragments() {
        getViewModel().fragmentList?.let { list ->
            fragmentList = list
        } ?: run {
            fragmentList = arrayListOf(
                generateStatisticFragment(0, true),
                generateStatisticFragment(1, false)
            )
            getViewModel().fragmentList = fragmentList
        }
    }

    private fun refreshMemberStatistics() {
        // Every page receives the same request instance, so all pages show data for one set of
        // filters.
        fragmentList.forEach { fragment -> fragment.loadMemberStatistics(memberRequest) }
    }

    fun currentPage() = mViewBinding.memberStatisticViewPager.currentItem

    val viewPager: NoSlidingViewPagerForScrollView
        get() = mViewBinding.memberStatisticViewPager

    /**
     * Hands each child fragment's view to the pager together with its "int_key" index; fragments
     * without the key, or with -1, are not registered.
     */
    private class ViewCreatedCallback(val binding: FragmentMemberStasticBinding) :
        FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?
        ) {
            f.arguments?.getInt("int_key", -1)?.takeIf { it != -1 }?.let {
                binding.memberStatisticViewPager.putPageView(v, it)
            }
        }
    }

    private fun initViewPager() {
        mViewBinding.memberStatisticViewPager.let { viewPager ->
            viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, fragmentList)
            // Passing false makes the callback watch only direct children of childFragmentManager,
            // not nested fragments.
            childFragmentManager.registerFragmentLifecycleCallbacks(ViewCreatedCallback(mViewBinding), false)
            viewPager.setFragmentPositions(childFragmentManager)
            // A tab change moves the pager with animation, updates its current page, and publishes
            // the index to the activity-scoped MainViewModel.
            mViewBinding.memberStatisticTabLayout.observeIndexChange { _, toIndex, _, _ ->
                mViewBinding.memberStatisticViewPager.setCurrentItem(toIndex, true)
                mViewBinding.memberStatisticViewPager.setCurrentPage(toIndex)
                mainViewModel.memberTabIndexLiveData.value = toIndex
            }
            // A limit equal to the page count (2) keeps both pages alive, so both can still take
            // reloads while off screen.
            mViewBinding.memberStatisticViewPager.offscreenPageLimit = fragmentList.size
            TabLayoutHelper.installViewPager(
                mViewBinding.memberStatisticViewPager,
                mViewBinding.memberStatisticTabLayout
            )
        }
    }

    override fun onViewModelStateChanged(state: MemberStatisticDataViewModel.StatisticState) {
    }

    override fun initData() {
        setupFragments()
        initViewPager()
    }

    /**
     * Joins the chosen years with "、", so a list [a, b] shows "a、b".
     */
    private fun updateTimeTypeText() {
        if (memberRequest.years.isNullOrEmpty().not()) {
            // The counter leaves the separator off the first element only.
            var index = 0
            val sb = buildString {
                memberRequest.years?.forEach {
                    append(
                        if (index++ > 0) "、$it" else it.toString()
                    )
                }
            }
            mViewBinding.tvTimeType.text = sb
        } else {
            // An empty list is turned into null, so the request holds no year filter instead of an
            // empty list.
            memberRequest.years = null
            mViewBinding.tvTimeType.text = String.format(getString(R.string.member_statistic_all_year))
        }
    }

    private fun showChooseMemberListDialog(memberList: ArrayList<ChooseMemberBean>) {
        ChooseMemberDialog.newInstance(memberList).apply {
            setOnMemberSelected {
                // A null selection clears the member filter; otherwise the member's teamUserId is
                // converted to Long.
                memberRequest.teamUserId = it?.teamUserId?.let { id -> id.toLong() }
                refreshMemberStatistics()
            }
        }.show(childFragmentManager)
    }

    override fun isEventBusEnabled() = true

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        mViewBinding.tvMatchType.setDebouncedClickListener {
            // The handler is set again on every click before showing; the dialog itself is created
            // lazily once, so its selection persists between openings.
            chooseGameTypeDialog.onItemSelected = { typeBean ->
                memberRequest.gameType = typeBean.type
                mViewBinding.tvMatchType.setText(typeBean.titleId)
                refreshMemberStatistics()
            }
            chooseGameTypeDialog.show(childFragmentManager)
        }
        mViewBinding.tvDataType.setDebouncedClickListener {
            chooseDataTypeDialog.onItemSelected = { bean ->
                memberRequest.statisticsType = bean.type
                mViewBinding.tvDataType.setText(bean.titleId)
                refreshMemberStatistics()
            }
            chooseDataTypeDialog.show(childFragmentManager)
        }

        // The year listener is set once here; each confirmation updates the label before
        // reloading.
        chooseYearDialog.setYearListener { years ->
            memberRequest.years = years
            updateTimeTypeText()
            refreshMemberStatistics()
        }
        mViewBinding.tvTimeType.setDebouncedClickListener {
            chooseYearDialog.show(childFragmentManager)
        }
    }


    /**
     * Reloads only when the event reports updated user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: LoginStateChangeEvent) {
        if (refreshUserInfoEvent.isUpdateUserInfo) {
            refreshMemberStatistics()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestOrganizeMemberListEvent(event: RequestOrganizeMemberListEvent) {
        // Replaces the request object rather than clearing fields, then restores dialog selections
        // and labels to the defaults: all match, average, all years.
        memberRequest = MemberStatisticRequest()
        chooseGameTypeDialog.selectedId = null
        chooseDataTypeDialog.selectedId = 0
        // Clears the dialog's selected-year list in place so its next opening starts empty.
        chooseYearDialog.getSelectedYears().clear()
        updateTimeTypeText()
        mViewBinding.tvMatchType.setText(R.string.member_statistic_sort_all_match)
        mViewBinding.tvDataType.setText(R.string.member_statistic_average_type)
        refreshMemberStatistics()
    }

    override fun onResume() {
        super.onResume()
        // Gives each page the current request, which may be a new instance after a reset, whenever
        // this fragment resumes.
        fragmentList.forEach {
            it.setMemberRequest(memberRequest)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // Reloads statistics only after a successful payment.
        if (event.paySuccess) {
            refreshMemberStatistics()
        }
    }

}
