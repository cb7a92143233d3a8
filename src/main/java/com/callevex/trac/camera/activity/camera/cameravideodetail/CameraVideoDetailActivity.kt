/*
 * Shows the details of one recorded camera video, lets the user edit its title and description,
 * and can upload it to cloud storage or delete it. An upload is a chain of steps: the confirm
 * dialog sends GetCloudStorageSpace, and that state either stops with a storage warning or goes
 * on, after an optional SIM confirmation, to GetMatchInfo. The match info state then calls
 * uploadVideo, which fills paths and cold storage flags and sends UploadVideoToOss, and a
 * successful result closes the screen. All steps share one upload request built lazily from the
 * video bean, which the text callbacks and uploadVideo change in place. EventBus events can also
 * close the screen, when a delete succeeds or when this video's upload reaches 100 percent.
 */
package com.callevex.trac.camera.activity.camera.cameravideodetail

import android.text.TextUtils
import app.event.CameraEvent
import app.event.DeleteTvResultEvent
import app.event.ScrollToCloudVideoTopEvent
import app.event.VideoListChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showTypedToastMessage
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.cameravideodetail.CameraVideoDetailViewModel.CameraVideoDetailIntent
import com.callevex.trac.camera.activity.camera.cameravideodetail.CameraVideoDetailViewModel.CameraVideoDetailState
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.bean.CloudStorageDisplayBean
import com.callevex.trac.camera.bean.camera.CameraExtraInfoBean
import com.callevex.trac.camera.databinding.ActivityCameraVideoDetailBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CloudStorageSpaceRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.TimeFormatUtil
import com.callevex.trac.camera.websocket.request.CameraVideoUploadRequest
import com.callevex.trac.camera.manager.UserManager
import com.callevex.trac.camera.manager.CameraInfoManager
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened by this ARouter path; the caller passes a CameraVideoInfoBean under the extra key
 * "video_info_bean".
 */
