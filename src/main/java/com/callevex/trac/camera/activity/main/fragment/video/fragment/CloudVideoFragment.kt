/*
 * Shows a paged list of cloud videos and opens a video's detail screen when its row is tapped.
 * newInstance packs the arguments, which the lazy properties read back. loadCloudVideos builds a
 * request from the current page and filters and sends it to the view model.
 * onViewModelStateChanged receives the result, clears the list on page 1, appends rows, sets the
 * no-more footer and then lets updateSortAndEmptyState pick the empty or subscription-guide text.
 * The first onResume, the filter dialog and the subscription and payment events all start a
 * refresh from page 1. initData must run before any result arrives, because the adapter is
 * lateinit.
 */
package com.callevex.trac.camera.activity.main.fragment.video.fragment

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import app.event.SubscriptionChangeEvent
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.adapter.CloudVideoDetailAdapter
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentCloudVideoBinding
import com.callevex.trac.camera.dialog.DialogCloudVideoCombinationScreen
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.http.request.GetCloudVideoRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.util.SpanUtils
import org.greenrobot.eventbus.ThreadMode

class CloudVideoFragment : BaseViewModelFragment<FragmentCloudVideoBinding, CloudVideoViewModel, CloudVideoViewModel.CloudVideoState>() {

    // ==================== 伴生对象 ====================
    
    companion object {
        /**
         * 工厂方法：创建 Fragment 实例
         */
        fun newInstance(
            moduleType: Int,
            isShowPage: Boolean,
            isTranType: Boolean? = null,
            index: Int? = null
        ): CloudVideoFragment {
            val fragment = CloudVideoFragment()
            // These keys must match the ones the lazy properties read; a null isTranType is stored
            // as null and read back as false.
            fragment.arguments = bundleOf(
                "module_type" to moduleType,
                "bool_key" to isShowPage,
                "is_train_type" to isTranType,
                "int_key" to index
            )
            return fragment
        }
    }

    // ==================== Adapter ====================
    
    /** 云端视频详情适配器 */
    lateinit var cloudVideoAdapter: CloudVideoDetailAdapter

    // ==================== 适配器初始化 ====================
    
    /**
     * 初始化视频列表 RecyclerView
     */
    private fun initCloudVideoRecyclerView() {
        cloudVideoAdapter = CloudVideoDetailAdapter()
        // Tapping a row opens the detail route for that row's videoId with the video tab hidden.
        cloudVideoAdapter.onDetailClick = { item ->
            RouteNavigator.navigate(
                "/cloud/cloud_video_detail_activity",
                "id_key", item.videoId,
                "show_video_tab", false
            )
        }
        // Accessing cloudVideoAdapter before this assignment throws, because the property is
        // lateinit.
        getBinding().rvCloudVideo.adapter = cloudVideoAdapter
    }

    // ==================== 响应状态处理（委托） ====================
    
    override fun onViewModelStateChanged(state: CloudVideoViewModel.CloudVideoState) {
        when (state) {
            is CloudVideoViewModel.CloudVideoState.GetCloudVideo -> {
                // 如果是第一页，先清空列表
                if (pageNum == 1) {
                    // pageNum already holds the page that was just requested, since
                    // loadCloudVideos sets it before sending; a refresh therefore drops the old
                    // rows before the new ones are appended.
                    cloudVideoAdapter.data.clear()
                    cloudVideoAdapter.notifyDataSetChanged()
                }
                
                // 处理返回的视频列表
                val list = state.cloudVideoList
                if (list != null && list.isNotEmpty()) {
                    getBinding().rvCloudVideo.setVisible()
                    getBinding().tvNoCloudVideo.setGone()
                
                    val videoList = list.toList()
                    cloudVideoAdapter.addData(videoList)
            
                    // 10 is the pageSize sent in the request: a page of 7 rows means the last page
                    // and shows the no-more text, while a full page of 10 keeps the loading text.
                    if (videoList.size < 10) {
                        getBinding().llNoMore.setVisible()
                        getBinding().tvCameraNoVideo.setText(R.string.common_no_more_content)
                    } else {
                        getBinding().llNoMore.setGone()
                        getBinding().tvCameraNoVideo.setText(R.string.common_data_loading)
                    }
                } else {
                    // An empty first page shows the placeholder; an empty later page keeps the
                    // existing rows and shows the no-more footer.
                    if (cloudVideoAdapter.data.size == 0) {
                        getBinding().rvCloudVideo.setGone()
                        getBinding().tvNoCloudVideo.setVisible()
                        getBinding().llNoMore.setGone()
                    } else {
                        getBinding().llNoMore.setVisible()
                        getBinding().tvCameraNoVideo.setText(R.string.common_no_more_content)
                    }
                }
                
                // 更新排序和空状态（如果成功获取数据）
                updateSortAndEmptyState(state.errorCode == null)

                // Clearing the flag here lets loadCloudVideos send the next load-more request.
                isLoading = false
            }
        }
    }

