/*
 * Runs the steps from choosing a play mode to opening the live prepare screen. startRecord shows a
 * mode dialog, and picking a mode updates the device state and calls checkBeforePrepare. Play type
 * 2 also needs a connected network; otherwise a no-network dialog is shown. Unless a stored flag
 * says to skip it, the camera is asked over the WebSocket for its upload status. The answer comes
 * back later as a VideoUploadStatusEvent on the main thread. If the camera is uploading, a dialog
 * whose callback navigates is shown first; if not, navigation happens at once. matchDetailBean is
 * kept from startRecord and read when navigating.
 */
package com.callevex.trac.camera.manager

import androidx.fragment.app.FragmentActivity
import com.callevex.trac.camera.manager.CameraInfoManager
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.dialog.ChooseLiveRecordDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.VideoUploadingDisplayDialog
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import app.event.CameraEvent
import app.event.VideoUploadStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.imageutil.ActivityStack
import org.greenrobot.eventbus.ThreadMode

object RecordBeforePrepareManager {
    /**
     * Set just before the upload status request from checkBeforePrepare. While it is true, the
     * next status event may navigate; status events at other times do not.
     */
    private var uploadCheckPending = false
    /**
     * Kept from the latest startRecord and passed to the prepare screen as an extra.
     */
    private var matchDetailBean: MathDetailBean? = null

    init {
        // Registers when the object is first accessed and is never unregistered, so events reach
        // it for the life of the process.
        EventBus.getDefault().register(this)
    }

    /**
     * 进入准备页面
     */
    fun startRecord(targetActivity: FragmentActivity, matchDetailBean: MathDetailBean) {
        this.matchDetailBean = matchDetailBean
        // The dialog gets true only when the match's gameScheduleType is 0.
        val dialog = ChooseLiveRecordDialog.newInstance(matchDetailBean.gameScheduleType == 0)
        // The selected play type is stored through CameraInfoManager before the check, because
        // navigateToPrepare later reads it from there.
        dialog.onModelSelected = { playType ->
            CameraInfoManager.updateDevState(playType)
            checkBeforePrepare(playType, targetActivity)
        }
        dialog.show(targetActivity.supportFragmentManager)
    }

    /**
     * 检查是否可进入准备页面 （网络检查、上传检查）
     */
    private fun checkBeforePrepare(currentPlayType: Int, activity: FragmentActivity) {
        // When this stored flag is true, the upload query is skipped and both branches go straight
        // to the prepare screen.
        val uploadingDialogDisplay = SpUtils.getBoolean("camera_video_uploading_display_key", false)
        if (currentPlayType == 2) {
            val wifiInfoBean = CameraInfoManager.getNetworkStatus()
            // A null network status counts as no connection and shows the no-network dialog.
            if (wifiInfoBean != null && wifiInfoBean.connectivity) {
                if (uploadingDialogDisplay == false) {
                    uploadCheckPending = true
                    requestUploadingStatus()
                } else {
                    navigateToPrepare()
                }
            } else {
                showCameraNoNetworkDialog(activity)
            }
        } else {
            if (uploadingDialogDisplay == false) {
                uploadCheckPending = true
                requestUploadingStatus()
            } else {
                navigateToPrepare()
            }
        }
    }

    /**
     * 请求上传状态
     */
    fun requestUploadingStatus() {
        val requestBean = BaseCameraRequest("get uploading status")
        val requestJson = requestBean.tDataEncryptToJsonString()
        WebSocketManager.sendMessage(requestJson)
    }

    /**
     * Delivered on the main thread, so the dialog and navigation below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        if (event is VideoUploadStatusEvent) {
            if (uploadCheckPending) {
                if (event.isUploading) {
                    // If the current activity is not a FragmentActivity, no dialog is shown and no
                    // navigation happens, and the flag is still cleared.
                    val activity = ActivityStack.getInstance()?.currentActivity()
                    if (activity is FragmentActivity) {
                        val uploadingDialog =
                            VideoUploadingDisplayDialog.newInstance(CameraInfoManager.currentPlayType())
                        uploadingDialog.callback = {
                            navigateToPrepare()
                        }
                        uploadingDialog.show(activity.supportFragmentManager)
                    }
                } else {
                    navigateToPrepare()
                }
            }
            // Cleared on every upload status event, so only the first answer after a request acts
            // on it.
            uploadCheckPending = false
        }
    }

    private fun navigateToPrepare() {
        // Navigation is skipped when no current play type is set.
        val playType = CameraInfoManager.currentPlayType() ?: return
        RouteNavigator.navigate(
            "/camera/live_prepare_activity",
            "play_type",
            playType,
            "match_detail_bean",
            matchDetailBean
        )
    }

    fun showCameraNoNetworkDialog(activity: FragmentActivity) {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(activity.getString(R.string.dialog_camera_no_network_title))
            .setContent(activity.getString(R.string.dialog_camera_no_network_content))
            .setLeftContent(activity.getString(R.string.common_cancel))
            .setRightContent(activity.getString(R.string.go_setup_network))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
        dialog.setLeftCallback { dialog.dismiss() }
        // Dismisses first, then opens the Wi-Fi scan screen so the user can connect the camera.
        dialog.setRightCallback {
            dialog.dismiss()
            RouteNavigator.navigate("/camera/camera_wifi_scan_activity")
        }
        dialog.show(activity.supportFragmentManager)
    }
}
