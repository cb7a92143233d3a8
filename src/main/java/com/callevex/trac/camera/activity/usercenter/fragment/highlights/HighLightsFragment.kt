/*
 * Lists a user's match videos and highlight videos, plays the chosen one, and handles favorites,
 * sharing and downloads for it. A radio group picks the game mode and asks the view model for tab
 * options. Those options build a first-level tab strip and an optional second-level score tab
 * list, and every change of selection requests a paged video list. Results come back through
 * onViewModelStateChanged. It fills one of two adapters, switches between the empty,
 * subscription-guide and list views, and on a refresh loads the first video into the player.
 * Shared state includes videoOptions, pageNumList (one page number per first-level tab),
 * currentVideo, the date range, isRequesting and playerState. Options must arrive before lists are
 * requested, because tab positions index both videoOptions and pageNumList.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.highlights

import android.content.res.Configuration
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showToastText
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.usercenter.UserCenterViewModel
import com.callevex.trac.camera.adapter.CloudVideoDetailAdapter
import com.callevex.trac.camera.adapter.MatchHighLightsScoreTabAdapter
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.GetUserVideoInfoBean
import com.callevex.trac.camera.bean.HighLightVideoOptionBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.FragmentUserInfoHighlightsBinding
import com.callevex.trac.camera.dialog.CloudVideoMenuDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.ThirdShareDialog
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.player.LandLayoutVideo
import com.callevex.trac.camera.util.FileSizeUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.activity.usercenter.fragment.highlights.HighLightsViewModel.HighLightsIntent
import com.callevex.trac.camera.activity.usercenter.fragment.highlights.HighLightsViewModel.HighLightsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import com.callevex.common.utils.Logger
import app.settings.H5Urls
import app.download.VideoDownloadManager
import com.callevex.common.extension.setDebouncedClickListener

/**
 * 精彩瞬间
 */
