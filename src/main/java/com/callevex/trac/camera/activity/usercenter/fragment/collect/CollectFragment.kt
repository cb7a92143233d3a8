/*
 * Shows a paged two-column grid of collected cloud videos, split by a radio group into three
 * categories, where category 2 adds a row of option-group tabs and a horizontal list of
 * sub-options. Every filter change (radio tab, group tab, sub-option, filter dialog,
 * pull-to-refresh, EventBus events) goes through resetPageAndRequest, which sets page to 1 and
 * sends a GetCloudVideo intent built from tabType, the selected option, sortType and filterResult.
 * Results return in onViewModelStateChanged, which replaces the list on page 1 and appends on
 * later pages. On the first visit to category 2 the option groups are fetched before any videos;
 * that state builds the tabs and then requests the first page.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.collect

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.VideoCollectChangeEvent
import app.event.UpdateVideoBelongPersonEvent
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpaceItemDecoration
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.HighLightVideoOptionBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentCollectBinding
import com.callevex.trac.camera.dialog.DialogCloudVideoCombinationScreen
import com.callevex.trac.camera.http.request.GetCollectOptionRequest
import com.callevex.trac.camera.http.request.GetCollectRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.callevex.common.extension.setDebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectFragment :
    BaseViewModelFragment<FragmentCollectBinding, CollectViewModel, CollectViewModel.State>() {

    /**
     * Result chosen in the filter dialog and sent as gameMode; null means no result filter.
     */
    private var filterResult: Int? = null

    // 0: rbtn_record，1: rbtn_highlights，2: 带二级选项的分类
    private var tabType: Int? = null
    /**
     * Option groups from the server; buildTabs adds one tab per entry in order, so a tab index is
     * also an index into this list.
     */
    private var options: List<HighLightVideoOptionBean>? = null
    /**
     * 1-based page number: reset to 1 on every filter change and raised by one on each load-more.
     */
    private var page = 1
    
    // 从arguments获取moduleType
    private val moduleType: Int? by lazy {
        // Read from the "int_key" argument that newInstance stores; null if the argument is
        // missing or not an Int.
        arguments?.get("int_key") as? Int
    }
    
    // 筛选弹窗返回的排序类型
    private var sortType = 1

    private val videoAdapter: CollectCloudVideoAdapter = CollectCloudVideoAdapter()
    private val scoreTabAdapter = CollectScoreTabAdapter()
    /**
     * Created on first tap of the sort label; the event-type section is shown only when moduleType
     * is 0.
     */
    private val combinationScreenDialog: DialogCloudVideoCombinationScreen by lazy {
        DialogCloudVideoCombinationScreen.newInstance(
            isShowEventType = moduleType == 0,
            toTime = null,
            isShowDialogTime = false
        ).apply {
            // A null sort falls back to 1, and the list reloads from page 1; the label reads "no
            // condition" only when there is no result and sort is 1, so sort 2 with no result
            // still shows "have condition".
            onConfirmListener = { selectedSortType, selectedResult, selectedPerson, selectedLabels ->
                sortType = selectedSortType ?: 1
                filterResult = selectedResult
                resetPageAndRequest()
                if (filterResult == null && sortType == 1) {
                    this@CollectFragment.mViewBinding.tvSort.setText(R.string.main_live_no_choose_condition)
                } else {
                    this@CollectFragment.mViewBinding.tvSort.setText(R.string.main_live_have_choose_condition)
                }
            }
        }
    }


    /**
     * Stops both gestures, because the same response ends either a pull-to-refresh or a load-more.
     */
    private fun finishRefreshing(isSuccess: Boolean) {
        mViewBinding.refreshLayout.finishRefresh(isSuccess)
        mViewBinding.refreshLayout.finishLoadMore(isSuccess)
    }

    private fun initRecyclers(){
        mViewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        mViewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        mViewBinding.rvCollect.run {
            layoutManager = GridLayoutManager(this@CollectFragment.context, 2)
            adapter = videoAdapter
            addItemDecoration(SpaceItemDecoration(requireContext().getDimensionOffset(R.dimen.dp8)))
        }
        // Opens the detail page for the tapped video's videoId, with the video tab hidden.
        videoAdapter.setOnItemClickListener { _, _, position ->
            //收藏列表中的视频点击，跳转到视频详情页面
            RouteNavigator.navigate("/cloud/cloud_video_detail_activity", "id_key", videoAdapter.getItem(position).videoId, "show_video_tab", false)
        }
        mViewBinding.rvSecondTab.run {
            layoutManager = LinearLayoutManager(this@CollectFragment.context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = scoreTabAdapter
        }
        // Tapping the sub-option that is already selected does nothing; any other tap selects it
        // and reloads from page 1.
        scoreTabAdapter.setOnItemClickListener{ _, _, position ->
            if (scoreTabAdapter.selectedPosition == position) {
                return@setOnItemClickListener
            }
            scoreTabAdapter.selectedPosition = position
            resetPageAndRequest()
        }
    }

    /**
     * Rebuilds the group tab row from options as bold centred TextViews; left padding is added
     * only outside the Chinese locale.
     */
    private fun buildTabs() {
        mViewBinding.run {
            tabLayout.apply {
                removeAllViews()
                options?.forEach { it ->
                    val view = TextView(tabLayout.context).apply {
                        gravity = Gravity.CENTER
                        text = it.optionName
                        if (!LanguageUtil.isChineseLocale()) {
                            setPadding(context.getDimensionOffset(R.dimen.dp14), 0, 0, 0)
                        }
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.getDimension(R.dimen.sp14)
                        )
                        setTypeface(null, Typeface.BOLD)
                    }
                    addView(view)
                }
            }
        }

    }

    /**
     * True only for category 2, the one with option groups and sub-options.
     */
    private fun isSubOptionTab(): Boolean {
        return tabType != null && 2 == tabType
    }

    override fun onViewModelStateChanged(state: CollectViewModel.State) {
        when(state){
            is CollectViewModel.State.GetCloudVideo -> {
                // No data is added here; the refresh is finished as a success so the spinner stops
                // while the guide text is shown.
                if (state.errorCode == "0008") {
                    // 错误码0008：隐藏列表，显示订阅引导
                    mViewBinding.run {
                        refreshLayout.setGone()
                        showNoDataGuide()
                    }
                    finishRefreshing(true)
                    return
                }
                // On the first page the old items are dropped before adding, so a refresh replaces
                // the list instead of growing it.
                if (page == 1) {
                    videoAdapter.data.clear()
                    videoAdapter.notifyDataSetChanged()
                }
                if (state.cloudVideoList.isNullOrEmpty().not()) {
                    videoAdapter.addData(state.cloudVideoList!!)
                    // Fewer than 10 items (the page size) marks the last page, e.g. 7 items on
                    // page 3 turns load-more off; an empty or null list skips this call.
                    if (state.cloudVideoList!!.size < 10) {
                        mViewBinding.run {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // The choice between the grid and the empty view uses all items loaded so far, not
                // just this page.
                mViewBinding.refreshLayout.visibility = if (videoAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                mViewBinding.tvNoDataRoot.visibility = if (videoAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                finishRefreshing(true)
            }
            is CollectViewModel.State.GetParagraphOptionList -> {
                // Newly loaded groups rebuild the tab row and then start the first video request
                // for this category.
                options = state.list
                buildTabs()
                resetPageAndRequest()
            }
            else -> {}
        }
    }

    override fun initView() {
        mViewBinding.run {
            // A tab change clears the grid at once; any checked id other than the record and
            // highlight buttons maps to category 2.
            rgpTab.setOnCheckedChangeListener { _, checkedId ->
                videoAdapter.data.clear()
                videoAdapter.notifyDataSetChanged()
                tabType = when(checkedId){
                    R.id.rbtn_record -> 0
                    R.id.rbtn_highlights -> 1
                    else -> 2
                }
                flTabContainer.visibility = if (isSubOptionTab()) View.VISIBLE else View.GONE
                // The sub-option row is shown only in category 2 and only if sub-options are
                // already loaded.
                rvSecondTab.visibility = if (isSubOptionTab() && scoreTabAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
                scoreTabAdapter.selectedPosition = 0
                // On first entry to category 2 the groups are fetched and the video request
                // follows from the GetParagraphOptionList state; otherwise videos are requested
                // directly.
                if (isSubOptionTab() && options.isNullOrEmpty()) {
                    requestCollectOptions()
                }else{
                    resetPageAndRequest()
                }
            }
            // Switching groups turns load-more back on, loads that group's sub-options (an empty
            // list when there are none), selects the first, and reloads.
            tabLayout.observeIndexChange { _, groupIndex, _, _ ->
                mViewBinding.run {
                    refreshLayout.setNoMoreData(false)
                }
                val subOptions = options?.getOrNull(groupIndex)?.subOptions ?: emptyList()
                scoreTabAdapter.setList(subOptions)
                mViewBinding.rvSecondTab.visibility = if (scoreTabAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                scoreTabAdapter.selectedPosition = 0
                resetPageAndRequest()
            }
            mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    resetPageAndRequest()
                }

                // The page is raised before the request so it asks for the next page; the next
                // refresh sets it back to 1.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page += 1
                    requestCollects()
                }
            })
        }
        mViewBinding.tvSort.setDebouncedClickListener {
            combinationScreenDialog.showDialog(childFragmentManager)
        }
        // LinkMovementMethod lets the click span in the guide text receive taps, and a transparent
        // highlight colour hides the tap flash.
        mViewBinding.tvNoDataRoot.run {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = requireContext().getColorRes(android.R.color.transparent)
        }
        // Checking the record button fires the radio listener, which sets tabType to 0 and sends
        // the first request.
        mViewBinding.rbtnRecord.run {
            isChecked = true
        }
    }

    override fun initData() {
        initRecyclers()
    }

    private fun resetPageAndRequest() {
        page = 1
        requestCollects()
    }

    private fun requestCollects() {
        // A negative current index (no tab selected) is raised to 0.
        val groupIndex = maxOf(mViewBinding.tabLayout.currentItemIndex, 0)
        val childIndex = scoreTabAdapter.selectedPosition
        // In category 2 the chosen group is used when it has no sub-options, otherwise its
        // selected child, e.g. group 1 and child 2 give options[1].subOptions[2]; other categories
        // send no option.
        val option =  if (isSubOptionTab()) {
            // 没有二级选项时使用一级选项
            val subOptions = options?.getOrNull(groupIndex)?.subOptions
            if (subOptions.isNullOrEmpty()) options?.getOrNull(groupIndex) else subOptions.getOrNull(childIndex)
        }else{
            null
        }
        mViewBinding.viewSortDivider.setVisibleIf(tabType == 2)
        // videoCategory is tabType plus one (0→1, 1→2, 2→3) and isAsc is true only when sortType
        // is 2.
        viewModel.sendIntentEvent(this@CollectFragment, CollectViewModel.CollectIntent.GetCloudVideo(
            GetCollectRequest(
                pageNum = page,
                pageSize = 10,
                isAsc = sortType == 2,
                moduleType = moduleType,
                videoCategory = tabType?.plus(1),
                optionLevel = option?.optionLevel,
                optionValue = option?.optionValue,
                gameMode = filterResult,
                result = option?.result
            )
        ))
    }

    private fun requestCollectOptions() {
        viewModel.sendIntentEvent(this@CollectFragment, CollectViewModel.CollectIntent.GetParagraphOptionList(GetCollectOptionRequest(moduleType)))
    }

    /**
     * The guide uses the highlights wording for every tab but 0, and its link opens the
     * subscription page for video management (tab 0), highlights (tab 1) or clips (any other
     * value).
     */
    private fun showNoDataGuide() {
        mViewBinding.tvNoDataRoot.setVisible()
        SpanUtils.with(mViewBinding.tvNoDataRoot)
            .append(getString(
                if (tabType != 0) R.string.subscription_guide_highlights
                else R.string.subscription_guide_video_manage))
            .append(getString(R.string.subscription_guide_subscribe))
            .setClickSpan(requireContext().getColorRes(R.color.common_color_388bff), false) {
                OrgSubscriptionHelper.openSubscribeWebview(if (tabType == 0) OrgSubscription.VIDEO_MANAGE else if (tabType == 1) OrgSubscription.VIDEO_HIGHLIGHT else OrgSubscription.VIDEO_CLIP)
            }.create()
    }

    override fun isStatusBarEnabled(): Boolean = false
    override fun isEventBusEnabled(): Boolean = true

    /**
     * Main-thread handler; an ownership change on a video reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVideoBelongPersonEvent(event: UpdateVideoBelongPersonEvent){
        resetPageAndRequest()
    }

    /**
     * A change in a video's collected state reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCollectChangeEvent(event: VideoCollectChangeEvent){
        resetPageAndRequest()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        mViewBinding.tabLayout.setItemAutoEquWidth(false)
    }

    companion object{
        /**
         * Stores moduleType under "int_key", the key the moduleType property reads back.
         */
        fun newInstance(moduleType: Int): CollectFragment{
            val fragment = CollectFragment()
            val bundle = bundleOf("int_key" to moduleType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
