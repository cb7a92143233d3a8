/*
 * Lets the user edit a cloud video's title and description, save it, delete it or mark it lost,
 * using the video bean passed in the intent extras. The bean is copied into an edit request, the
 * input callbacks write the typed text into that copy, and the save button sends it to the view
 * model as an intent. Results come back through onViewModelState, which closes the screen and
 * posts a content-change event on success. The title bar's right text holds clickable spans that
 * depend on the bean's belonging flag, and two EventBus subscribers also close the screen.
 */
package com.callevex.trac.camera.activity.cloudvideo.edit

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.showToastMessage
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.cloudvideo.edit.EditCloudVideoInfoViewModel.EditCloudVideoInfoIntent
import com.callevex.trac.camera.activity.cloudvideo.edit.EditCloudVideoInfoViewModel.EditCloudVideoInfoState
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.ActivityEditCloudVideoDetailBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.EditCloudVideoRequest
import com.callevex.trac.camera.http.request.UpdateTeamGameEventRequest
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.util.TimeFormatUtil
import app.event.CameraEvent
import app.event.CloudVideoContentChangeEvent
import app.event.DeleteTvResultEvent
import app.event.UpdateVideoBelongPersonEvent
import com.callevex.common.extension.setDebouncedClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/cloud/edit_cloud_video_info_activity")
class EditCloudVideoDetailActivity :
    BaseViewModelActivity<ActivityEditCloudVideoDetailBinding, EditCloudVideoInfoViewModel, EditCloudVideoInfoState>() {

    /**
     * Holds the open delete dialog so that opening it again dismisses the old one first; the lose
     * dialog is never stored here.
     */
    private var currentDialog: NormalDisplayDialog? = null

    private val videoInfoBean: CloudVideoInfoBean? by lazy {
        // Null when the extra is missing or is not a CloudVideoInfoBean.
        intent.extras?.get("video_info_bean") as? CloudVideoInfoBean
    }

    // Editable copy of the video info, made through a JSON round trip
    private val editRequest: EditCloudVideoRequest? by lazy {
        JsonUtils.fromJson(JsonUtils.toJson(videoInfoBean), EditCloudVideoRequest::class.java)
    }

    override fun isTitleBarEnabled(): Boolean = false

    /**
     * Only a successful delete or edit closes the screen, and only the delete posts the change
     * event with true. A failed delete shows nothing, and a failed edit shows a toast only when
     * errorMessage is non-null.
     */
    override fun onViewModelState(state: EditCloudVideoInfoState) {
        if (state is EditCloudVideoInfoState.DeleteVideo) {
            if (state.result) {
                finish()
                EventBus.getDefault().post(CloudVideoContentChangeEvent(true))
            }
        } else if (state is EditCloudVideoInfoState.EditVideoResult) {
            if (state.result) {
                finish()
                EventBus.getDefault().post(CloudVideoContentChangeEvent())
            } else {
                state.errorMessage?.let { showToastMessage(it) }
            }
        }
    }

    override fun initView() {
        mViewBinding.let {
            // Only title changes re-check the save button; description changes only update the
            // request.
            it.inputVideoTitle.textChangeCallBack = { content ->
                editRequest?.videoTitle = content
                updateUploadButton()
            }

            it.inputVideoDesc.textChangeCallBack = { content ->
                editRequest?.videoDescribe = content
            }

            it.btnUpload.setDebouncedClickListener {
                sendSaveEvent()
            }
        }
    }

    override fun initData() {
        // Replaces the button's text with the save label before the video data is shown.
        mViewBinding.btnUpload.setText(R.string.common_save)
        initTitleBar()
        showVideoInfo()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun initTitleBar() {
        val titleBar = mViewBinding.titleView
        titleBar.setTitleRes(R.string.common_user_edit)
        val spanUtils = SpanUtils.with(titleBar.rightTitleView)
        // Nullable flag with three cases: true appends a change-belonging link and a lose link,
        // false appends only a delete link, and null appends nothing and leaves the right view
        // hidden.
        val showChangeBelonging = videoInfoBean?.showChangeBelongingButton
        // A transparent highlight hides the TextView's press highlight on the clickable spans.
        titleBar.rightTitleView.highlightColor = getColorRes(android.R.color.transparent)

        if (showChangeBelonging == true) {
            titleBar.rightTitleView.setVisible()
            spanUtils
                .append(titleBar.context.getString(R.string.update_belong_person_activity_title))
                .setClickSpan(
                    titleBar.context.getColorRes(R.color.common_1c1f2a),
                    false
                ) {
                    // Passes the same bean on under the same extra key this screen reads.
                    navigateTo(
                        "/cloud/update_video_belong_person_activity",
                        "video_info_bean",
                        videoInfoBean
                    )
                }
                .setMarginStart(titleBar.context.getDimensionOffset(R.dimen.dp15))
        }

        // The let skips null, so on true this appends a second span after the belonging link.
        showChangeBelonging?.let { showLose ->
            titleBar.rightTitleView.setVisible()
            spanUtils.append(
                titleBar.context.getString(
                    if (showLose) {
                        R.string.update_belong_person_lose
                    } else {
                        R.string.common_delete
                    }
                )
            ).setClickSpan(titleBar.context.getColorRes(R.color.common_1c1f2a), false) {
                if (showLose) {
                    showLoseVideoDialog()
                } else {
                    showDeleteDeviceDialog()
                }
            }
        }
        // Runs even when the flag is null and nothing was appended.
        spanUtils.create()

        // Lets ImmersionBar adjust the custom title view for the status bar, since the base title
        // bar is disabled.
        ImmersionBar.setTitleBar(this, mViewBinding.titleView)
    }

    private fun showVideoInfo() {
        videoInfoBean?.let {
            mViewBinding.apply {
                this.inputVideoTitle.setContent(it.videoTitle)
                // A null description leaves the description input as it is.
                it.videoDescribe?.let { desc ->
                    this.inputVideoDesc.setContent(desc)
                }

                // Fills the placeholder in order: recording user, type label, date, duration and
                // size. A videoType of 2 gives the live label, and any other value gives the
                // record label. A null recordDate is formatted as 0L.
                val videoInfo = String.format(
                    getString(R.string.edit_video_detail_video_info_placeholder),
                    // 录制用户
                    it.recordUserName,
                    if (it.videoType == 2) {
                        getString(R.string.common_live)
                    } else {
                        getString(R.string.common_record)
                    },
                    // 录制时间
                    DateUtil.formatSlashDateTime(it.recordDate ?: 0L),
                    // 视频时长
                    TimeFormatUtil.formatDuration(it.videoDuration),
                    // 视频大小
                    it.getVideoSizeUnit()
                )
                this.tvVideoInfo.text = videoInfo
                // Sets the save button's initial state from the loaded title, so a video with an
                // empty title opens with save disabled.
                updateUploadButton()
            }
        }
    }

    /**
     * 丢失视频
     */
    private fun sendLoseBelongEvent() {
        // The request carries only the videoId, which may be null.
        val request = UpdateTeamGameEventRequest(
            videoId = videoInfoBean?.videoId
        )
        viewModel.sendIntentEvent(this, EditCloudVideoInfoIntent.MatchTeamUserGameEvent(request))
    }

    /**
     * 发送保存事件
     */
    private fun sendSaveEvent() {
        // Sends the copy as changed by the input callbacks; the reply arrives as an
        // EditVideoResult state.
        viewModel.sendIntentEvent(this, EditCloudVideoInfoIntent.EditVideo(editRequest!!))
    }

    private fun showDeleteDeviceDialog() {
        // Dismisses any earlier delete dialog so that only one stays open.
        currentDialog?.dismissDialog()
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.common_please_notify))
            .setContent(getString(R.string.cloud_video_delete_video_display))
            .setLeftContent(getString(R.string.common_delete))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(1)
            .builder()

        // The left button deletes. The dialog is dismissed first, and the intent is sent only when
        // the bean and its videoId are non-null; the result comes back as a DeleteVideo state.
        dialog.setLeftCallback {
            dialog.dismissDialog()
            videoInfoBean?.videoId?.let { videoId ->
                viewModel.sendIntentEvent(
                    this,
                    EditCloudVideoInfoIntent.DeleteVideo(videoId)
                )
            }
        }

        dialog.setRightCallback {
            dialog.dismissDialog()
        }

        this.currentDialog = dialog

        dialog.show(supportFragmentManager)
    }

    /**
     * 丢失视频的对话框
     */
    private fun showLoseVideoDialog() {
        // Shown on the lose span; confirming sends the lose request, and cancelling only
        // dismisses.
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.update_belong_person_lose_dialog_title))
            .setContent(getString(R.string.update_belong_person_lose_dialog_content))
            .setLeftBtnCountTime(5)
            .setLeftContent(getString(R.string.common_ok))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setGravity(1)
            .builder().apply {
                setLeftCallback {
                    dismissDialog()
                    sendLoseBelongEvent()
                }
                this.setRightCallback {
                    dismissDialog()
                }
            }.show(supportFragmentManager)
    }


    private fun updateUploadButton() {
        mViewBinding.apply {
            // Counts raw characters, so a title of only spaces still enables saving.
            val length = this.inputVideoTitle.getContent().length
            this.btnUpload.isEnabled = length > 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is DeleteTvResultEvent -> {
                // Ignores false or null results and every other CameraEvent subtype.
                if (event.result == true) {
                    finish()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVideoBelongPersonEvent(event: UpdateVideoBelongPersonEvent) {
        // Any belonging update closes this screen, whatever video it concerns.
        finish()
    }
}