    // ==================== UI 控件 ====================
    /** 组合筛选 Dialog（仅在使用时创建） */
    private val combinationScreenDialog by lazy {
        // Because the property is lazy, the dialog is built on the first tap of the sort label and
        // that same instance is reused afterwards; combineFilterType is 1 in training mode and 0
        // otherwise.
        DialogCloudVideoCombinationScreen.newInstance(
            toTime = DateUtil.addYears(5),
            combineFilterType = if (isTrainType) 1 else 0
        ).also {
            // A null sort falls back to 1, which loadCloudVideos sends as isAsc false; the chosen
            // filters are stored and the list reloads from page 1.
            it.onConfirmListener = { sort, type, start, end ->
                sortOrderType = sort ?: 1
                gameType = type
                startTime = start
                endTime = end
                loadCloudVideos(true)
                
                if (startTime == null && endTime == null && gameType == null && sortOrderType == 1) {
                    // The "no condition" label is shown only when every filter is back at its
                    // default: no times, no type and sort 1.
                    getBinding().tvSortCondition.setText(R.string.main_live_no_choose_condition)
                } else {
                    getBinding().tvSortCondition.setText(R.string.main_live_have_choose_condition)
                }
            }
        }
    }

    // ==================== 参数 ====================
    
    /** 是否显示页面（影响占位图显示） */
    private val isShowPage by lazy {
        // A missing or non-Boolean argument reads as false.
        arguments?.get("bool_key") as? Boolean ?: false
    }

    /** 是否为训练模式 */
    private val isTrainType by lazy {
        arguments?.get("is_train_type") as? Boolean ?: false
    }

    // ==================== 数据加载 ====================
    
    private var pageNum = 1
    private var isLoading = false
    private val moduleType by lazy {
        // Stays null when the argument is absent and is passed to the request unchanged.
        arguments?.get("module_type") as? Int
    }
    private var gameType: Int? = null
    private var startTime: Long? = null
    private var endTime: Long? = null
    /**
     * 1 sends isAsc false; 2 sends isAsc true.
     */
    private var sortOrderType = 1
    /**
     * Stays true until the first onResume load, so subscription events that arrive earlier don't
     * start a duplicate load.
     */
    private var needsInitialLoad = true

    /**
     * Any non-null errorCode from the result is passed here as false, which hides the sort label.
     */
    private fun updateSortAndEmptyState(hasSubscribe: Boolean) {
        // 更新排序控件显示状态
        getBinding().tvSortCondition.visibility = if (hasSubscribe) View.VISIBLE else View.GONE
        
        // The subscription guide replaces the placeholder only when the list is also empty; with
        // rows present, the code falls through to the normal handling.
        if (!hasSubscribe) {
            // 显示订阅引导文本
            if (cloudVideoAdapter.data.size <= 0) {
                // 空状态 + 订阅引导时隐藏列表
                getBinding().rvCloudVideo.setGone()
                getBinding().llNoMore.setGone()
                getBinding().tvNoCloudVideo.setVisible()
                // Without LinkMovementMethod the click span gets no taps, and the transparent
                // highlight removes the tint shown on press.
                getBinding().tvNoCloudVideo.movementMethod = LinkMovementMethod.getInstance()
                getBinding().tvNoCloudVideo.highlightColor = requireContext().getColorRes(android.R.color.transparent)
                
                SpanUtils.with(getBinding().tvNoCloudVideo)
                    .append(getString(R.string.subscription_guide_video_manage))
                    .append(getString(R.string.subscription_guide_subscribe))
                    .setClickSpan(requireContext().getColorRes(R.color.common_color_388bff), false) {
                        OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.VIDEO_MANAGE)
                    }
                    .create()
                // Returning here stops the placeholder text below from overwriting the guide.
                return
            }
        }
        
