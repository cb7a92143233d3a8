/*
 * Shows the connected camera's name and storage usage, and runs a format flow in which the check
 * for uploads comes first. Tapping the title-bar view asks the view model for upload status. An
 * uploading result shows a toast; otherwise a confirmation dialog opens, and confirming it shows a
 * loading dialog and sends a format intent. The format result dismisses the loading dialog, and
 * the screen closes only when the result is true. Storage figures come from CameraInfoManager and
 * are redrawn at start and on each CameraStorageInfoEvent.
 */
package com.callevex.trac.camera.activity.camera.cameramanager

import android.view.Gravity
import com.callevex.trac.camera.manager.CameraInfoManager
import app.event.CameraEvent
import app.event.CameraStorageInfoEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.showToastRes
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityCameraManagerBinding
import com.callevex.trac.camera.databinding.ImageTextLayoutBinding
import com.callevex.trac.camera.dialog.CustomLoadingDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.util.FormatUtils
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 摄像机存储管理页面
 * 1路由地址："/camera/camera_manager_activity"
 * 2使用EventBus
 **/
@Route(path = "/camera/camera_manager_activity")
class CameraManagerActivity :
    BaseViewModelActivity<ActivityCameraManagerBinding, CameraManagerViewModel,
            CameraManagerViewModel.CameraManagerState>() {

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {

    }

    override fun initData() {
        initTitleView()
        // With no device info, the safe call yields null, and that null is what gets assigned as
        // the text.
        requireBinding().tvCameraName.text = CameraInfoManager.getDeviceInfo()?.name
        this.refreshStorageInfo()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * One lazily created instance is shared: showFormatSureDialog shows it, and onViewModelState
     * dismisses it when the format result arrives.
     */
    private val loadingDialog by lazy {
        CustomLoadingDialog.newInstance(getString(R.string.camera_file_manager_activity_formatter_wait_display))
    }

    private fun initTitleView() {
        val netView = ImageTextLayoutBinding.inflate(
            layoutInflater
        )
        netView.ivImage.setImageResource(R.drawable.ic_cd)
        netView.tvContent.setText(R.string.camera_file_manager_activity_formatter_time)
        val rightView = netView.root
        // The click does not format directly; it first requests upload status, and the answer
        // comes back as a GetCameraVideoUploadStatus state.
        rightView.setDebouncedClickListener {
            //发送消息：获取视频上传状态
            viewModel.sendIntentEvent(
                this,
                CameraManagerViewModel.CameraManagerIntent.LoadUploadStatusIntent
            )
        }
        getTitleView()?.setTitleRes(R.string.camera_storage_manager_title)
            ?.addRightView(rightView)
    }

    override fun onViewModelState(state: CameraManagerViewModel.CameraManagerState) {
        when (state) {
            is CameraManagerViewModel.CameraManagerState.GetCameraVideo -> {

            }

            is CameraManagerViewModel.CameraManagerState.GetCameraVideoUploadStatus -> {
                // isUploading is nullable, so null counts as no upload and leads to the
                // confirmation dialog.
                if (state.isUploading == true) {
                    //有上传任务
                    showToastRes(R.string.camera_video_is_uploading_please_cancel_then_formatter)
                } else {
                    //没有上传任务
                    showFormatSureDialog()
                }
            }

            is CameraManagerViewModel.CameraManagerState.ExecuteCameraFormatter -> {
                // Dismissed on every format result, including false or null; only true closes the
                // activity.
                loadingDialog.dismissDialog()
                if (state.result == true) {
                    finish()
                }
            }
        }
    }

    private fun showFormatSureDialog() {
        // The left button triggers formatting and the right button only closes the dialog.
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.camera_file_manager_activity_atte))
            .setContent(getString(R.string.camera_file_manager_activity_formatter_sure_display))
            .setLeftContent(getString(R.string.camera_file_manager_activity_formatter_time))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setLeftCallback {
            dialog.dismissDialog()

            // Shown before the intent is sent, so it stays up until the ExecuteCameraFormatter
            // state dismisses it.
            loadingDialog.showDialog(
                supportFragmentManager
            )
            //执行格式化
            viewModel.sendIntentEvent(
                dialog,
                CameraManagerViewModel.CameraManagerIntent.FormatIntent
            )
        }
        dialog.setRightCallback {
            dialog.dismissDialog()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * 刷新内存显示
     */
    private fun refreshStorageInfo(){
        // When no storage info is available, the views are left unchanged.
        val bean = CameraInfoManager.getStorageInfo()
        if (bean != null) {
            // formatKbToGb returns a Pair; the free amount's second part becomes the main text,
            // and both pairs fill the placeholder in the order free.first, total.second,
            // total.first.
            val currentPair = FormatUtils.formatKbToGb(
                bean.free
            )
            val totalPair = FormatUtils.formatKbToGb(bean.total)
            requireBinding().tvCurrentStorage.text = currentPair.second
            requireBinding().tvTotalStorage.text=String.format(
                getString(R.string.main_mine_camera_storage_placeholder),
                currentPair.first,totalPair.second,totalPair.first
            )
            // The percentage used is (total - free) / total * 100, rounded; total 1000 and free
            // 150 give 85. The total > 0 guard matters because 0f/0 is NaN, and roundToInt throws
            // on NaN.
            val progress = if (bean.total > 0) ((bean.total - bean.free) * 1.0f / bean.total * 100).roundToInt() else 0
            requireBinding().pbStorage.progress = progress
            // At 80 or above the bar turns red, so 85 gives red and 79 gives green.
            if (progress >= 80) {
                requireBinding().pbStorage.progressDrawable =
                    this.getDrawable(R.drawable.storage_red_progress_bg)
            } else {
                requireBinding().pbStorage.progressDrawable =
                    this.getDrawable(R.drawable.storage_green_progress_bg)
            }
        }
    }

    /**
     * Runs on the main thread because it writes to views; CameraEvent subtypes other than
     * CameraStorageInfoEvent are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(baseCameraEvent: CameraEvent) {
        when (baseCameraEvent) {
            is CameraStorageInfoEvent -> {
               this.refreshStorageInfo()
            }
        }
    }
}
