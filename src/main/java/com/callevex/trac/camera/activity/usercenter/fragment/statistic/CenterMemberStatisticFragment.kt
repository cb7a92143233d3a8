/*
 * Shows a filter bar and a two-page pager of member statistics for one user, and never fetches
 * data itself. Each filter change (match type, statistic type, years) writes into one shared
 * MemberStatisticRequest and then republishes it through the activity-scoped UserCenterViewModel,
 * whose observers do the loading. A bus event republishes the same request. A lifecycle callback
 * on the child fragment manager passes each page's view to the pager. It is registered when the
 * view is set up and unregistered in onDestroyView.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.statistic

import app.fragments.FragmentTitlePagerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.usercenter.UserCenterViewModel
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.databinding.FragmentCenterMemberStasticBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.ChooseYearDialog
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.util.TabLayoutHelper
import app.event.RequestOrganizeMemberListEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CenterMemberStatisticFragment :
    BaseViewModelFragment<FragmentCenterMemberStasticBinding, CenterMemberStatisticDataViewModel, CenterMemberStatisticDataViewModel.State>() {

    companion object {
        fun newInstance(userId: Long?): CenterMemberStatisticFragment {
            val fragment = CenterMemberStatisticFragment()
            fragment.arguments = bundleOf("long_key" to userId)
            return fragment
        }
    }

    //user id
    private val userId: Long? by lazy {
        arguments?.get("long_key") as? Long
    }

    //fragments
    private val fragments: List<CenterMemberStatisticDataFragment> =
        listOf(CenterMemberStatisticDataFragment.newInstance(true, 0),
            CenterMemberStatisticDataFragment.newInstance(false, 1))

    //比赛类型
    private val gameTypeDialog: ChooseSingleTypeDialog by lazy {
        // Entries are in display order, so their type codes run 0, 2, 1 rather than by position.
        // The request receives the code, not the index. The all-matches entry is built without a
        // code.
        val list = arrayListOf<CopyWriteTypeBean>()
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_all_match))
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_league_match, 0))
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_practice_match, 2))
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_friendly_match, 1))
        ChooseSingleTypeDialog.newInstance(getString(R.string.member_statistic_match_type_title),
            list)
    }

    //统计类型
    private val dataTypeDialog: ChooseSingleTypeDialog by lazy {
        val list = arrayListOf<CopyWriteTypeBean>().apply {
            add(CopyWriteTypeBean(R.string.member_statistic_total_type, 1))
            add(CopyWriteTypeBean(R.string.member_statistic_average_type, 0))
        }
        ChooseSingleTypeDialog.newInstance(getString(R.string.member_statistic_data_type_title),
            list).apply {
            this.selectedId = 0
        }
    }

    //请求参数
    private var request = MemberStatisticRequest()

    //页面视图回调
    private var bindingViewCreatedCallback: BindingViewCreatedCallback? = null

    override fun onDestroyView() {
        // The callback holds this view's binding. Left registered, it would keep handing page
        // views to a pager whose view is gone.
        bindingViewCreatedCallback?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        bindingViewCreatedCallback = null
        super.onDestroyView()
    }

    //用户中心共享的ViewModel
    private val userCenterViewModel by activityViewModels<UserCenterViewModel>()

    //选择年份
    private val chooseYearDialog by lazy {
        ChooseYearDialog.newInstance()
    }

    /**
     * Nothing is drawn from this fragment's own view model state. All output goes through the
     * shared UserCenterViewModel.
     */
    override fun onViewModelStateChanged(state: CenterMemberStatisticDataViewModel.State) {
    }

    /**
     * Runs on the main thread because loadStatistics sets LiveData.value, which must happen on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestOrganizeMemberListEvent(event: RequestOrganizeMemberListEvent) {
        //加载统计数据
        loadStatistics()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun isLazyLoad(): Boolean {
        return false
    }

    override fun initView() {
        //点击比赛类型
        mViewBinding.tvMatchType.setDebouncedClickListener {
            // The listener is reassigned before every show. Each assignment has the same body, so
            // repeated clicks change nothing.
            gameTypeDialog.onItemSelected = {
                request.gameType = it.type
                mViewBinding.tvMatchType.setText(it.titleId)
                loadStatistics()
            }
            gameTypeDialog.show(childFragmentManager)
        }
        //点击统计类型
        mViewBinding.tvDataType.setDebouncedClickListener {
            dataTypeDialog.onItemSelected = {
                request.statisticsType = it.type
                mViewBinding.tvDataType.setText(it.titleId)
                loadStatistics()
            }
            dataTypeDialog.show(childFragmentManager)
        }
        //选择年份
        chooseYearDialog.setYearListener {
            request.years = it
            //更新年份文本
            updateYearText()
            loadStatistics()
        }
        mViewBinding.tvTimeType.setDebouncedClickListener {
            // Unlike the two type dialogs, this one is shown on the parent fragment manager. Its
            // views therefore never reach the child lifecycle callback.
            chooseYearDialog.show(parentFragmentManager)
        }
        //ViewPager
        initViewPager()
    }

    /**
     * selectedUserId is set before the first publish, so even the first request carries the user.
     * Filter changes keep it because they edit the same object.
     */
    override fun initData() {
        //设置参数id
        request.selectedUserId = userId
        //加载数据
        loadStatistics()
    }

    /**
     * 更新年份文本
     */
    @SuppressLint("SetTextI18n")
    private fun updateYearText() {
        // Years are joined with "、", so three values a, b, c become "a、b、c". A null or empty list
        // resets request.years to null, so an empty list is never published, and shows the
        // all-years text instead.
        val years = request.years
        if (!years.isNullOrEmpty() && years.size > 0) {
            val stringBuffer = StringBuffer()
            years.forEachIndexed { index, i ->
                if (index > 0) {
                    stringBuffer.append("、$i")
                } else {
                    stringBuffer.append("$i")
                }
            }
            mViewBinding.tvTimeType.setText(stringBuffer.toString())
        } else {
            request.years = null
            mViewBinding.tvTimeType.setText(String.format(getString(R.string.member_statistic_all_year)))
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        mViewBinding.apply {
            // The callback is registered before the adapter is attached. That order lets it catch
            // the page views created when the adapter first builds its pages.
            bindingViewCreatedCallback = BindingViewCreatedCallback(this)
            childFragmentManager.registerFragmentLifecycleCallbacks(
                bindingViewCreatedCallback!!, false
            )
            memberStatisticViewPager.adapter =
                FragmentTitlePagerAdapter(childFragmentManager, fragments)
            // A tab change moves the pager and also records the index in the shared view model's
            // dataIndexLiveData, so other observers learn which page is showing.
            memberStatisticTabLayout.observeIndexChange { itemView, index, fromIndex, reselect ->
                memberStatisticViewPager.setCurrentItem(index, true)
                memberStatisticViewPager.setCurrentPage(index)
                userCenterViewModel.dataIndexLiveData.value = index
            }
            // With the limit equal to the page count (two), neither page is destroyed when off
            // screen. Their views registered with the pager therefore stay valid.
            memberStatisticViewPager.offscreenPageLimit = fragments.size
            TabLayoutHelper.installViewPager(memberStatisticViewPager,
                memberStatisticTabLayout)
            //内容区域最小高度铺满ViewPager以下的屏幕
            memberStatisticViewPager.post {
                val location = IntArray(2)
                memberStatisticViewPager.getLocationInWindow(location)
                llContent.minimumHeight = ScreenUtils.getScreenHeight(context) - location[1]
            }
        }
    }

    private class BindingViewCreatedCallback constructor(private val binding: FragmentCenterMemberStasticBinding) :
        FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(fm: FragmentManager,
                                           f: Fragment,
                                           v: View,
                                           savedInstanceState: Bundle?) {
            f.arguments?.let {
                // Only fragments whose arguments hold "int_key" are given to the pager. Others,
                // such as dialogs shown on the child manager without that key, read -1 and are
                // skipped. Registration is non-recursive, so deeper descendants are not reported
                // at all.
                val pageIndex = it.getInt("int_key", -1)
                if (pageIndex != -1) {
                    binding.memberStatisticViewPager.putPageView(v, pageIndex)
                }
            }
        }
    }

    /**
     * 查询统计数据
     */
    private fun loadStatistics() {
        // The same request instance is set every time. LiveData.setValue still notifies active
        // observers when the instance is unchanged, so every filter change triggers a reload.
        userCenterViewModel.statisticRequestLiveData.value = request
    }
}