        // 根据是否为分享视频和时间筛选选择不同的提示文本
        if (startTime != null) {
            // A time filter takes priority over the share-page text.
            getBinding().tvNoCloudVideo.setText(R.string.the_time_no_find_video_display)
        } else if (isShowPage) {
            getBinding().tvNoCloudVideo.setText(R.string.no_find_share_video_display)
        } else {
            getBinding().tvNoCloudVideo.setText(R.string.main_live_no_cloud_video_display)
        }
        
        // 根据列表是否为空决定显示占位图还是列表
        if (cloudVideoAdapter.data.isEmpty()) {
            getBinding().rvCloudVideo.setGone()
            getBinding().tvNoCloudVideo.setVisible()
        } else {
            getBinding().rvCloudVideo.setVisible()
            getBinding().tvNoCloudVideo.setGone()
        }
    }

    /**
     * 加载云端视频数据
     * @param isRefresh 是否为刷新操作（重置页码）
     */
    fun loadCloudVideos(isRefresh: Boolean) {
        // When nobody is logged in, no request is sent and pageNum stays as it was.
        if (!UserManager.isLogin() || UserManager.getUserInfo() == null) {
            return
        }

        // Only one load-more request may be in flight. The flag is set after the intent is sent and
        // cleared when CloudVideoLoaded arrives, so load-more calls made in between are dropped,
        // while a refresh is still sent.
        if (isLoading && !isRefresh) return

        if (isRefresh) {
            // A refresh always restarts at page 1; load-more moves one page on and shows the
            // footer.
            pageNum = 1
        } else {
            // 加载更多
            pageNum++
            getBinding().llNoMore.setVisible()
        }

        // If the view model isn't ready yet, the method returns without sending anything and
        // isLoading isn't set.
        if (!isViewModelInitialized()) return
        
        // 构建请求参数
        val request = GetCloudVideoRequest(
            pageNum = pageNum,
            pageSize = 10,
            moduleType = moduleType,
            isAsc = sortOrderType == 2,
            startTime = startTime,
            endTime = endTime
        ).also {
            // The single stored type filter goes to trainingType in training mode and to gameType
            // otherwise, and gameMode 1 marks training.
            if (isTrainType) {
                it.trainingType = gameType
            } else {
                it.gameType = gameType
            }
            it.gameMode = if (isTrainType) 1 else 0
        }
        
        getViewModel().sendIntentEvent(this, CloudVideoViewModel.CloudVideoIntent.GetCloudVideo(request))
        isLoading = true
    }

    // ==================== 生命周期方法 ====================
    
    override fun isStatusBarEnabled(): Boolean = false

    override fun initView() {
        // 初始化排序条件点击事件
        getBinding().tvSortCondition.setDebouncedClickListener {
            // The debounced listener keeps rapid taps from opening the dialog more than once.
            combinationScreenDialog.showDialog(childFragmentManager)
        }
    }

    override fun initData() {
        initCloudVideoRecyclerView()
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the first load, so later resumes don't reload the list.
        if (needsInitialLoad) {
            loadCloudVideos(true)
            needsInitialLoad = false
        }
    }

    /**
     * 监听订阅变更事件，刷新云端视频列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChange(event: SubscriptionChangeEvent) {
        // Before the first load nothing happens here, because onResume will load anyway.
        if (!needsInitialLoad) {
            // 刷新数据（会自动处理占位图显示）
            loadCloudVideos(true)
        }
    }

    /**
     * 监听第三方支付结果，支付成功时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // Only a successful payment triggers a refresh; failed results are ignored.
        if (event.paySuccess) {
            // 刷新数据（会自动处理占位图显示）
            loadCloudVideos(true)
        }
    }
}