@Route(path = "/camera/camera_video_detail_activity")
class CameraVideoDetailActivity :
    BaseViewModelActivity<ActivityCameraVideoDetailBinding, CameraVideoDetailViewModel, CameraVideoDetailState>() {

    /**
     * Read once, on first access; a missing extra or one of another type yields null, and the
     * later uses are guarded with ?.let, so in that case no video details are bound and the upload
     * button does nothing.
     */
    private val videoInfoLazy = lazy { intent.extras?.get("video_info_bean") as? CameraVideoInfoBean }

    /**
     * Makes the upload payload by turning the video bean into JSON and parsing it as
     * CameraVideoUploadRequest, so fields with matching names carry over into a separate object
     * that can be changed without touching videoInfoBean; a null bean yields a null request.
     */
    private val uploadRequestLazy = lazy {
        JsonUtils.gsonUtilInstance.fromJson(JsonUtils.gsonUtilInstance.toJson(videoInfoBean), CameraVideoUploadRequest::class.java)
    }

    /**
     * Each dialog reference is kept so that opening the same dialog again dismisses the earlier
     * instance first.
     */
    private var uploadCloudDialog: NormalDisplayDialog? = null
    private var cloudStorageDialog: NormalDisplayDialog? = null

    private var deleteDialog: NormalDisplayDialog? = null

    /**
     * Every access returns the same lazily built instance, so the text callbacks, initData and
     * uploadVideo all change one shared request.
     */
    private val uploadRequest: CameraVideoUploadRequest?
        get() = uploadRequestLazy.value

    private val videoInfoBean: CameraVideoInfoBean?
        get() = videoInfoLazy.value

    /**
     * The layout has its own titleView, which initTitleBar configures, so the base title bar is
     * turned off.
     */
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        // Each title edit is written into the request and also decides whether the upload button
        // is enabled.
        mViewBinding.inputVideoTitle.textChangeCallBack = { text ->
            uploadRequest?.let {
                it.videoTitle = text
            }
            updateUploadButton()
        }
        // The description is copied into the request but has no effect on the upload button.
        mViewBinding.inputVideoDesc.textChangeCallBack = { text ->
            uploadRequest?.let {
                it.videoDescribe = text
            }
        }
        // Only opens the confirmation dialog; nothing is sent until the user confirms there.
        mViewBinding.btnUpload.setDebouncedClickListener {
            videoInfoBean?.let {
                showUploadCloudDialog(it)
            }
        }
    }

    override fun initData() {
        uploadRequest?.let {
            // Upload priority is always sent as 0, whatever value was copied from the bean.
            it.uploadPriority = 0
        }
        // The AI label is shown only when the app config reports isOpenAi == 1; a missing config
        // hides it.
        mViewBinding.tvUploadAiDisplay.setVisibleIf(AppConfigManager.appConfigBean?.isOpenAi == 1)
        initTitleBar()
        bindVideoInfo()
    }

    override fun onViewModelState(state: CameraVideoDetailState) {
        when (state) {
            is CameraVideoDetailState.UploadVideoToOss -> {
                // A null result is handled like a failure.
                if (state.result ?: false) {
                    finish()
                } else {
                    // A failure with an empty or null message closes nothing and shows no toast.
                    if (!TextUtils.isEmpty(state.errorMessage)) {
                        showTypedToastMessage(state.errorMessage!!, CustomToastUtil.Type.ERROR)
                    }
                }
            }

            is CameraVideoDetailState.GetCloudStorageSpace -> {
                // When storage is short, only a user whose current organisation matches the
                // video's ourOrgId gets the dialog with its action button; anyone else only sees a
                // toast, and the upload stops in both cases.
                if (state.displayBean?.isShowWindow == true) {
                    if (UserManager.getCurrentOrganize()?.orgId == videoInfoBean?.ourOrgId) {
                        showCloudStorageNoEnoughDialog(state.displayBean)
                    } else {
                        showToastRes(R.string.league_report_cloud_storage_is_not_enough)
                    }
                } else if (CameraInfoManager.getNetworkStatus()?.using == "sim") {
                    NormalDisplayDialog.Builder().setTitle(getString(R.string.camera_video_detail_use_sim_upload_video))
                        .setLeftContent(getString(R.string.common_cancel))
                        .setCloseIcon(true)
                        .setRightContent(getString(R.string.camera_video_detail_continue_upload))
                        .setGravity(1)
                        .builder()
                        .let {
                            it.setLeftCallback {
                                it.dismiss()
                            }
                            it.setRightCallback {
                                it.dismiss()
                                requestMatchInfo()
                            }
                            it.show(supportFragmentManager)
                        }
                } else {
                    requestMatchInfo()
                }
            }

            is CameraVideoDetailState.GetMatchInfo -> {
                // A null infoBean or flag counts as not cold storage.
                uploadVideo(state.infoBean?.isColdStorage == true)
            }

            is CameraVideoDetailState.DeleteCameraVideo -> {
                if (state.result == true) {
                    finish()
                }
            }

            else -> {}
        }
    }

    /**
     * Turns on EventBus delivery, which onCameraEvent relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    private fun initTitleBar() {
        mViewBinding.titleView.let {
            it.setTitleRes(R.string.main_live_camera_video)
            it.setRightTitleRes(R.string.common_delete)
            it.setRightOnClickListener {
                showDeleteDeviceDialog()
            }
        }
        // Lets ImmersionBar adjust the custom title view to sit below the status bar.
        ImmersionBar.setTitleBar(this, mViewBinding.titleView)
    }

    private fun bindVideoInfo() {
        videoInfoBean?.let { bean ->
            mViewBinding.let {
                it.inputVideoTitle.setContent(bean.videoTitle)
                bean.videoDescribe?.let { videoDesc ->
                    it.inputVideoDesc.setContent(videoDesc)
                }
                // If either the mirror or the panorama upload state equals 3, the title and
                // description become read-only; any other value, or null, leaves them editable.
                var existUploading = false
                bean.mirrorUploadState?.let { mirrorUploadState ->
                    if (mirrorUploadState == 3) {
                        existUploading = true
                    }
                }
                bean.panoramaUploadState?.let { panoramaUploadState ->
                    if (panoramaUploadState == 3) {
                        existUploading = true
                    }
                }
                if (existUploading) {
                    it.inputVideoTitle.setEditable(isEditable = false)
                    it.inputVideoDesc.setEditable(isEditable = false)
                }
                // A null recordDate is formatted as 0.
                it.tvVideoInfo.text = String.format(
                    getString(R.string.camera_video_detail_video_info_placeholder),
                    bean.recordUserName,
                    DateUtil.formatSlashDateTime(bean.recordDate ?: 0),
                    TimeFormatUtil.formatDuration(bean.videoDuration),
                )
                it.tvMirrorOperationVideoInfo.text = String.format(
                    getString(R.string.camera_video_mirror_operation_video_info),
                    bean.getVideoSizeUnit(bean.videoSize),
                    FormatUtils.getUploadStateName(bean.mirrorUploadState),
                )
                it.tvPanoramaOperationVideoInfo.text = String.format(
                    getString(R.string.camera_video_panorama_video_info),
                    bean.getVideoSizeUnit(bean.panoramicVideoSize),
                    FormatUtils.getUploadStateName(bean.panoramaUploadState),
                )
                // Runs after the title is set, so a bean that already has a title starts with the
                // button enabled.
                updateUploadButton()
            }
        }
    }

    /**
     * Shown in place of the storage check when the camera reports no connectivity; the right
     * button opens the Wi-Fi scan screen.
     */
    private fun showCameraNoNetworkDialog() {
        NormalDisplayDialog.Builder().setTitle(getString(R.string.dialog_camera_no_network_title))
            .setContent(getString(R.string.dialog_camera_no_network_content))
            .setLeftContent(getString(R.string.common_cancel))
            .setRightContent(getString(R.string.go_setup_network))
            .setCloseIcon(true)
            .setGravity(1)
            .builder().let {
                it.setLeftCallback {
                    it.dismiss()
                }
                it.setRightCallback {
                    it.dismiss()
                    it.navigate("/camera/camera_wifi_scan_activity")
                }
                it.show(supportFragmentManager)
            }
    }

    private fun showCloudStorageNoEnoughDialog(displayBean: CloudStorageDisplayBean) {
        // Removes any storage dialog that is still showing before a new one is built.
        cloudStorageDialog?.dismiss()
        val builder = NormalDisplayDialog.Builder().setTitle(getString(R.string.common_display))
            .setContent(displayBean.windowContent ?: "")
            .setLeftContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
        // Without buttonText, the right button gets no text from this code.
        displayBean.buttonText?.let {
            builder.setRightContent(it)
        }
        builder.setGravity(1)
        builder.builder().let {
            it.setLeftCallback {
                it.dismiss()
            }
            it.setRightCallback {
                it.dismiss()
                // canJump decides between the subscription page and going back to the main screen,
                // where ScrollToCloudVideoTopEvent is posted.
                if (displayBean.canJump == true) {
                    it.navigate("/webview/subscribe_webview_activity")
                } else {
                    it.navigate("/main/main_activity")
                    EventBus.getDefault().post(ScrollToCloudVideoTopEvent)
                }
            }
            cloudStorageDialog = it
            it.show(supportFragmentManager)
        }
    }

    private fun showDeleteDeviceDialog() {
        // Despite the method name, this deletes the video; Delete sits on the left button and
        // Cancel on the right.
        deleteDialog?.dismiss()
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.common_please_notify))
            .setContent(getString(R.string.camera_video_detail_delete_video_dialog_display))
            .setLeftContent(getString(R.string.common_delete))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(1)
            .builder()
            .let {
                it.setLeftCallback {
                    it.dismiss()
                    // With no video id the dialog just closes and no delete is sent.
                    val id = videoInfoBean?.id ?: return@setLeftCallback
                    // The outcome comes back as the DeleteCameraVideo state, which closes the
                    // screen only when the result is true.
                    viewModel.sendIntentEvent(this, CameraVideoDetailIntent.DeleteCameraVideo(id = id))
                }
                it.setRightCallback {
                    it.dismiss()
                }
                deleteDialog = it
                it.show(supportFragmentManager)
            }
    }

    private fun showUploadCloudDialog(cloudVideoInfoBean: CameraVideoInfoBean) {
        uploadCloudDialog?.dismiss()
        val builder = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.camera_video_detail_upload_cloud))
            .setContent(getString(R.string.camera_video_detail_upload_sure_dialog_content))
            .setLeftContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setRightContent(getString(R.string.common_match_upload))
            .setGravity(1)
        builder.builder().let {
            it.setLeftCallback {
                it.dismiss()
            }
            it.setRightCallback {
                it.dismiss()
                // A null network status counts as disconnected and leads to the no-network dialog.
                if (CameraInfoManager.getNetworkStatus()?.connectivity == true) {
                    // Sends both file sizes and the league game id, which may be null, so the view
                    // model can check whether storage is enough.
                    viewModel.sendIntentEvent(
                        it,
                        CameraVideoDetailIntent.GetCloudStorageSpace(
                            CloudStorageSpaceRequest(
                                videoInfoBean?.getExtraInfoBean()?.authLeagueGameId,
                                cloudVideoInfoBean.panoramicVideoSize,
                                cloudVideoInfoBean.videoSize,
                            ),
                        ),
                    )
                } else {
                    showCameraNoNetworkDialog()
                }
            }
            uploadCloudDialog = it
            it.show(supportFragmentManager)
        }
    }

    private fun requestMatchInfo() {
        // With no gameId in the extra info, no match info is requested, so the upload chain stops
        // here without any message.
        videoInfoBean?.getExtraInfoBean()?.gameId?.let {
            viewModel.sendIntentEvent(
                this,
                CameraVideoDetailIntent.GetMatchInfo(MatchInfoRequest(it)),
            )
        }
    }

    private fun uploadVideo(isColdStorage: Boolean) {
        uploadRequest?.let {
            // Both paths are built from fields copied into the request, so they follow ourOrgId,
            // ourTeamId and recordDate as copied from the bean.
            it.panoramicVideoUrl = buildVideoPath(it, true)
            it.videoUrl = buildVideoPath(it, false)
            // The cold storage choice is stored twice: as 1 or 0 here, and as a boolean inside the
            // extraInfo JSON below.
            it.isPanoramicColdStorage = if (isColdStorage) {
                1
            } else {
                0
            }
            // extraInfo is parsed again from the bean's own string, gets the cold storage flag,
            // and is turned back into JSON on the request; if the bean has no extraInfo, the
            // request keeps its copied value.
            videoInfoBean?.let { videoInfoBean ->
                videoInfoBean.extraInfo?.let { extraInfo ->
                    val extraInfoBean = JsonUtils.gsonUtilInstance.fromJson(extraInfo, CameraExtraInfoBean::class.java)
                    extraInfoBean?.panoramicVideoColdStorage = isColdStorage
                    it.extraInfo = JsonUtils.gsonUtilInstance.toJson(extraInfoBean)
                }
            }
        }
        // uploadRequest must be non-null when this runs.
        viewModel.sendIntentEvent(this, CameraVideoDetailIntent.UploadVideoToOss(uploadRequest!!))
    }

    private fun updateUploadButton() {
        // Only the length is checked, so a title of spaces alone, such as "  ", still enables
        // upload.
        val result = mViewBinding.inputVideoTitle.getContent().isNotEmpty()
        mViewBinding.btnUpload.isEnabled = result
    }

    // Storage path of the recording; league games are stored under their own folder
    private fun buildVideoPath(request: CameraVideoUploadRequest, isPanorama: Boolean): String {
        // Example: with ourOrgId 7, authLeagueGameId 12, gameId 30, recordDate 5000 and isPanorama
        // true, the result is "new_camera_video/7/league/12/30/recording/panoramic/5000.mp4";
        // without a league id the team id takes the league segments' place, as in
        // "new_camera_video/7/<ourTeamId>/30/...".
        val mode = if (isPanorama) "panoramic" else "track"
        return if (videoInfoBean?.getExtraInfoBean()?.authLeagueGameId != null) {
            "new_camera_video/${request.ourOrgId}/league/${videoInfoBean?.getExtraInfoBean()?.authLeagueGameId}/${videoInfoBean?.getExtraInfoBean()?.gameId}/recording/$mode/${request.recordDate}.mp4"
        } else {
            "new_camera_video/${request.ourOrgId}/${request.ourTeamId}/${videoInfoBean?.getExtraInfoBean()?.gameId}/recording/$mode/${request.recordDate}.mp4"
        }
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is DeleteTvResultEvent -> {
                // Closes the screen only when the delete result is true.
                if (event.result == true) {
                    finish()
                }
            }

            is VideoListChangedEvent -> {
                videoInfoBean?.let {
                    // Other videos' progress events, and this video's events below 100 percent,
                    // leave the screen open.
                    if (event.bean.id == it.id && event.bean.percent == 100) {
                        finish()
                    }
                }
            }

            else -> {}
        }
    }
}
