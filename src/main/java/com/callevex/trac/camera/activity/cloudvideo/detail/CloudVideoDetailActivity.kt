/*
 * Shows a single cloud video: it plays the video, keeps a favorite toggle, downloads, shares,
 * edits and analyzes it, and hosts tabbed fragments about it. The bean comes either from the
 * intent or from a by-id request to the view model. Both paths reach onViewModelState and then
 * bindVideoInfo, which builds the pager once, refreshes the favorite icon, sets up playback and
 * registers the download listener. videoInfo, videoId and playModel are shared by all handlers,
 * and the favorite state is also kept in the favorite button's tag. EventBus events can close the
 * screen, trigger a reload or update the favorite icon.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail

import android.content.res.Configuration
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.cloudvideo.base.BaseBindingFragment
import com.callevex.common.extension.setDebouncedClickListener
import app.cloudvideo.detail.CloudVideoDetailFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.NetworkUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.cloudvideo.detail.fragment.remark.CloudVideoRemarkFragment
import com.callevex.trac.camera.activity.cloudvideo.detail.fragment.video.CloudVideoVideoFragment
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityCloudVideoDetailBinding
import com.callevex.trac.camera.dialog.ChoosePlayerModelDialog
import com.callevex.trac.camera.dialog.CloudVideoMenuDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.ThirdShareDialog
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.player.LandLayoutVideo
import com.callevex.trac.camera.util.FileSizeUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.TabLayoutHelper
import com.callevex.trac.camera.websocket.WebSocketManager
import app.download.VideoDownloadManager
import app.event.CloudVideoContentChangeEvent
import app.event.VideoCollectEvent
import app.fragments.FragmentTitlePagerAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.H5Urls

/**
 * ARouter opens this activity through this path, and the extras it reads are "id_key",
 * "video_info_bean", "show_video_tab" and "page_from".
 */
@Route(path = "/cloud/cloud_video_detail_activity")
class CloudVideoDetailActivity : BaseViewModelActivity<ActivityCloudVideoDetailBinding, CloudVideoDetailViewModel, CloudVideoDetailViewModel.ViewState>() {

    /**
     * Starts as null until the intent or a detail response supplies it; while it is null, most
     * click handlers do nothing.
     */
    private var videoInfo: CloudVideoInfoBean? = null
    /**
     * Taken first from the intent, or 0 when that extra is missing, and later replaced by the
     * bean's id; download callbacks and collect events are matched against it.
     */
    private var videoId: Long? = null
    private var menuDialog: CloudVideoMenuDialog? = null
    /**
     * A value of 0 selects the standard videoUrl; any other value selects panoramicVideoUrl when
     * the bean has a non-empty one (see playVideo).
     */
    private var playModel = 0
    /**
     * Filled once by initViewPager; once the list is non-empty the pager exists and later binds
     * only push the new bean into the fragments.
     */
    private var fragments = ArrayList<BaseBindingFragment<*, *, *>>()
    /**
     * Defaults to true when the extra is missing or is not a Boolean.
     */
    private val showVideoTab: Boolean by lazy {
        (intent.extras?.get("show_video_tab") as? Boolean) ?: true
    }
    /**
     * Null when the extra is missing; only the video tab fragment receives it.
     */
    private val pageFrom: String? by lazy {
        intent.extras?.get("page_from") as? String
    }

    /**
     * The activity draws its own title row llTitle, which showDelayHideTitleBar hides again after
     * a delay.
     */
    override fun isTitleBarEnabled(): Boolean = false

