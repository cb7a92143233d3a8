/*
 * Shows one cloud video's action analysis: it reads a video id from the intent, asks the view
 * model for the analysis, and on a successful reply fills a four-row stat list and sets up the
 * player. Pull-to-refresh repeats the same request. The title-bar more button and the landscape
 * player's more button both open one menu dialog, which offers download and share. Downloads run
 * through VideoDownloadManager keyed by videoId, and a listener registered in initData drives the
 * downloading bar and the pause/continue button. videoInfo holds the latest reply; until it
 * arrives, download, resume and share do nothing.
 */
package com.callevex.trac.camera.activity.actionanalysis

import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showToastResource
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.NetworkUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.MatchDetailInfoBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityVideoActionAnalysisBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.ThirdShareDialog
import com.callevex.trac.camera.dialog.VideoActionAnalysisMenuDialog
import com.callevex.trac.camera.http.request.ActionAnalysisRequest
import com.callevex.trac.camera.player.LandLayoutVideo
import com.callevex.trac.camera.util.FileSizeUtil
import com.callevex.trac.camera.websocket.WebSocketManager
import app.download.VideoDownloadManager
import app.settings.H5Urls

@Route(path = "/cloud/video_action_analysis_activity")
class VideoActionAnalysisActivity :
    BaseViewModelActivity<ActivityVideoActionAnalysisBinding, VideoActionAnalysisViewModel, VideoActionAnalysisViewModel.State>() {
    //region view
    private var menuDialog: VideoActionAnalysisMenuDialog? = null

    //endregion
    //region member variables
    private var videoInfo: CloudVideoInfoBean? = null

    /**
     * Falls back to 0L when the extra is missing or is not a Long, and every request and download
     * call then uses 0.
     */
    private val videoId: Long by lazy {
        intent.extras?.get("long_key") as? Long ?: 0L
    }

    private val detailAdapter = VideoActionDetailAdapter()

    //endregion
    //region lifecycle
    override fun isTitleBarEnabled() = false

    override fun initView() {
        mViewBinding.ivBack.setDebouncedClickListener {
            finish()
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            requestAnalysis()
        }
        mViewBinding.ivMoreMenu.setDebouncedClickListener {
            showVideoMenuDialog()
        }
        mViewBinding.tvCancelDownload.setDebouncedClickListener {
            // The bar is hidden before the download is deleted, so a status callback from the
            // manager during deletion can show it again.
            mViewBinding.llDownloadingRoot.setGone()
            VideoDownloadManager.deleteDownload(videoId)
        }
        mViewBinding.tvPauseDownload.setDebouncedClickListener {
            // A paused download is resumed by starting it again with the stored info after a fresh
            // space check; any other state is paused. videoSize is multiplied by 1024 twice, so a
            // videoSize of 50 asks for 52,428,800 free bytes.
            if (VideoDownloadManager.isPaused(videoId)) {
                videoInfo?.let { info ->
                    val downloadUrl = info.videoUrl ?: return@let
                    val neededBytes = (info.videoSize ?: 0) * 1024 * 1024L
                    if (FileSizeUtil.isSpaceAvailable(neededBytes)) {
                        VideoDownloadManager.startDownload(info, downloadUrl)
                    } else {
                        showToastResource(R.string.cloud_video_local_storage_is_no_enough)
                    }
                }
            } else {
                VideoDownloadManager.pauseDownload(videoId)
            }
        }
        mViewBinding.llDrawEdit.setDebouncedClickListener {
            mViewBinding.playerView.startFullscreenWithDraw(true)
        }
        // Registered on LandLayoutVideo itself rather than on playerView, so the fullscreen
        // player's more button opens the same menu; start clicks are ignored.
        LandLayoutVideo.setOnMenClickListener(object : LandLayoutVideo.MenuClickListener {
            override fun onStartClick() {}
            override fun onMoreClick() {
                showVideoMenuDialog()
            }
        })
    }

    /**
     * The title bar is set up before the first request, and the download listener is tied to this
     * videoId so the bar reflects any download already running for it.
     */
    override fun initData() {
        setupTitleBar()
        requestAnalysis()
        VideoDownloadManager.setDownloadListener(videoId, downloadListener)
        mViewBinding.rvActionData.adapter = detailAdapter
    }

    override fun needsImmersionBar() = true

    /**
     * Only GetShootingAnalysisInfo is handled. The refresh spinner stops on failure too, and a
     * failed reply keeps the previous videoInfo and list.
     */
    override fun onViewModelState(state: VideoActionAnalysisViewModel.State) {
        when (state) {
            is VideoActionAnalysisViewModel.State.GetShootingAnalysisInfo -> {
                mViewBinding.refreshLayout.isRefreshing = false
                if (state.result) {
                    // A successful reply with a null bean clears videoInfo and leaves the list as
                    // it was.
                    videoInfo = state.videoInfoBean
                    state.videoInfoBean?.let { detail ->
                        val data = arrayListOf(
                            MatchDetailInfoBean(getString(R.string.video_action_analysis_activity_release_speed, detail.releaseSpeed.orEmpty())),
                            MatchDetailInfoBean(getString(R.string.video_action_analysis_activity_release_angle, detail.releaseAngle.orEmpty())),
                            MatchDetailInfoBean(getString(R.string.video_action_analysis_activity_relbow_up_angle, detail.elbowUpAngle.orEmpty())),
                            MatchDetailInfoBean(getString(R.string.video_action_analysis_activity_knee_flexion_angle, detail.kneeFlexionAngle.orEmpty()))
                        )
                        // Rows are always in this order: release speed, release angle, elbow-up
                        // angle, knee flexion angle; a missing value is formatted as an empty
                        // string.
                        detailAdapter.setList(data)
                        bindVideoInfo(detail, true)
                    }
                }
            }
        }
    }

    //endregion
    //region private methods
    private fun requestAnalysis() {
        // Each call builds a new request, both on start and on every pull-to-refresh.
        val request = ActionAnalysisRequest(videoId)
        viewModel.sendIntentEvent(this, VideoActionAnalysisViewModel.VideoActionAnalysisIntent.GetShootingAnalysisInfo(request))
    }

    private fun setupTitleBar() {
        mViewBinding.ivBack.setScaleClickArea()
        ImmersionBar.with(this)
            .titleBar(mViewBinding.llTitle)
            .init()
        // The player is pushed below the status bar by its height, because the title bar is laid
        // out under the status bar by ImmersionBar.
        val statusHeightPx = ImmersionBar.getStatusBarHeight(this)
        val lp = mViewBinding.playerView.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = statusHeightPx
    }

    private fun showVideoMenuDialog() {
        // A new dialog is built on every open, and the field is overwritten with it.
        menuDialog = VideoActionAnalysisMenuDialog.newInstance()
        menuDialog?.menuClickListener = (object : VideoActionAnalysisMenuDialog.MenuClickListener {
            override fun onDownload() {
                val currentStatus = VideoDownloadManager.getDownloadStatus(videoId)
                // A null status means no download is recorded for this id. Per the existing
                // comment, -3 means finished, and every other status is treated as still
                // downloading.
                if (currentStatus == null) {
                    // The confirmation dialog appears on a mobile network or while
                    // WebSocketManager reports a connection; otherwise the download starts at
                    // once.
                    if (NetworkUtils.isMobile() || WebSocketManager.isConnect()) {
                        val dialog = NormalDisplayDialog.Builder()
                            .setTitle(getString(R.string.cloud_video_sure_sim_download_video))
                            .setLeftContent(getString(R.string.common_cancel))
                            .setCloseIcon(true)
                            .setRightContent(getString(R.string.cloud_video_continue_download))
                            .setGravity(1)
                            .builder()
                        dialog.setLeftCallback { dialog.dismiss() }
                        dialog.setRightCallback {
                            dialog.dismiss()
                            startVideoDownload()
                        }
                        dialog.show(supportFragmentManager)
                    } else {
                        startVideoDownload()
                    }
                } else if (currentStatus == -3) {
                    // -3: the video has already been downloaded
                    showToastRes(R.string.cloud_video_have_downloaded_please_mine_look)
                } else {
                    showToastRes(R.string.cloud_video_downloading_please_wait_a_minute)
                }
            }

            override fun onShare() {
                videoInfo?.let { detail ->
                    val videoUrl = detail.videoUrl ?: return@let
                    val bean = ThirdShareBean(
                        getString(R.string.video_action_analysis_activity_share_title),
                        getString(R.string.video_action_analysis_activity_share_description, videoInfo?.homeTeamName.orEmpty()),
                        H5Urls.getAnalyzeVideoUrl(videoId),
                        true,
                        videoUrl
                    )
                    ThirdShareDialog.newInstance(bean).show(supportFragmentManager)
                }
            }
        })
        menuDialog?.show(supportFragmentManager)
    }

    /**
     * Does nothing when videoInfo or videoUrl is null. The bar is shown at "0%" before the
     * download starts, so it appears before the first progress callback.
     */
    private fun startVideoDownload() {
        videoInfo?.let { info ->
            val neededBytes = (info.videoSize ?: 0) * 1024 * 1024L
            if (FileSizeUtil.isSpaceAvailable(neededBytes)) {
                info.videoUrl?.let { url ->
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.text =
                        String.format(getString(R.string.cloud_video_current_video_upload_placeholder), "0%")
                    VideoDownloadManager.startDownload(info, url)
                }
            } else {
                showToastResource(R.string.cloud_video_local_storage_is_no_enough)
            }
        }
    }

    //endregion
    //region helper
    override fun finish() {
        // The player is released and the download listeners are cleared after super.finish();
        // clearListener takes no id.
        super.finish()
        mViewBinding.playerView.releasePlayer()
        VideoDownloadManager.clearListener()
    }

    private fun bindVideoInfo(videoInfo: CloudVideoInfoBean, firstInit: Boolean) {
        // The flag is set on the bean object itself, which is the same object stored in videoInfo.
        videoInfo.isShowCollectIcon = false
        videoInfo.videoUrl?.let {
            // Playback uses the local URL derived from the remote one, not the remote URL.
            val localVideoUrl = CloudVideoInfoBean.getLocalVideoUrl(it)
            // A later bind always initialises the player. A first bind does so only on Wi-Fi and
            // only when the socket is disconnected or has an IP; on Wi-Fi with a connected socket
            // and no IP, it does not.
            val isInit = if (!firstInit) true else (!WebSocketManager.isConnect() || WebSocketManager.hasIp()) && NetworkUtils.isWifi()
            mViewBinding.playerView.setUpPlay(
                localVideoUrl,
                isInit,
                videoInfo.coverUrl,
                videoInfo
            )
        }
        mViewBinding.tvVideoTitle.text = videoInfo.videoTitle
    }

    private var downloadListener = object : VideoDownloadManager.ProgressCallback {
        override fun onStatusChanged(status: Byte?, downloadProgress: Int, videoId: Long) {
            // Callbacks for other video ids are ignored.
            if (this@VideoActionAnalysisActivity.videoId != videoId) return
            // Codes 1, 2, 6 and 3 show progress: a progress of 42 becomes "42%" in the
            // placeholder. Codes -2, 0 and -1 show the paused text, and -3 hides the bar. A null
            // status or any other code leaves the UI unchanged.
            when (status?.toInt()) {
                // download in progress
                1, 2, 6, 3 -> {
                    mViewBinding.tvPauseDownload.setText(R.string.common_pause)
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.text =
                        String.format(getString(R.string.cloud_video_current_video_upload_placeholder), "$downloadProgress%")
                }

                // download paused or not running
                -2, 0, -1 -> {
                    mViewBinding.llDownloadingRoot.setVisible()
                    mViewBinding.tvDownloadProgress.setText(R.string.cloud_video_current_video_is_pause)
                    mViewBinding.tvPauseDownload.setText(R.string.common_continue)
                }

                // download finished
                -3 -> {
                    mViewBinding.llDownloadingRoot.setGone()
                    mViewBinding.tvPauseDownload.setText(R.string.common_pause)
                }
            }
        }

    }

    override fun onBackPressed() {
        // Back first leaves fullscreen playback, and the activity closes only when the player was
        // not in fullscreen.
        if (mViewBinding.playerView.backFromFullscreen()) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new configuration is passed to the player so it can switch its layout on rotation.
        mViewBinding.playerView.onActivityConfigChanged(this, newConfig)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses with the activity and resumes in onResume.
        mViewBinding.playerView.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.playerView.resumePlay()
    }

    override fun createImmersionBar(): ImmersionBar {
        // The base bar is reused with only the status bar color changed.
        return super.createImmersionBar().statusBarColor(R.color.common_1c1f2a)
    }
    //endregion
}
