/*
 * Plays one cloud video, passed in through the intent, and overlays its game events as time
 * markers on the player. A bottom fragment lets the user pick which events to show. Event data
 * comes either from the view model's cached live data or from a GetGameEventList request, whose
 * State result feeds both the player and that cache. The back button and the fullscreen and draw
 * buttons move the screen between portrait and landscape. The play position is saved into the view
 * model in onDestroy, read back in refreshPlayerData, and applied by a one-time seek when the
 * player first reports a state change.
 */
package com.callevex.trac.camera.activity.cloudvideo.analysis

import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.view.BLFrameLayout
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.setLandscape
import com.callevex.common.extension.setPortrait
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.cloudvideo.analysis.fragment.VideoAnalysisChooseEventFragment
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.ActivityCloudVideoAnalysisBinding
import com.callevex.trac.camera.http.request.GetVideoIdRequest
import com.callevex.trac.camera.player.VideoAnalysisEventPlayerView
import com.callevex.common.extension.setDebouncedClickListener
import kotlinx.coroutines.launch

@Route(path = "/cloud/cloud_video_analysis_activity")
class CloudVideoAnalysisActivity : BaseViewModelActivity<ActivityCloudVideoAnalysisBinding, CloudVideoAnalysisViewModel,
        CloudVideoAnalysisViewModel.State>() {

    /**
     * Filled from viewModel.currentPlayTime only when cached event data exists, and applied once
     * by the player state listener.
     */
    var lastPlayTime: Long? = null

    /**
     * Read lazily so the intent is touched on first use. A missing extra, or one of another type,
     * gives null; loadVideoSource and requestVideoInfo then do nothing, and isGameModeNotTraining
     * returns false.
     */
    private val videoInfoBeanLazy = lazy {
        intent.extras?.get("video_info_bean") as? CloudVideoInfoBean
    }

    /**
     * One fragment per activity instance, placed into fl_bottom by initData.
     */
    private val chooseEventFragment = VideoAnalysisChooseEventFragment()

    override fun initView() {

        //返回按钮点击事件
        mViewBinding.ivBack.setDebouncedClickListener {
            exitPage()
        }
        mViewBinding.fullscreen?.setDebouncedClickListener {
            // The flag is set before any orientation change so that initData can hand it to
            // setCanDraw. Fullscreen clears draw mode and the draw button sets it, but if the
            // screen is already landscape, ensureFullscreen does nothing.
            viewModel.isDrawEdit = false
            //全屏按钮点击事件
            ensureFullscreen()
        }
        //绘制
        mViewBinding.ivDrawEdit?.setDebouncedClickListener {
            viewModel.isDrawEdit = true
            ensureFullscreen()
        }
        mViewBinding.playerView.setOnPlayerStateListener(object : VideoAnalysisEventPlayerView.PlayerStateListener {
            override fun onStateChanged(status: Int) {
                lifecycleScope.launch {
                    // The seek happens at most once per activity instance because the flag is
                    // cleared afterwards. While lastPlayTime is null, the flag stays true.
                    if (lastPlayTime != null && shouldSeekOnPlay) {
                        mViewBinding.playerView.seekTo(lastPlayTime!!)
                        shouldSeekOnPlay = false
                    }
                }
            }
        })
        // Shows or hides the bottom event picker. The event data is sent again inside post, so it
        // runs after the queued layout request; this call passes no home team id.
        mViewBinding.playerView.onExpandCallBack = {
            val bottomContainer: BLFrameLayout = mViewBinding.flBottom
            if (it) {
                bottomContainer.setVisible()
            } else {
                bottomContainer.setGone()
            }
            mViewBinding.playerView.requestLayout()
            mViewBinding.playerView.post {
                // 关键：自己在 post 里重新上报一次当前事件数据
                mViewBinding.playerView.setEventData(
                    viewModel.eventDataLiveData.value
                )
            }
        }

        // The full list becomes the player's event data, but markers use only eligible events that
        // have a start time. For example, with three events, two eligible and one of those lacking
        // a start time, one marker is drawn and playback is requested.
        chooseEventFragment.setOnConfirmListener { list, chooseEvent ->
            // 这里是比赛事件的时间列表（条线）
            mViewBinding.playerView.setEventData(list)
            val dataList = list?.filter {
                it.isEligibleEvent
            }
            val timeDataList = arrayListOf<Long>().apply {
                dataList?.forEach {
                    it.gameEventStartTime?.let { time ->
                        this.add(time)
                    }
                }
            }
            updateTimeData(timeDataList, true, chooseEvent)
        }
    }

    override fun initData() {

        setupImmersionBar()
        // Uses replace, so the picker is never added twice to fl_bottom.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_bottom, chooseEventFragment)
            .commit()
        mViewBinding.playerView.setCanDraw(viewModel.isDrawEdit)
        loadVideoSource()
        // Either reuses the view model's cached events or starts a network request for them.
        refreshPlayerData()

        // True only when gameMode is 1 and trainingType is not 3; a null bean counts as false.
        if (isGameModeNotTraining()) {
            mViewBinding.playerView.applyGameMode()
        }
    }

    override fun needsImmersionBar(): Boolean {
        return false
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    /**
     * 处理退出页面逻辑：
     * - 如果是横屏，则返回竖屏
     * - 否则直接关闭 Activity
     */
    private fun exitPage() {
        // In landscape, Back only returns to portrait. In portrait, the activity finishes and the
        // player is reset and released.
        if (isLandscape()) {
            setPortrait()
        } else {
            finish()
            mViewBinding.playerView.reset()
            mViewBinding.playerView.release()   // ✅ 退出前彻底释放
        }
    }

    private fun getVideoInfoBean(): CloudVideoInfoBean? {
        return videoInfoBeanLazy.value
    }

    private fun isGameModeNotTraining(): Boolean {
        return getVideoInfoBean()?.gameMode == 1 && getVideoInfoBean()?.trainingType != 3
    }


    /**
     * Unlike the picker's confirm path, markers here come from every event that has a start time,
     * with no eligibility filter. Storing the list in eventDataLiveData is what lets
     * refreshPlayerData skip the request later.
     */
    override fun onViewModelState(state: CloudVideoAnalysisViewModel.State) {
        when (state) {
            is CloudVideoAnalysisViewModel.State.GetGameEventList -> {
                val timeDataList = arrayListOf<Long>().apply {
                    state.dataList?.forEach {
                        it.gameEventStartTime?.let { time ->
                            this.add(time)
                        }
                    }
                }
                updateTimeData(timeDataList)
                mViewBinding.playerView.setEventData(state.dataList, getVideoInfoBean()?.homeTeamId)

                viewModel.videoAnalysisEventsResponseLiveData.value = state.analysisVideoEventResponse
                viewModel.eventDataLiveData.value = state.dataList
            }

            CloudVideoAnalysisViewModel.State.Empty -> {

            }
        }
    }

    /**
     * Starts true for each new activity instance, so a recreated screen seeks once.
     */
    private var shouldSeekOnPlay = true
    private fun refreshPlayerData() {
        if (viewModel.eventDataLiveData.value != null) {
            viewModel.timeDataList?.let {
                mViewBinding.playerView.showEvents(it)
            }
            mViewBinding.playerView.setEventData(viewModel.eventDataLiveData.value, getVideoInfoBean()?.homeTeamId)
            // The position saved by onDestroy is restored from the view model here.
            lastPlayTime = viewModel.currentPlayTime
        } else {
            requestVideoInfo()
        }
    }

    /**
     * A null list is stored as null in the view model, while the player receives an empty list.
     */
    private fun updateTimeData(timeDataList: ArrayList<Long>?, isPlay: Boolean = false, isChooseEvent: Boolean = false) {
        viewModel.timeDataList = timeDataList
        mViewBinding.playerView.showEvents(timeDataList ?: arrayListOf(), isPlay, isChooseEvent)
    }

    /**
     * Sends the request only when the intent carried a video info bean; the result arrives later
     * through onViewModelState.
     */
    private fun requestVideoInfo() {
        getVideoInfoBean()?.let {
            val videoId = it.videoId
            viewModel.sendIntentEvent(this@CloudVideoAnalysisActivity, CloudVideoAnalysisViewModel.CloudVideoAnalysisIntent.GetGameEventList(
                    GetVideoIdRequest(videoId)
            ))
        }
    }

    /**
     * 将当前页面切换为横屏全屏模式：
     * - 竖屏时切换为横屏
     */
    private fun ensureFullscreen() {
        if (!isLandscape()) {
            setLandscape()
        }
    }

    /**
     * 设置沉浸式状态栏：
     * - 所有方向都需要处理顶部安全区域
     * - 横屏下隐藏状态栏和导航栏
     * - 横屏时设置播放器圆角
     */
    private fun setupImmersionBar() {
        // 顶部安全区域适配（所有方向都需要）
        ImmersionBar.setTitleBar(this, mViewBinding.ivBack)

        ImmersionBar.with(this).apply {
            if (isLandscape()) {
                // 横屏时全屏显示，沉浸式
                hideBar(BarHide.FLAG_HIDE_BAR)
            } else {
                // 竖屏时处理标题栏和播放器顶部间距
                titleBar(mViewBinding.llTitle)
                val layoutParams = mViewBinding.playerView.layoutParams as ConstraintLayout.LayoutParams
                // In portrait, the player's top margin is the status bar height plus the dp12
                // offset. For example, 63 px plus 36 px gives 99 px.
                layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this@CloudVideoAnalysisActivity) + getDimensionOffset(R.dimen.dp12)
            }
        }.init()

        // Rounded player corners are applied in landscape only.
        if (isLandscape()) {
            // 使用当前 Activity 上下文获取像素值
            val dimension = getDimension(R.dimen.dp12)
            mViewBinding.playerView.setViewRoundCorner(dimension)
        }
    }

    /**
     * 加载视频源：
     * - 从传入的视频信息中获取视频 URL
     * - 转换为本地可用的地址
     * - 设置播放地址、标题和总时长
     */
    private fun loadVideoSource() {
        getVideoInfoBean()?.let { videoInfoBean ->
            // 获取并转换为本地可用的视频地址
            val videoUrl = videoInfoBean.videoUrl
            // If the URL is null or converts to null, no source is set; the total duration is
            // still applied on its own.
            videoUrl?.let { CloudVideoInfoBean.getLocalVideoUrl(it) }?.let { url ->
                // 设置视频地址和标题
                mViewBinding.playerView.setVideoUrl(url, videoInfoBean.videoTitle)
            }
            videoInfoBean.videoDuration?.let {
                mViewBinding.playerView.setVideoTotalDuration(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 横屏时全屏且不显示标题栏
        if (isLandscape()) {
            // Done before super.onCreate because window features must be requested before any
            // content view is set.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Saved before super.onDestroy so that the next refreshPlayerData can read the position
        // back from the view model if it is retained.
        viewModel.currentPlayTime = mViewBinding.playerView.getCurrentDuration()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware Back key follows the same path as the back button and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground.
        mViewBinding.playerView.pause()
    }
}