    /**
     * Only wires observers and listeners here; no video data exists yet. The LiveData observer
     * always rebinds with isFirstInit true, and initViewPager turns repeat calls into updates.
     */
    override fun initView() {
        viewModel.videoLiveData.observe(this) { videoInfo ->
            this.videoInfo = videoInfo
            this.videoId = videoInfo?.videoId
            bindVideoInfo(true)
        }

        // Works only once videoInfo is loaded; bindVideoInfo decides whether the button is
        // visible.
        mViewBinding.tvAnalysisVideo.setDebouncedClickListener {
            videoInfo?.let { video ->
                navigateTo("/cloud/cloud_video_analysis_activity", "video_info_bean", video)
            }
        }

        mViewBinding.ivBack.setDebouncedClickListener {
            finish()
        }

        // Pull-to-refresh requests with isFistRequest false, so the tab index is not reset; the
        // spinner stops on GetVideoInfoByVideoId or LoadFailed.
        mViewBinding.refreshLayout.setOnRefreshListener {
            requestDetail()
        }

        mViewBinding.ivMoreMenu.setDebouncedClickListener {
            showVideoMenuDialog()
        }

        mViewBinding.ivFavoriteState.setDebouncedClickListener {
            toggleFavoriteState()
        }
        mViewBinding.tvCancelDownload.setDebouncedClickListener {
            // Hides the progress row right away instead of waiting for a status callback.
            mViewBinding.llDownloadingRoot.setGone()
            videoId?.let { VideoDownloadManager.deleteDownload(it) }
        }
        // One button both pauses and resumes; downloadListener switches its label between pause
        // and continue.
        mViewBinding.tvPauseDownload.setDebouncedClickListener {
            if (VideoDownloadManager.isPaused(videoId!!)) {
                videoInfo?.let { videoInfo ->
                    videoInfo.videoUrl?.let { videoUrl ->
                        val fileSize = (videoInfo.videoSize ?: 0) * 1024 * 1024L
                        if (FileSizeUtil.isSpaceAvailable(fileSize)) {
                            VideoDownloadManager.startDownload(videoInfo, videoUrl)
                        } else {
                            showToastResource(R.string.cloud_video_local_storage_is_no_enough)
                        }
                    }
                }
            } else {
                videoId?.let { VideoDownloadManager.pauseDownload(it) }
            }
        }
        // Each tap on the player shows the title row again and restarts its hide timer.
        mViewBinding.playerView.clickPlayerViewCallBack = {
            showDelayHideTitleBar()
        }
        // The state is paired with the current videoId so observers can tell which video it
        // belongs to.
        mViewBinding.playerView.onPlayStateCallBack = { state ->
            viewModel.videoPlayStatusLiveData.setValue(Pair(videoId, state))
        }

        mViewBinding.tvPlayModel.setDebouncedClickListener {
            val dialog = ChoosePlayerModelDialog.newInstance(playModel)
            // Picking the current mode again does nothing. Both branches call playVideo the same
            // way and change only the label, because playVideo chooses the URL from playModel,
            // which is set just above.
            dialog.onModelSelected = { type ->
                videoInfo?.let { video ->
                    if (type != playModel) {
                        playModel = type
                        if (type == 0) {
                            playVideo(video)
                            mViewBinding.tvPlayModel.setText(R.string.player_player_standard_model)
                        } else {
                            playVideo(video)
                            mViewBinding.tvPlayModel.setText(R.string.player_player_vr_model)
                        }
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }

        mViewBinding.tvDescription.setDebouncedClickListener {
            navigateTo("/user/app_user_description_activity", "loadUrl", H5Urls.getSpecificationUrl())
        }

        mViewBinding.llDrawEdit.setDebouncedClickListener {
            // Opens the player in fullscreen with drawing turned on.
            mViewBinding.playerView.startFullscreenWithDraw(true)
        }

        // Registered through LandLayoutVideo's own setter rather than on playerView, so the
        // landscape more and favorite buttons reuse the same menu dialog and favorite toggle as
        // the portrait ones.
        LandLayoutVideo.setOnMenClickListener(object : LandLayoutVideo.MenuClickListener {
            override fun onMoreClick() {
                showVideoMenuDialog()
            }

            override fun onStartClick() {
                toggleFavoriteState()
            }
        })
    }

    /**
     * Runs in this order: status-bar insets first, then the extras (which either start a request
     * or bind at once), then the title-row timer. The favorite button is hidden whenever a current
     * league exists.
     */
    override fun initData() {
        initTitleBar()
        loadIntentExtras()
        showDelayHideTitleBar()
        if (LeaguePermissions.hasCurrentLeague()) {
            mViewBinding.ivFavoriteState.setGone()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun needsImmersionBar(): Boolean {
        return false
    }

    /**
     * Also reached through delete events. The player is released and the download listener cleared
     * after super.finish().
     */
    override fun finish() {
        super.finish()
        mViewBinding.playerView.releasePlayer()
        VideoDownloadManager.clearListener()
    }


    /**
     * Without a bean, requests the detail by id as a first request. With a bean, feeds it through
     * onViewModelState as if the request had returned, so both paths share the same binding and
     * the same tab-index setup.
     */
    private fun loadIntentExtras() {
        videoId = intent.getLongExtra("id_key", 0L)
        videoInfo = intent.getSerializableExtra("video_info_bean") as CloudVideoInfoBean?
        if (videoInfo == null) {
            requestDetail(true)
        } else {
            onViewModelState(CloudVideoDetailViewModel.ViewState.GetVideoInfoByVideoId(videoInfo!!, true))
        }
    }

    /**
     * Does nothing while videoInfo is null. Every call in this activity passes true, so playback
     * always uses the first-init autoplay rule on these binds.
     */
    private fun bindVideoInfo(isFirstInit: Boolean) {
        videoInfo?.let { videoInfo ->
            if (isFirstInit) {
                initViewPager(videoInfo)
            }
            // Only a collectionState of 1 counts as favorited; 0, other values and null show the
            // empty icon. Passing false means no toast.
            val currentCollectionState = videoInfo.collectionState == 1
            updateFavoriteIcon(currentCollectionState, false)
            playVideo(videoInfo, isFirstInit)
            // Shown only when showAnalyzeButton is exactly true, and the guide appears only for a
            // visible button.
            mViewBinding.tvAnalysisVideo.setVisibleIf(videoInfo.showAnalyzeButton == true)
            if (mViewBinding.tvAnalysisVideo.isVisible()) {
                FunctionGuidanceManager.showAnalysisVideoGuide(this, mViewBinding.tvAnalysisVideo)
            }
            // Registered again on every bind, keyed by the bean's videoId.
            VideoDownloadManager.setDownloadListener(videoInfo.videoId, downloadListener)
        }
    }

    /**
     * Tabs are: video when showVideoTab is set, remark only when no current league exists and
     * gameMode is not 1, and detail always. For example, with showVideoTab true and a current
     * league, the pager has two pages, video and detail. The numbers 0, 1 and 2 passed to
     * newInstance are fixed per type, not pager positions.
     */
    private fun initViewPager(videoInfoBean: CloudVideoInfoBean) {
        val hasCurrentLeague = LeaguePermissions.hasCurrentLeague()
        val rankingMode = videoInfoBean.gameMode == 1

        val hasRemarkTab = !hasCurrentLeague && !rankingMode
        // The tab set is decided only on the first call. Later calls forward the bean through
        // onVideoInfoChanged, so a changed gameMode or league state does not add or remove the
        // remark tab.
        if (fragments.isEmpty()) {
            if (showVideoTab) {
                fragments.add(
                    CloudVideoVideoFragment.newInstance(videoInfoBean, 0, pageFrom)
                )
            }
            if (hasRemarkTab) {
                fragments.add(
                    CloudVideoRemarkFragment.newInstance(videoInfoBean, 1)
                )
            }
            fragments.add(
                CloudVideoDetailFragment.newInstance(videoInfoBean, 2)
            )
            mViewBinding.viewPager.apply {
                // A limit of 3 covers all possible pages, so no fragment is destroyed while the
                // user swipes between tabs.
                this.offscreenPageLimit = 3
                this.adapter = FragmentTitlePagerAdapter(supportFragmentManager, fragments)
            }
            // Tab views are added in the same order and under the same conditions as the
            // fragments, so tab i matches page i before TabLayoutHelper links the two.
            mViewBinding.tabLayout.apply {
                this.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
                    mViewBinding.viewPager.setCurrentItem(toIndex, true)
                }
                if (showVideoTab) {
                    addView(TextView(this@CloudVideoDetailActivity).apply {
                        gravity = Gravity.CENTER
                        text = getString(R.string.cloud_video_video_title)
                        setPadding(
                            this@CloudVideoDetailActivity.getDimensionOffset(R.dimen.dp10),
                            0,
                            this@CloudVideoDetailActivity.getDimensionOffset(R.dimen.dp10),
                            0
                        )
                    })
                }
                if (hasRemarkTab) {
                    addView(TextView(this@CloudVideoDetailActivity).apply {
                        gravity = Gravity.CENTER
                        text = getString(R.string.cloud_video_remark_title)
                        setPadding(
                            this@CloudVideoDetailActivity.getDimensionOffset(R.dimen.dp10),
                            0,
                            this@CloudVideoDetailActivity.getDimensionOffset(R.dimen.dp10),
                            0
                        )
                    })
                }
                addView(TextView(this@CloudVideoDetailActivity).apply {
                    gravity = Gravity.CENTER
                    text = getString(R.string.cloud_video_detail_title)
                    setPadding(
                        this@CloudVideoDetailActivity.getDimensionOffset(R.dimen.dp10),
                        0,
                        this@CloudVideoDetailActivity.getDimensionOffset(R.dimen.dp10),
                        0
                    )
                })
                TabLayoutHelper.installViewPager(
                    mViewBinding.viewPager,
                    mViewBinding.tabLayout,
                )
            }

            // Each fragment may switch pull-to-refresh only while it is the current page; only
            // scroll state 0 enables it, so a scrolling list inside a tab cannot start a refresh.
            fragments.forEach {
                it.setOnScrollStateChanged { newState ->
                    if (fragments.get(mViewBinding.viewPager.currentItem) == it) {
                        mViewBinding.refreshLayout.setEnabled(newState == 0)
                    }
                }
            }
        } else {
            fragments.forEach {
                it.onVideoInfoChanged(videoInfoBean)
            }
        }
    }

    override fun onViewModelState(state: CloudVideoDetailViewModel.ViewState) {
        when (state) {
            is CloudVideoDetailViewModel.ViewState.GetVideoInfoByVideoId -> {
                videoInfo = state.videoInfoBean
                scoringModelType = videoInfo?.scoringModelType
                mViewBinding.refreshLayout.isRefreshing = false
                // The tab index is set only on the first load: videoCategory 1 gives 1, 2 gives 2
                // and anything else gives 0.
                if (state.isFistRequest) {
                    viewModel.videoTabIndexLiveData.setValue(getVideoTabIndex())
                }
                bindVideoInfo(true)
            }

            is CloudVideoDetailViewModel.ViewState.CollectVideo -> {
                // Changes the bean in place and posts VideoCollectEvent; this activity receives
                // that event too, and onVideoCollectEvent updates the icon and shows the toast.
                videoInfo?.collectionState = if (state.isCollect) 1 else 0
                EventBus.getDefault().post(VideoCollectEvent(state.videoId, state.isCollect))
                mViewBinding.playerView.updateCollectState(state.isCollect)
            }

            is CloudVideoDetailViewModel.ViewState.LoadFailed -> {
                mViewBinding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * A null videoId is sent as 0.
     */
    private fun requestDetail(isFistRequest: Boolean = false) {
        viewModel.sendIntentEvent(
            this@CloudVideoDetailActivity,
            CloudVideoDetailViewModel.ViewIntent.GetVideoInfoByVideoId(videoId ?: 0, isFistRequest)
        )
    }


    /**
     * Callbacks for any other video are ignored. A null status or one not listed below leaves the
     * UI unchanged.
     */
    private val downloadListener = object : VideoDownloadManager.ProgressCallback {
        override fun onStatusChanged(
            status: Byte?,
            downloadProgress: Int,
            downloadVideoId: Long
        ) {
            Logger.log("CloudVideoDetailActivity onDownloadChangeStatue ${status} ${downloadProgress} ${downloadVideoId} $videoId")
            if (videoId == null || videoId != downloadVideoId) {
                return
            }
            when (status?.toInt()) {
                // Shows the row with a pause label and the percentage; for example, a progress of
                // 42 fills the placeholder with "42%".
                1, 2, 6, 3 -> {
                    mViewBinding.tvPauseDownload.setText(R.string.common_pause)
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.text = String.format(
                        getString(R.string.cloud_video_current_video_upload_placeholder),
                        "$downloadProgress%"
                    )

                }

                -2, 0, -1 -> {
                    // Keeps the row visible with the paused text and switches the button to
                    // continue.
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.setText(R.string.cloud_video_current_video_is_pause)
                    mViewBinding.tvPauseDownload.setText(R.string.common_continue)
                }

                -3 -> {
                    // Hides the row. onDownloadClick treats the same status -3 as an already
                    // finished download.
                    mViewBinding.llDownloadingRoot.setGone()
                    mViewBinding.tvPauseDownload.setText(R.string.common_pause)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Leaves fullscreen first when the player reports that it handled back, and only otherwise
        // closes the activity.
        if (mViewBinding.playerView.backFromFullscreen()) {
            return
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudVideoContentChangeEvent(event: CloudVideoContentChangeEvent) {
        // A delete closes the screen; any other content change refetches without resetting the tab
        // index.
        if (event.isDelete) finish()
        else
            requestDetail()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The player needs the new configuration to adjust to orientation changes.
        mViewBinding.playerView.onActivityConfigChanged(this, newConfig)
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.playerView.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.playerView.resumePlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCollectEvent(event: VideoCollectEvent) {
        // Reacts only to events for this video, and always with a toast; this is also how the
        // activity's own CollectVideo result reaches the icon.
        if (videoId != null && videoId == event.videoId) {
            updateFavoriteIcon(event.isCollect, true)
        }
    }

    private fun toggleFavoriteState() {
        // The tag is set only by updateFavoriteIcon, so a tap before any bind does nothing. A tag
        // of true sends operateType 0 (unfavorite) and false sends 1.
        val currentTag = mViewBinding.ivFavoriteState.tag
        currentTag?.let {
            val isCollect = !(it as Boolean)
            val operateType = if (isCollect) {
                1
            } else {
                0
            }
            viewModel.sendIntentEvent(
                this,
                CloudVideoDetailViewModel.ViewIntent.CollectVideo(videoInfo?.videoId ?: 0L, operateType)
            )
        }
    }

    private fun initTitleBar() {
        mViewBinding.ivBack.setScaleClickArea()

        // ImmersionBar pads llTitle for the status bar, and the player's top margin is set to the
        // same height so the video starts below it.
        ImmersionBar.with(this)
            .titleBar(mViewBinding.llTitle)
            .init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = mViewBinding.playerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
    }

    /**
     * Holds the pending hide, so at most one is active at a time.
     */
    private var titleHideJob: Job? = null
    private fun showDelayHideTitleBar() {
        mViewBinding.llTitle.setVisible()
        // Cancelling the previous job means every call restarts the full 5000 ms before the row
        // hides; lifecycleScope cancels the job when the activity is destroyed.
        titleHideJob?.cancel()
        titleHideJob = lifecycleScope.launch {
            delay(5000)
            mViewBinding.llTitle.setGone()
        }
    }

    private fun showVideoMenuDialog() {
        // Builds a new dialog on each open; nothing opens while videoInfo is null.
        videoInfo?.let { video ->
            menuDialog = CloudVideoMenuDialog.newInstance(video)
            menuDialog?.setMenuClickListener(object : CloudVideoMenuDialog.MenuClickListener {
                override fun onEditClick() {
                    videoInfo?.let { video ->
                        this@CloudVideoDetailActivity.navigateTo(
                            "/cloud/edit_cloud_video_info_activity",
                            "video_info_bean",
                            video
                        )
                    }
                }

                override fun onDownloadClick() {
                    videoInfo?.let { video ->
                        val downloadStatus = VideoDownloadManager.getDownloadStatus(video.videoId)
                        if (downloadStatus == null) {
                            if (NetworkUtils.isMobile() || WebSocketManager.isConnect()) {
                                NormalDisplayDialog.Builder()
                                    .setTitle(getString(R.string.cloud_video_sure_sim_download_video))
                                    .setLeftContent(getString(R.string.common_cancel))
                                    .setCloseIcon(true)
                                    .setRightContent(getString(R.string.cloud_video_continue_download))
                                    .setGravity(1)
                                    .builder()
                                    .apply {
                                        setLeftCallback {
                                            dismiss()
                                        }
                                        setRightCallback {
                                            dismiss()
                                            startDownloadVideo()
                                        }
                                    }
                                    .show(supportFragmentManager)
                            } else {
                                startDownloadVideo()
                            }
                        } else if (downloadStatus == -3) {
                            showToastRes(
                                R.string.cloud_video_have_downloaded_please_mine_look
                            )
                        } else {
                            showToastRes(
                                R.string.cloud_video_downloading_please_wait_a_minute
                            )
                        }
                    }
                }

                override fun onShareClick() {
                    // The title and description use the bean captured when the menu opened, while
                    // the mini-program flag and video URL use the current videoInfo. For example,
                    // teams A and B with homeScore 2 and a null awayScore give the game-type name
                    // followed by ":AvsB 2:0".
                    video.let { before ->
                        val homeScore = before.homeScore ?: 0
                        val awayScore = before.awayScore ?: 0
                        val gameType = FormatUtils.getGameTypeName(before.gameType) +
                                ":${before.homeTeamName}vs${before.awayTeamName} $homeScore:${awayScore}"
                        var shareDescription = getString(R.string.cloud_video_share_wechat_description_placeholder)
                        val currentDate = DateUtil.formatChineseDate(before.gameTime ?: 0)
                        shareDescription = String.format(
                            shareDescription, currentDate, before.homeTeamName,
                            before.awayTeamName, homeScore, awayScore
                        )
                        val shareUrl = H5Urls.getCloudVideoUrl(before.videoId)
                        videoInfo?.let { videoInfo ->
                            val isMiniProgram = videoInfo.videoCategory == 2
                            val thirdShare =
                                ThirdShareBean(gameType, shareDescription, shareUrl, isMiniProgram, videoInfo.videoUrl)
                            ThirdShareDialog.newInstance(thirdShare)
                                .show(supportFragmentManager)
                        }
                    }
                }

            })
            menuDialog?.show(supportFragmentManager)
        }
    }

    /**
     * The space check comes first; without enough space a toast is shown, and without a videoUrl
     * nothing happens at all. Otherwise the row is shown at "0%" before the manager starts
     * reporting.
     */
    private fun startDownloadVideo() {
        videoInfo?.let { videoInfo ->
            val fileSize = (videoInfo.videoSize ?: 0) * 1024 * 1024L
            if (FileSizeUtil.isSpaceAvailable(fileSize)) {
                videoInfo.videoUrl?.let { videoUrl ->
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.setText(
                        String.format(
                            getString(R.string.cloud_video_current_video_upload_placeholder),
                            "0%"
                        )
                    )
                    VideoDownloadManager.startDownload(videoInfo, videoUrl)
                }
            } else {
                showToastResource(R.string.cloud_video_local_storage_is_no_enough)
            }
        }
    }

    private fun playVideo(videoInfoBean: CloudVideoInfoBean, isFirstInit: Boolean = false) {
        // The standard URL is used when playModel is 0 or the panoramic URL is empty; for example,
        // playModel 1 with an empty panoramicVideoUrl still plays videoUrl.
        val videoUrl = if (playModel == 0
            || TextUtils.isEmpty(videoInfoBean.panoramicVideoUrl)
        ) {
            videoInfoBean.videoUrl
        } else {
            videoInfoBean.panoramicVideoUrl
        }
        videoUrl?.let {
            // When no URL can be resolved the player is not set up, but the title below is still
            // updated.
            val localVideoUrl = CloudVideoInfoBean.getLocalVideoUrl(it)
            Logger.log("CloudVideoDetailActivity startPlayVideo ${localVideoUrl}")
            if (localVideoUrl != null) {
                // On first init there is no autoplay while the WebSocket is connected without an
                // IP; otherwise autoplay happens only on Wi-Fi.
                val shouldAutoPlay = if (isFirstInit) {
                    if (WebSocketManager.isConnect() && !WebSocketManager.hasIp()) {
                        false
                    } else {
                        NetworkUtils.isWifi()
                    }
                } else {
                    // 直接切换只能是点击操作的，所以这里不需要进行网络判断
                    true
                }
                mViewBinding.playerView.setUpPlay(localVideoUrl, shouldAutoPlay, videoInfoBean.coverUrl, videoInfoBean)
            }
        }
        mViewBinding.tvVideoTitle.setText(videoInfoBean.videoTitle)
    }


    private var scoringModelType: Int? = null

    /**
     * Null is treated as not collected. isHandleUpdate adds the success toast for changes made by
     * the user.
     */
    private fun updateFavoriteIcon(isCollect: Boolean?, isHandleUpdate: Boolean) {
        if (isCollect == true) {
            if (isHandleUpdate) {
                CustomToastUtil.showResToast(R.string.cloud_video_collect_success, CustomToastUtil.Type.SUCCEED)
            }
            mViewBinding.ivFavoriteState.setImageResource(R.drawable.video_favorite_icon)
        } else {
            if (isHandleUpdate) {
                CustomToastUtil.showResToast(R.string.cloud_video_cancel_collect_success, CustomToastUtil.Type.SUCCEED)
            }
            mViewBinding.ivFavoriteState.setImageResource(R.drawable.video_no_favorite_icon)
        }
        // toggleFavoriteState reads this tag to decide which way to toggle, so it must be set on
        // every update.
        mViewBinding.ivFavoriteState.tag = isCollect
    }

    /**
     * Maps videoCategory 1 to 1 and 2 to 2; null or any other value gives 0.
     */
    private fun getVideoTabIndex(): Int {
        return when {
            videoInfo?.videoCategory == 1 -> {
                1
            }

            videoInfo?.videoCategory == 2 -> {
                2
            }

            else -> {
                0
            }
        }
    }

    companion object
}
