/*
 * Shows two statistic pages, one for members and one for the team, in a ViewPager inside a
 * pull-to-refresh scroll view, and keeps a radio-group tab and the pager pointing at the same
 * page. requestStatistic builds the two child fragments and sets the pager adapter. It also
 * registers a lifecycle callback that hands each child's root view to the pager, and links tab and
 * pager in both directions. A member-data event rebuilds a floating header from the first row.
 * Each later vertical scroll calls updateStickyHeader, which picks the member name to show by
 * comparing the screen positions of views tagged "headPosition<n>".
 */
package app.match.statistic

import app.fragments.FragmentTitlePagerAdapter
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.cloudvideo.base.BaseBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.R
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R as CameraR
import com.callevex.trac.camera.activity.match.detail.statistic.fragment.MatchStatisticFragment
import com.callevex.trac.camera.activity.match.detail.statistic.fragment.MatchStatisticViewModel
import com.callevex.trac.camera.adapter.statistic.item.VideoMemberStatisticDataAdapter
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.databinding.FragmentCloudVideoStatisticBinding
import com.callevex.trac.camera.databinding.HeadFloatLayoutBinding
import com.callevex.trac.camera.view.AutoBreakTextView
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import app.event.VideoMemberStatisticDataEven
import app.event.VideoMemberStatisticSvSmoothEvent
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/match/detail_data_fragment")
class CloudVideoStatisticFragment :
    BaseBindingFragment<FragmentCloudVideoStatisticBinding, MatchStatisticViewModel, MatchStatisticViewModel.State>() {

    /**
     * Assigned only in requestStatistic, so the refresh listener set in initView depends on
     * initData having run before the first pull.
     */
    private lateinit var fragmentList: List<MatchStatisticFragment>
    private var matchDetailBean: MathDetailBean? = null
    private var headBinding: HeadFloatLayoutBinding? = null
    /**
     * Filled by the member-data event and read by updateStickyHeader to find the rows flagged as
     * headers.
     */
    private var memberStatisticList: ArrayList<MemberStatisticBean>? = null
    private val binding get() = mViewBinding

    companion object {}


    override fun initView() {
        // This fragment is the scroll listener, and onDestroyView removes it again before the view
        // goes away.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(this)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        binding.refreshLayout.setOnRefreshListener {
            fragmentList.forEach {
                it.requestStatistic()
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    override fun initData() {
        // A missing argument leaves this null, and the null is passed on to both child fragments
        // as their game info.
        matchDetailBean = arguments?.getParcelable("match_detail_bean")
        requestStatistic()
        binding.groupStatistic.setVisible()
        binding.tvStatisticNoVideo.setGone()
    }

    override fun onViewModelStateChanged(state: MatchStatisticViewModel.State) {}

    override fun onVideoInfoChanged(cloudVideoInfoBean: CloudVideoInfoBean) {}

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun requestStatistic() {
        // Page 0 is built with type 0 and page 1 with type 1. A second call would register another
        // lifecycle callback and another page listener on top of the earlier ones.
        fragmentList = listOf(
            MatchStatisticFragment.newInstance(0, gameInfoBean = matchDetailBean, statisticType = 0),
            MatchStatisticFragment.newInstance(1, gameInfoBean = matchDetailBean, statisticType = 1)
        )
        binding.videoStatisticViewPager.adapter =
            FragmentTitlePagerAdapter(childFragmentManager, fragmentList)
        childFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentViewCreatedCallback(binding),
            false
        )
        binding.videoStatisticViewPager.addOnPageChangeListener(PageSyncListener(binding))
        // Only rbtn_member maps to page 0, and every other checked id selects page 1.
        binding.rgpTab.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == CameraR.id.rbtn_member) {
                binding.videoStatisticViewPager.currentItem = 0
            } else {
                binding.videoStatisticViewPager.currentItem = 1
            }
        }
        // The check comes after the listener is attached, so it also moves the pager to page 0 on
        // the first load.
        binding.rgpTab.check(CameraR.id.rbtn_member)
    }


    override fun onDestroyView() {
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        super.onDestroyView()
    }

    //处理联动ViewPager
    class FragmentViewCreatedCallback constructor(private val binding: FragmentCloudVideoStatisticBinding) :
        FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            // The int stored under "int_key" tells which page the view belongs to. A missing
            // argument or key yields -1, and that view is not given to the pager.
            val type = f.arguments?.getInt("int_key", -1) ?: -1
            if (type != -1) {
                binding.videoStatisticViewPager.putPageView(v, type)
            }
        }

    }

    /**
     * Keeps the tab in step when the user swipes. Checking a radio button fires the tab listener,
     * which sets the same currentItem again, so the two listeners do not loop.
     */
    class PageSyncListener constructor(private val binding: FragmentCloudVideoStatisticBinding) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.rgpTab.check(CameraR.id.rbtn_member)
            } else {
                binding.rgpTab.check(CameraR.id.rbtn_team)
            }
            // After setting the item, the custom pager is also told the current page index through
            // setCurrentPage.
            binding.videoStatisticViewPager.setCurrentItem(position, true)
            binding.videoStatisticViewPager.setCurrentPage(position)

        }
    }

    //监听scroll view滚动
    override fun onScrollChanged() {
        // scrollCallback is declared outside this code and receives the vertical offset before the
        // sticky header is recomputed.
        binding.scrollView.let {
            scrollCallback?.invoke(it.scrollY)
        }
        updateStickyHeader()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMemberStatisticDataEvent(event: VideoMemberStatisticDataEven) {
        memberStatisticList = event.dataList
        // The old header is detached from its parent before a new one is inflated onto the root,
        // so only one floating header stays on screen.
        headBinding?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
        headBinding = HeadFloatLayoutBinding.inflate(layoutInflater, binding.root, true)
        // It starts invisible, and updateStickyHeader decides when it appears.
        headBinding!!.root.setInvisible()
        // The first row sets the initial title and cells, so the event's list must not be empty.
        val element = event.dataList[0]
        renderHeadStatistics(element)
    }


    /**
     * Adds one text cell and one 1-pixel divider for each basic statistic, replacing any cells
     * left from before.
     */
    private fun renderHeadStatistics(memberBean: MemberStatisticBean) {
        headBinding?.let {
            it.tvFirstTitle.text = memberBean.userName
            it.llHeadRoot.removeAllViews()

            val values = memberBean.basicStatistics?.toList()
            values?.forEachIndexed { index, value ->
                val itemView = AutoBreakTextView(requireContext())
                it.llHeadRoot.addView(itemView)

                val strokeView = View(itemView.context)
                strokeView.setBackgroundColor(itemView.context.getColorRes(R.color.common_color_cacedc))
                it.llHeadRoot.addView(strokeView)
                // The layout params are read only after addView, because before that the view has
                // none to change.
                strokeView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                strokeView.layoutParams.width = 1

                val layoutParams = itemView.layoutParams as LinearLayout.LayoutParams
                val array = VideoMemberStatisticDataAdapter.titleWidths
                // Widths follow the adapter's column widths, minus one for the divider. For
                // example, a column width of 120 gives a 119-pixel cell plus a 1-pixel divider,
                // which matches 120. Columns beyond the array use dp55.
                if (index <= array.size - 1) {
                    layoutParams.width = array[index] - 1
                } else {
                    layoutParams.width =
                        itemView.context.getDimensionOffset(R.dimen.dp55)
                }
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.setTextColor(itemView.context.getColorRes(R.color.common_color_2E3244))
                itemView.gravity = Gravity.CENTER
                itemView.isSingleLine = true
                itemView.ellipsize = TextUtils.TruncateAt.END
                itemView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.getDimension(R.dimen.sp12)
                )
                itemView.text = value
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoMemberStatisticSvSmoothEvent(event: VideoMemberStatisticSvSmoothEvent) {
        // Copies the list's horizontal offset, so the floating header's columns stay lined up with
        // the rows below it.
        headBinding?.hscrollView?.scrollX = event.scrollX
    }

    //根据各成员头部的位置更新悬浮头部
    private fun updateStickyHeader() {
        headBinding?.run {
            // The floating header belongs only to the member page and is hidden on any other page.
            if (binding.videoStatisticViewPager.currentItem != 0) {
                root.setInvisible()
                return
            }
            val headerList = memberStatisticList?.filter {
                it.isHeader == true
            }
            // For each header row i, the view tagged headPosition i is compared with the floating
            // header's top on screen. Say the floating header is at y=300, header 0 is at 250 and
            // header 1 is at 600. Then 300 falls in 251..600, so header 0's name is shown and the
            // loop stops.
            headerList?.forEachIndexed { index, header ->
                val headerView = binding.root.findViewWithTag<View>("headPosition$index")
                headerView?.run {
                    val currentPos = IntArray(2)
                    this.getLocationOnScreen(currentPos)
                    val headPos = IntArray(2)
                    headBinding!!.root.getLocationOnScreen(headPos)
                    // For the last header there is no next view to compare with, so the title
                    // changes once that header reaches the floating header's top, and the
                    // visibility is left as it was.
                    if (index == headerList.size - 1) {
                        if (currentPos[1] <= headPos[1]) {
                            this@CloudVideoStatisticFragment.headBinding!!.tvFirstTitle.text = header.userName
                        }
                    } else {
                        val posNext = IntArray(2)
                        binding.root.findViewWithTag<View>("headPosition${index + 1}")?.getLocationOnScreen(posNext)
                        if (headPos[1] in (currentPos[1] + 1)..posNext[1]) {
                            Logger.d("MatchStatisticFragment onScrollChanged findIndex ${index + 1}")
                            this@CloudVideoStatisticFragment.headBinding!!.tvFirstTitle.text =
                                header.userName
                            root.setVisible()
                            return
                        } else if (index == 0 && headPos[1] < currentPos[1]) {
                            root.setInvisible()
                            return
                        }
                    }
                }
            }
        }


    }
}
