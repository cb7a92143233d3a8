/*
 * Builds the filter bar and two-page pager for member statistics, and feeds every filter change to
 * the activity-wide MainViewModel. The match-type, data-type, year and member dialogs each write
 * one field of a single mutable MemberStatisticRequest, then postRequest pushes that same instance
 * into memberStatisticRequestLiveData for the data pages to act on. The tab layout, pager and
 * PageIndexRestorer keep the visible page, its height and the shared tab index in step. EventBus
 * events either repost the current request or, for a member-list event, replace it with a fresh
 * one and reset every dialog and label first.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.memberstatistic

import app.fragments.MemberStatisticPagerAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.bean.ChooseMemberBean
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.databinding.FragmentMemberStasticBinding
import com.callevex.trac.camera.dialog.ChooseMemberDialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.ChooseYearDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.util.TabLayoutHelper
import app.event.OrganizeMemberListEvent
import app.event.RefreshUserInfoEvent
import com.callevex.common.extension.setDebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberStatisticFragment: BaseViewModelFragment<FragmentMemberStasticBinding, MemberStatisticDataViewModel, MemberStatisticDataViewModel.State>() {

    /**
     * Built during construction, before the fragment is attached: page 0 shows basic data and page
     * 1 does not.
     */
    private val dataFragments = listOf(
        createDataFragment(0, true),
        createDataFragment(1, false),
    )

    /**
     * Lazy, so getString runs on first use after attach rather than during construction; the list
     * order (league, practice, friendly) differs from the type codes 0, 2, 1 sent in the request.
     */
    private val gameTypeDialog by lazy {
        val list = ArrayList<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.member_statistic_sort_all_match))
            add(CopyWriteTypeBean(R.string.member_statistic_sort_league_match, 0))
            add(CopyWriteTypeBean(R.string.member_statistic_sort_practice_match, 2))
            add(CopyWriteTypeBean(R.string.member_statistic_sort_friendly_match, 1))
        }
        ChooseSingleTypeDialog.newInstance(getString(R.string.member_statistic_match_type_title), list)
    }
    /**
     * Preselects type 0, the average entry, which is also the state the member-list reset
     * restores.
     */
    private val dataTypeDialog by lazy {
        val list = ArrayList<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.member_statistic_total_type, 1))
            add(CopyWriteTypeBean(R.string.member_statistic_average_type, 0))
        }
        ChooseSingleTypeDialog.newInstance(getString(R.string.member_statistic_data_type_title), list)
            .apply {
                selectedType = 0
            }
    }
    private var request = MemberStatisticRequest()

    private val mainViewModel: MainViewModel by activityViewModels()

    private fun createDataFragment(index: Int, isBasicData: Boolean): MemberStatisticDataFragment {
        return MemberStatisticDataFragment.newInstance(index, isBasicData, true)
            .apply {
                // A null member list is ignored, so no empty dialog opens.
                chooseMemberListener = {
                    if (it != null) {
                        showMemberDialog(it)
                    }
                }
            }
    }

    private val yearDialog: ChooseYearDialog by lazy { ChooseYearDialog.newInstance() }

    private fun setupViewPager() {
        mViewBinding.apply {
            memberStatisticViewPager.apply {
                adapter = MemberStatisticPagerAdapter(
                    childFragmentManager,
                    dataFragments
                )
                // Registered non-recursively, so only the pager's own page fragments are mapped to
                // positions.
                childFragmentManager.registerFragmentLifecycleCallbacks(
                    PageIndexRestorer(mViewBinding), false
                )
            }
            // Each tab change moves the pager, resizes it to the new page and publishes the index
            // through the activity-scoped view model.
            memberStatisticTabLayout.observeIndexChange { fromIndex, currentIndex, reselect, fromUser ->
                memberStatisticViewPager.setCurrentItem(currentIndex, true)
                memberStatisticViewPager.resetHeight(currentIndex)

                mainViewModel.memberTabIndexLiveData.value = currentIndex
            }
            // A limit equal to the page count keeps both pages alive while switching tabs.
            memberStatisticViewPager.offscreenPageLimit = dataFragments.size
            TabLayoutHelper.bind(memberStatisticViewPager, memberStatisticTabLayout)
        }
    }
    private fun postRequest() {
        // Posts the same request object each time, so the LiveData value always carries the latest
        // filters.
        mainViewModel.memberStatisticRequestLiveData.value = request
    }

    companion object {
        fun newInstance(index: Int) = MemberStatisticFragment()
            .apply {
                arguments = bundleOf("int_key" to index)
            }
    }

    override fun observeData() {
        mViewBinding.apply {
            tvMatchType.setDebouncedClickListener {
                gameTypeDialog.apply {
                    // The dialog instance is lazy and reused, so this handler is reassigned on
                    // every click; a null selection leaves the filter and label unchanged.
                    onSelected = {
                        if (it != null) {
                            request.gameType = it.type
                            it.titleId?.let { titleId ->
                                this@MemberStatisticFragment.mViewBinding.tvMatchType.setText(titleId)
                            }
                            postRequest()
                        }
                    }
                }.show(childFragmentManager)
            }
            tvDataType.setDebouncedClickListener {
                dataTypeDialog.apply {
                    onSelected = {
                        if (it != null) {
                            request.statisticsType = it.type
                            it.titleId?.let { titleId ->
                                this@MemberStatisticFragment.mViewBinding.tvDataType.setText(titleId)
                            }
                            postRequest()
                        }
                    }
                }.show(childFragmentManager)
            }
            // Set once here rather than per click, since the year dialog is opened without
            // reconfiguring it.
            yearDialog.onYearsSelected = {
                request.years = it
                updateTimeText()
                postRequest()
            }
            tvTimeType.setDebouncedClickListener {
                yearDialog.show(childFragmentManager)
            }
        }
        setupViewPager()
    }

    override fun renderState(state: MemberStatisticDataViewModel.State) {
    }

    private fun updateTimeText() {
        val years = request.years
        // With entries A and B the label reads "A、B"; the first entry gets no separator.
        if (years != null && years.size > 0) {
            val sb = StringBuffer()
            years.forEachIndexed { index, it ->
                if (index > 0) {
                    sb.append("、${it}")
                } else {
                    sb.append("$it")
                }
            }
            mViewBinding.tvTimeType.text = sb.toString()
        } else {
            // An empty selection is normalised to null, so the request never carries an empty year
            // list.
            request.years = null
            mViewBinding.tvTimeType.text = String.format(getString(R.string.member_statistic_all_year))
        }
    }

    override fun lazyLoad() {
        // Loads only when the base class's shouldLoad check allows it.
        if (shouldLoad()) {
            postRequest()
        }
    }

    private fun showMemberDialog(memberList: ArrayList<ChooseMemberBean>) {
        ChooseMemberDialog.newInstance(memberList).apply {
            onSelected = {
                request.teamUserId = it?.teamUserId?.toLong()
                postRequest()
            }
        }
            .show(childFragmentManager)
    }

    override fun setupRecyclerView() {
    }

    override fun isMember(): Boolean {
        return true
    }

    override fun isLazyEnabled(): Boolean {
        return false
    }

    override fun releaseResources() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: RefreshUserInfoEvent) {
        // Reposts only when the event asks for a refresh.
        if (refreshUserInfoEvent.needRefresh()) {
            postRequest()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestOrganizeMemberListEvent(event: OrganizeMemberListEvent) {
        // The fresh request drops every filter at once, and it is replaced before updateTimeText
        // so that call reads the new, unset years and shows the all-years label.
        request = MemberStatisticRequest()
        gameTypeDialog.selectedType = null
        dataTypeDialog.selectedType = 0
        // Clears the dialog's own selection so that reopening it does not show stale years.
        yearDialog.selectedYears.clear()
        updateTimeText()
        mViewBinding.tvMatchType.setText(R.string.member_statistic_sort_all_match)
        // Matches the preselected type 0 restored in the data-type dialog above.
        mViewBinding.tvDataType.setText(R.string.member_statistic_average_type)
        postRequest()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // Only a successful payment triggers a reload of the statistics.
        if (event.isSuccess){
            postRequest()
        }
    }
}