class HighLightsFragment :
    BaseViewModelFragment<FragmentUserInfoHighlightsBinding, HighLightsViewModel,
            HighLightsState>() {

    /**
     * Shared with the host activity. It supplies the queried user id for list requests and carries
     * the activity-finish, fullscreen-back and configuration-change signals this fragment reacts
     * to.
     */
    private val userCenterViewModel: UserCenterViewModel by activityViewModels()

    companion object {
        // Takes no arguments, so the date range starts unset and the game mode starts at 0.
        fun newInstance(
        ) = HighLightsFragment()
    }

    // 视频筛选选项（赛事视频、精彩视频）
    private var videoOptions: List<HighLightVideoOptionBean>? = null

    /**
     * Backing list for the highlight adapter. Each highlight page is appended here and
     * syncVideoList copies the whole list into the adapter, while match pages go straight into
     * matchVideoAdapter.
     */
    private val videoList = mutableListOf<CloudVideoInfoBean>()
    /**
     * Receives data whenever isFirstTabSelected is true, meaning tab index 0 or an index of -1.
     */
    private val matchVideoAdapter = CloudVideoDetailAdapter(
        isShowFavoriteIcon = true,
    )
    /**
     * Used for every first-level tab after the first one; it does not show the match time on rows.
     */
    private val highlightVideoAdapter = CloudVideoDetailAdapter(
        isShowFavoriteIcon = true,
        isShowMatchTime = false,
    )

    // 是否是赛事视频
    private fun isFirstTabSelected() = mViewBinding.tabLayout.currentItemIndex < 1

    // 比赛类型tab
    private val scoreTabAdapter = MatchHighLightsScoreTabAdapter()

    // 当前视频
    private var currentVideo: CloudVideoInfoBean? = null

    // 开始时间
    private var startTime: Long? = null

    // 结束时间
    private var endTime: Long? = null

    // 每个tab页面的页码
    private var pageNumList = arrayListOf<Int>()

    // 当前tab
    private var tabIndex = 0

    /**
     * Set by requestOptions and cleared once a refreshed list has replaced currentVideo. While it
     * is true, a refresh switches videos even if the player is in state 2.
     */
    private var isRequesting = false

    // 播放器状态
    private var playerState = -1

    // 视频切换回调
    private val onVideoItemClick: (CloudVideoInfoBean) -> Unit = {
        selectVideo(it)
    }

    /**
     * Replaced by a new dialog each time the menu opens.
     */
    private var menuDialog: CloudVideoMenuDialog? = null

    /**
     * Only wires listeners and callbacks here; the first data request is made in initData.
     */
    override fun initView() {
        initRecyclerView()
        // Load-more advances the current tab's page before requesting, so results are appended
        // rather than replacing the list.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }

        mViewBinding.ivFavoriteState.setDebouncedClickListener {
            toggleFavorite()
        }

        mViewBinding.ivMoreMenu.setDebouncedClickListener {
            showVideoMenuDialog()
        }

        // tab切换
        mViewBinding.tabLayout.observeIndexChange { select, reselect, _, _ ->
            if (select != -1) {
                // Clears any earlier no-more-data flag so load-more works again on the new tab. It
                // then resets that option's page to 1 and rebuilds the second-level tabs from the
                // option at the second index argument. A first argument of -1 skips all of this.
                mViewBinding.refreshLayout.setNoMoreData(false)
                pageNumList[reselect] = 1
                val subOptions = videoOptions?.getOrNull(reselect)?.subOptions ?: emptyList()
                scoreTabAdapter.setList(subOptions)
                // The score strip is shown only when the chosen option has sub-options; otherwise
                // requestVideoList filters by the first-level option itself.
                mViewBinding.rvSecondTab.isVisible = !videoOptions?.getOrNull(reselect)?.subOptions.isNullOrEmpty()
                // Resetting to 0 before the request makes the first sub-option the filter for the
                // fresh list.
                scoreTabAdapter.selectedPosition = 0
                requestVideoList(true)
            }
        }

        // 开始时间
        mViewBinding.llStartTime.setDebouncedClickListener {
            // The end picker passes startTime in the slot where this one passes null. Here
            // endTime, or a date five years ahead when no end date is set, goes in the third slot,
            // so each picker is built against the other chosen date.
            val dateChooseDialog = DateChooseDialog.newInstance(
                booleanArrayOf(),
                null,
                endTime ?: DateUtil.addYears(5),
            )
            // Preselects the chosen start date, or the current time when none has been chosen yet.
            dateChooseDialog.selectedDate = startTime ?: TimeUtil.currentTimeMillis()
            // A picked date is stored, shown in year-month-day form and triggers a refreshed
            // request from page 1 with the new range.
            dateChooseDialog.dateSelectListener = {
                startTime = it
                mViewBinding.tvStartTime.text = DateUtil.formatYearMonthDay(it)
                requestVideoList(true)
            }
            dateChooseDialog.showDialog(childFragmentManager)
        }

        // 结束时间
        mViewBinding.llEndTime.setDebouncedClickListener {
            val dateChooseDialog = DateChooseDialog.newInstance(
                booleanArrayOf(),
                startTime,
                DateUtil.addYears(5),
            )
            // Preselects the chosen end date, or the current time when none has been chosen yet.
            dateChooseDialog.selectedDate = endTime ?: TimeUtil.currentTimeMillis()
            dateChooseDialog.dateSelectListener = {
                endTime = it
                mViewBinding.tvEndTime.text = DateUtil.formatYearMonthDay(it)
                requestVideoList(true)
            }
            dateChooseDialog.showDialog(childFragmentManager)
        }

        // Hides the progress bar and deletes the current video's download; nothing else happens
        // when no video is loaded.
        mViewBinding.tvCancelDownload.setDebouncedClickListener {
            mViewBinding.llDownloadingRoot.setGone()
            currentVideo?.let { VideoDownloadManager.deleteDownload(it.videoId) }
        }

        // One button does both jobs: a paused download is restarted after a storage check, and any
        // other state is paused.
        mViewBinding.tvPauseDownload.setDebouncedClickListener {
            currentVideo?.let {
                val videoId = it.videoId
                if (VideoDownloadManager.isPaused(videoId)) {
                    currentVideo?.let { item ->
                        val videoUrl = item.videoUrl
                        if (videoUrl != null) {
                            // The size is scaled by 1024 × 1024 before the space check, so a
                            // videoSize of 50 becomes 52,428,800. The 1024L literal makes the
                            // product a Long, and a null size checks for 0.
                            val enoughSpace =
                                FileSizeUtil.isSpaceAvailable((item.videoSize
                                    ?: 0) * 1024L * 1024)
                            if (enoughSpace) {
                                VideoDownloadManager.startDownload(item, videoUrl)
                            } else {
                                showToastRes(R.string.cloud_video_local_storage_is_no_enough)
                            }
                        }
                    }
                } else {
                    VideoDownloadManager.pauseDownload(videoId)
                }
            }
        }

        // A tap on the player shows the title bar and restarts its five-second hide timer.
        mViewBinding.playerView.clickPlayerViewCallBack = {
            showDelayHideTitleBar()
        }

        // Stores every state the player reports and mirrors it onto the adapter of the selected
        // tab. Only state 2 marks the row as playing, and the same stored value later decides
        // whether a refresh may switch videos.
        mViewBinding.playerView.onPlayStateCallBack = {
            playerState = it
            (if (isFirstTabSelected()) matchVideoAdapter else highlightVideoAdapter).let { adapter ->
                adapter.playingVideoId = currentVideo?.videoId
                adapter.playing = it == 2
            }
        }

        // Row taps in both adapters go through selectVideo, so playback always waits for freshly
        // fetched video details.
        highlightVideoAdapter.onDetailClick = onVideoItemClick
        matchVideoAdapter.onDetailClick = onVideoItemClick
        // A row's favorite tap requests the opposite of its collectionState: 0 requests 1, and any
        // other value requests 0.
        val clickFavoriteCallBack: (CloudVideoInfoBean) -> Unit = {
            viewModel.sendIntentEvent(
                this,
                HighLightsIntent.CollectVideo(
                    it.videoId, if (it.collectionState == 0) 1 else 0
                ),
            )
        }
        highlightVideoAdapter.onFavoriteClick = clickFavoriteCallBack
        matchVideoAdapter.onFavoriteClick = clickFavoriteCallBack

        // 比赛类型tab，切换
        scoreTabAdapter.setOnItemClickListener { adapter, _, position ->
            if (scoreTabAdapter.selectedPosition != position) {
                scoreTabAdapter.selectedPosition = position
                requestVideoList()
            }
        }

        // LinkMovementMethod lets the clickable subscribe span in the no-data text receive taps,
        // and the transparent highlight keeps the tapped span from being tinted.
        mViewBinding.tvNoDataRoot.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvNoDataRoot.highlightColor =
            requireContext().getColorRes(android.R.color.transparent)

        // When the player asks to start, the current video is fetched again through selectVideo,
        // and it plays once the details arrive.
        mViewBinding.playerView.canClickStartPlay = {
            currentVideo?.let { selectVideo(it) }
        }
        mViewBinding.llDrawEdit.setDebouncedClickListener {
            // 进入手绘模式
            mViewBinding.playerView.startFullscreenWithDraw(true)
        }
        // The listener is registered on LandLayoutVideo itself rather than on this fragment's
        // player view, and the landscape menu and favorite actions reuse the same handlers as the
        // portrait buttons.
        LandLayoutVideo.setOnMenClickListener(object : LandLayoutVideo.MenuClickListener {
            override fun onMoreClick() {
                showVideoMenuDialog()
            }

            override fun onStartClick() {
                toggleFavorite()
            }
        })

        // Activity真正销毁时 清理资源
        userCenterViewModel.activityFinishLiveData.observe(this) {
            // The player and download listeners are released only when the activity signals that
            // it is finishing, not when this fragment's view goes away.
            mViewBinding.playerView.releasePlayer()
            VideoDownloadManager.clearListener()
        }
    }

    /**
     * Attaches the match adapter as the default list and forwards the activity's fullscreen and
     * configuration callbacks to the player. It then requests the options for the current game
     * mode.
     */
    override fun initData() {
        mViewBinding.playerView.setInterceptorPlay(true)
        mViewBinding.rvVideo.adapter = matchVideoAdapter

        // Lets the activity take the player out of fullscreen, for example on back.
        userCenterViewModel.isPlayViewFullScreen = {
            mViewBinding.playerView.backFromFullscreen()
        }
        userCenterViewModel.onConfigureChange = { config ->
            activity?.let { mViewBinding.playerView.onActivityConfigChanged(it, config) }
        }

        // The rbt_match button gives game mode 0 and any other checked id gives 1. The value is
        // sent with both option requests and list requests as gameMode.
        mViewBinding.rgbVideo.setOnCheckedChangeListener { _, checkedId ->
            tabIndex = if (checkedId == R.id.rbt_match) {
                0
            } else {
                1
            }
            requestOptions()
        }
        // The initial request uses tabIndex 0, before any radio button is checked.
        requestOptions()
    }

    private fun initRecyclerView() {
        // Score tabs scroll horizontally and videos vertically. Fixed size means adapter content
        // changes do not re-measure the RecyclerView itself.
        mViewBinding.rvSecondTab.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvSecondTab.setHasFixedSize(true)
        mViewBinding.rvSecondTab.adapter = scoreTabAdapter

        mViewBinding.rvVideo.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvVideo.setHasFixedSize(true)
    }

    /**
     * Rebuilds the tab strip from scratch, with one bold, centered TextView per option. Each tab
     * is dp60 wide in a Chinese locale and dp70 otherwise, and -2 is WRAP_CONTENT for the height.
     */
    private fun refreshTabLayout() {
        mViewBinding.tabLayout.let {
            it.isVisible = videoOptions.isNotEmpty()
            // Removing old tabs first keeps repeated calls, such as after an options reload, from
            // duplicating tabs.
            it.removeAllViews()
            videoOptions?.forEach { item ->
                val textView = TextView(it.context)
                textView.gravity = Gravity.CENTER
                textView.text = item.optionName
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textView.context.getDimension(R.dimen.sp14).toFloat()
                )
                textView.setTypeface(null, Typeface.BOLD)
                it.addView(
                    textView, DslTabLayout.LayoutParams(
                        it.context.getDimensionOffset(
                            if (LanguageUtil.isChineseLocale()) R.dimen.dp60 else R.dimen.dp70
                        ), -2
                    )
                )
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * Shows the title and favorite icon without a toast, hands a non-null URL to the player and
     * registers the download listener for this video id. A list refresh passes false for
     * startPlay, and an explicit selection passes true.
     */
    private fun loadCurrentVideo(startPlay: Boolean = false) {
        currentVideo?.let {
            mViewBinding.tvVideoTitle.text = it.videoTitle
            updateFavoriteState(it.collectionState == 1, false)
            val videoUrl = it.videoUrl
            if (videoUrl != null) {
                playVideo(
                    videoUrl,
                    startPlay,
                    it.coverUrl,
                )
            }
            // Registered even when the video has no URL, so downloadCallback still receives status
            // for this id.
            VideoDownloadManager.setDownloadListener(it.videoId, downloadCallback)
        }
    }

    private fun playVideo(
        url: String,
        startPlay: Boolean,
        coverUrl: String?
    ) {
        // When getLocalVideoUrl returns null, nothing is handed to the player.
        val localUrl = CloudVideoInfoBean.getLocalVideoUrl(url)
        Logger.debug("CloudVideoDetailActivity startPlayVideo $localUrl")
        localUrl?.let {
            mViewBinding.playerView.setUpPlay(
                it, startPlay, coverUrl, currentVideo,
            )
        }
    }

    /**
     * 更新收藏按钮状态
     * @param isCollect 收藏按钮状态
     */
    private fun updateFavoriteState(isCollect: Boolean?, isHandleUpdate: Boolean) {
        // A null isCollect takes the not-collected branch and stores a null tag, so toggleFavorite
        // returns early until a Boolean state is set.
        if (isCollect == true) {
            // Toasts appear only for changes the user triggered; loading a video passes false.
            if (isHandleUpdate) {
                CustomToastUtil.showResToast(
                    R.string.cloud_video_collect_success,
                    type = CustomToastUtil.Type.SUCCEED
                )
            }
            mViewBinding.ivFavoriteState.setImageResource(R.drawable.video_favorite_icon)
        } else {
            if (isHandleUpdate) {
                CustomToastUtil.showResToast(
                    R.string.cloud_video_cancel_collect_success,
                    type = CustomToastUtil.Type.SUCCEED
                )
            }
            mViewBinding.ivFavoriteState.setImageResource(R.drawable.video_no_favorite_icon)
        }
        // toggleFavorite reads only this tag, so every icon update must also update it.
        mViewBinding.ivFavoriteState.tag = isCollect
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the activity, which may be null, along with the new configuration to the player.
        mViewBinding.playerView.onActivityConfigChanged(activity, newConfig)
    }

    override fun onPause() {
        super.onPause()
        // The player pauses and resumes with the fragment's own lifecycle.
        mViewBinding.playerView.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.playerView.resumePlay()
    }

    /**
     * Advances the page of the tab at currentItemIndex, for example from 1 to 2, and then requests
     * without refresh so rows are appended. With no options, nothing is incremented and the
     * request falls back to page 1.
     */
    private fun loadNextPage() {
        if (pageNumList.isNotEmpty()) {
            val pageNum = pageNumList[mViewBinding.tabLayout.currentItemIndex]
            pageNumList[mViewBinding.tabLayout.currentItemIndex] = pageNum + 1
        }
        requestVideoList(false)
    }

    override fun onViewModelStateChanged(state: HighLightsState) {
        when (state) {
            is HighLightsState.GetVideoTabOptionList -> {
                // New options reset the page counters to one per option, so three options give [1,
                // 1, 1]. The tabs and first-level score tabs are then rebuilt, and the first page
                // is requested with firstRequest set.
                videoOptions = state.list

                pageNumList.clear()
                pageNumList.addAll(
                    videoOptions?.indices?.map { 1 } ?: listOf()
                )
                refreshTabLayout()
                // 初始化二级Tab
                scoreTabAdapter.setList(
                    videoOptions?.getOrNull(0)?.subOptions ?: emptyList()
                )
                mViewBinding.rvSecondTab.isVisible =
                    !videoOptions?.getOrNull(0)?.subOptions.isNullOrEmpty()
                requestVideoList(true, firstRequest = true)
            }

            is HighLightsState.GetUserVideoInfo -> {
                // Error code "0008" replaces the list with guide text. Its second part is a
                // clickable span that opens the subscription page.
                if (state.errorCode == "0008") {
                    mViewBinding.tvNoDataRoot.setVisible()
                    mViewBinding.refreshLayout.setGone()
                    SpanUtils.with(mViewBinding.tvNoDataRoot)
                        .append(getString(R.string.subscription_guide_highlights))
                        .append(getString(R.string.subscription_guide_subscribe))
                        .setClickSpan(
                            requireContext().getColorRes(R.color.common_color_388bff),
                            false,
                        ) {
                            onSubscribeClick(it)
                        }
                        .create()
                } else {
                    mViewBinding.tvNoDataRoot.setGone()
                    mViewBinding.refreshLayout.setVisible()

                    // Rebuilds the tabs if the strip is still empty when list data arrives.
                    if (mViewBinding.tabLayout.childCount == 0) {
                        refreshTabLayout()
                    }
                    // pageList may be null here; onFinish and the adapter updates both handle a
                    // null list.
                    state.videoInfoBean?.pageList.let { list ->
                        fun onFinish() {
                            mViewBinding.tvNoDataRoot.setGone()

                            if (list.isNullOrEmpty()) {
                                mViewBinding.clVideoRoot.setGone()
                            } else {
                                mViewBinding.clVideoRoot.setVisible()
                            }

                            // Whether to show the empty view depends on the adapter's total count,
                            // not on this page alone. Whether more data exists depends on the page
                            // size.
                            if ((mViewBinding.rvVideo.adapter?.itemCount ?: 0) == 0) {
                                mViewBinding.rvVideo.setGone()
                                mViewBinding.tvNoData.setVisible()
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mViewBinding.rvVideo.setVisible()
                                mViewBinding.tvNoData.setGone()
                                // A page with fewer than 10 rows, matching pageSize, ends
                                // load-more. For example, 7 rows stop it, while exactly 10 keep it
                                // enabled.
                                if ((list?.size ?: 0) < 10) {
                                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mViewBinding.refreshLayout.finishLoadMore()
                                }
                            }
                            mViewBinding.rvVideo.requestLayout()
                            // 刷新后加载第一个视频
                            // 非主动请求且正在播放（状态2）时不切换视频
                            if (state.refresh && (isRequesting || playerState != 2)) {
                                // An empty or null page sets currentVideo to null, and
                                // loadCurrentVideo then does nothing.
                                currentVideo = list?.firstOrNull()
                                loadCurrentVideo()
                                isRequesting = false
                            }
                        }

                        // Match pages are appended to their adapter directly. Highlight pages are
                        // appended to videoList and then copied into the adapter as a whole.
                        if (isFirstTabSelected()) {
                            if (list != null) {
                                matchVideoAdapter.addData(list)
                            }
                            onFinish()
                        } else {
                            if (list != null) {
                                videoList.addAll(list)
                            }
                            syncVideoList()
                            onFinish()
                        }
                    }
                }
            }

            is HighLightsState.GetVideoInfoByVideoId -> {
                // Replaces currentVideo with the fetched details, starts playback and scrolls the
                // page back to the top.
                currentVideo = state.videoInfoBean
                loadCurrentVideo(true)
                mViewBinding.scrollView.scrollTo(0, 0)
            }

            is HighLightsState.GetVideoInfoByVideoIdFail -> {
                // Error code "0013" opens the renew dialog titled with the server message. Any
                // other failure shows the message as a toast when one exists.
                if (state.errorCode == "0013") {
                    OrgSubscriptionHelper.showGuideRenewDialog(
                        requireActivity(),
                        title = state.errorMessage,
                    )
                } else {
                    state.errorMessage?.let { showToastText(it) }
                }
            }

            is HighLightsState.CollectVideo -> {
                // Updates the icon with a toast, then sets the state on every highlight row with
                // this id but only on the first matching match row. It then redraws the list,
                // currentVideo and the player's own state.
                updateFavoriteState(state.isCollect, true)
                highlightVideoAdapter.data.filter { it.videoId == state.videoId }.forEach {
                    it.collectionState = if (state.isCollect) 1 else 0
                }
                matchVideoAdapter.data.find { it.videoId == state.videoId }?.let {
                    it.collectionState = if (state.isCollect) 1 else 0
                }
                mViewBinding.rvVideo.adapter?.notifyDataSetChanged()
                currentVideo?.collectionState = if (state.isCollect) 1 else 0
                mViewBinding.playerView.updateCollectState(state.isCollect)
            }
        }
    }

    /**
     * Replaces the highlight adapter's data with all accumulated pages and redraws every row.
     */
    private fun syncVideoList() {
        highlightVideoAdapter.data.clear()
        highlightVideoAdapter.data.addAll(videoList)
        highlightVideoAdapter.notifyDataSetChanged()
    }

    /**
     * 处理单个视频点击
     */
    private fun selectVideo(item: CloudVideoInfoBean) {
        // Does not play anything itself; playback starts when the GetVideoInfoByVideoId state
        // arrives.
        viewModel.sendIntentEvent(this, HighLightsIntent.GetVideoInfoByVideoId(item.videoId))
    }

    /**
     * 处理收藏按钮点击
     */
    private fun toggleFavorite() {
        // Returns when the tag is not a Boolean, meaning no video state has been set. A null
        // currentVideo sends id 0L.
        val isCollected = mViewBinding.ivFavoriteState.tag as? Boolean ?: return
        viewModel.sendIntentEvent(
            this,
            HighLightsIntent.CollectVideo(currentVideo?.videoId ?: 0L, if (isCollected) 0 else 1)
        )
    }

    /**
     * 请求赛事视频和精彩视频的初始筛选选项
     */
    private fun requestOptions() {
        // Marks the next refreshed list as user-initiated, so it may replace a playing video.
        isRequesting = true
        viewModel.sendIntentEvent(
            this,
            HighLightsIntent.GetVideoTabOptionList(tabIndex),
        )
    }

    /**
     * 请求赛事视频和精彩视频列表
     */
    private fun requestVideoList(refresh: Boolean = true, firstRequest: Boolean = false) {
        // 清除列表
        if (refresh) {
            // On refresh, the current tab's page resets to 1, with an index of -1 clamped to 0.
            // The selected tab's adapter is emptied and attached to the list.
            if (pageNumList.isNotEmpty()) pageNumList[max(mViewBinding.tabLayout.currentItemIndex, 0)] = 1
            if (isFirstTabSelected()) {
                matchVideoAdapter.data.clear()
                mViewBinding.rvVideo.adapter = matchVideoAdapter
            } else {
                highlightVideoAdapter.data.clear()
                videoList.clear()
                mViewBinding.rvVideo.adapter = highlightVideoAdapter
            }
        }

        // The same clamp is used so that a missing selection reads option 0.
        val tabPosition = max(mViewBinding.tabLayout.currentItemIndex, 0)
        val secondTabPosition = scoreTabAdapter.selectedPosition

        val secondTabOptions = videoOptions?.getOrNull(tabPosition)?.subOptions
        // With sub-options, the selected sub-option's level, value and result are sent. For
        // example, subs [A, B] with score tab 1 send B's fields. An out-of-range position sends
        // nulls.
        val tabItem = if (secondTabOptions.isNullOrEmpty()) {
            // 一级Tab
            videoOptions?.getOrNull(tabPosition)
        } else {
            // 二级Tab
            secondTabOptions.getOrNull(secondTabPosition)
        }
        // pageSize 10 must match the fewer-than-10 check that ends load-more in onFinish.
        viewModel.sendIntentEvent(
            this,
            HighLightsIntent.GetUserVideoInfo(
                GetUserVideoInfoBean(
                    pageNum = pageNumList.getOrNull(tabPosition) ?: 1,
                    pageSize = 10,
                    startTime = startTime,
                    endTime = endTime,
                    optionLevel = tabItem?.optionLevel,
                    optionValue = tabItem?.optionValue,
                    result = tabItem?.result,
                    teamUserId = userCenterViewModel.getQueryId(),
                    gameMode = tabIndex,
                ),
                refresh,
                firstRequest = firstRequest,
            )
        )
    }

    /**
     * 显示控制栏
     * 5s后隐藏
     */
    private var hideTitleJob: Job? = null
    /**
     * Each call cancels the pending hide, so the bar disappears five seconds after the last tap.
     * The job runs in lifecycleScope and is cancelled along with it.
     */
    private fun showDelayHideTitleBar() {
        mViewBinding.llTitle.setVisible()
        hideTitleJob?.cancel()
        hideTitleJob = lifecycleScope.launch {
            delay(5000)
            mViewBinding.llTitle.setGone()
        }
    }

    private fun showVideoMenuDialog() {
        // Shows nothing when no video is loaded, and the dialog's callbacks capture this video.
        currentVideo?.let { video ->
            menuDialog = CloudVideoMenuDialog.newInstance(video)
            menuDialog?.setMenuClickListener(object : CloudVideoMenuDialog.MenuClickListener {
                override fun onShareClick() {

                    // Builds the game type name, a colon, both team names joined with nothing
                    // between them, a space and the scores, with a null score shown as 0. Teams A
                    // and B with scores 2 and 1 give the type name followed by ":AB 2:1".
                    val title =
                        FormatUtils.getGameTypeName(
                            video.gameType,
                        ) +
                                ":" +
                                video.homeTeamName + "" +
                                video.awayTeamName + " " +
                                (video.homeScore ?: 0) + ":" + (video.awayScore ?: 0)


                    // The description fills the placeholder string with the game date, both teams
                    // and both scores, with null values defaulting to 0.
                    val detail = String.format(
                        getString(R.string.cloud_video_share_wechat_description_placeholder),
                        DateUtil.formatChineseDate(video.gameTime ?: 0L),
                        video.homeTeamName,
                        video.awayTeamName,
                        video.homeScore ?: 0,
                        video.awayScore ?: 0
                    )
                    val videoUrl = H5Urls.getCloudVideoUrl(video.videoId)
                    val dialog = ThirdShareDialog.newInstance(
                        ThirdShareBean(title, detail, videoUrl)
                    )
                    dialog.show(childFragmentManager)
                }

                override fun onEditClick() {

                }

                // With no status for this video, the download starts directly, or after a confirm
                // dialog when on mobile data or the websocket is connected. Status -3 shows one
                // toast, and any other status shows a different toast.
                override fun onDownloadClick() {
                    val downloadStatus = VideoDownloadManager.getDownloadStatus(video.videoId)
                    if (downloadStatus == null) {
                        if (NetworkUtils.isMobile() || WebSocketManager.isConnect()) {
                            val normalDisplayDialog = NormalDisplayDialog.Builder()
                                .setTitle(getString(R.string.cloud_video_sure_sim_download_video))
                                .setLeftContent(getString(R.string.common_cancel))
                                .setCloseIcon(true)
                                .setRightContent(getString(R.string.cloud_video_continue_download))
                                .setGravity(1)
                                .builder()
                            normalDisplayDialog.setLeftCallback {
                                normalDisplayDialog.dismiss()
                            }
                            normalDisplayDialog.setRightCallback {
                                normalDisplayDialog.dismiss()
                                startDownload()
                            }
                            normalDisplayDialog.show(childFragmentManager)
                        } else {
                            startDownload()
                        }
                    } else if (downloadStatus == -3) {
                        context?.let {
                            it.showToastRes(
                                R.string.cloud_video_have_downloaded_please_mine_look
                            )
                        }
                    } else {
                        context?.let {
                            it.showToastRes(
                                R.string.cloud_video_downloading_please_wait_a_minute
                            )
                        }
                    }
                }
            })
            menuDialog?.show(childFragmentManager)
        }
    }

    /**
     * Checks storage using the same 1024 × 1024 scaling and returns silently when the video has no
     * URL. Otherwise it shows the progress bar at 0% before starting.
     */
    private fun startDownload() {
        currentVideo?.let { item ->
            val enoughSpace =
                FileSizeUtil.isSpaceAvailable((item.videoSize ?: 0) * 1024L * 1024)
            if (enoughSpace) {
                val videoUrl = item.videoUrl ?: return
                mViewBinding.llDownloadingRoot.setVisible()
                mViewBinding.tvDownloadProgress.text = String.format(
                    getString(R.string.cloud_video_current_video_upload_placeholder),
                    "0%"
                )
                VideoDownloadManager.startDownload(item, videoUrl)
            } else {
                showToastRes(R.string.cloud_video_local_storage_is_no_enough)
            }
        }
    }

    /**
     * Ignores updates for any id other than currentVideo's, because a listener registered for an
     * earlier video may still report.
     */
    private var downloadCallback = object : VideoDownloadManager.ProgressCallback {
        override fun onStatusChanged(status: Byte?, downloadProgress: Int, downloadVideoId: Long) {
            Logger.debug("HighLightsFragment onDownloadChangeStatue $status $downloadProgress $downloadVideoId ${currentVideo?.videoId}")
            if (currentVideo?.videoId != downloadVideoId) {
                return
            }
            // Statuses 1, 2, 6 and 3 show progress with a Pause label. Statuses -2, 0 and -1 show
            // paused text with a Continue label, and -3 hides the bar. A null or any other status
            // changes nothing.
            when (status) {
                1.toByte(), 2.toByte(), 6.toByte(), 3.toByte() -> {
                    mViewBinding.tvPauseDownload.setText(R.string.common_pause)
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.text = String.format(
                        getString(R.string.cloud_video_current_video_upload_placeholder),
                        "$downloadProgress%"
                    )
                }

                (-2).toByte(), 0.toByte(), (-1).toByte() -> {
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.setText(R.string.cloud_video_current_video_is_pause)
                    mViewBinding.tvPauseDownload.setText(R.string.common_continue)
                }

                (-3).toByte() -> {
                    mViewBinding.llDownloadingRoot.setGone()
                    mViewBinding.tvPauseDownload.setText(R.string.common_pause)
                }
            }
        }
    }

    private fun onSubscribeClick(view: View) {
        // Opens the subscription web view for the video-highlight subscription type; the tapped
        // view is not used.
        OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.VIDEO_HIGHLIGHT)
    }
}
