/*
 * Turns screen intents into encrypted WebSocket commands and turns the camera's asynchronous
 * replies back into screen states. handleIntents sends the "get uploading status" or "format"
 * command. The replies arrive later as EventBus CameraEvents, and onCameraEvent maps each one to
 * the matching CameraManagerState. The instance registers on the default bus in init and
 * unregisters in onCleared, so it receives events for its whole lifetime.
 */
package com.callevex.trac.camera.activity.camera.cameramanager

import app.event.CameraEvent
import app.event.CameraVideoListEvent
import app.event.FormatResultEvent
import app.event.VideoUploadStatusEvent
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraManagerViewModel :
    BaseViewModel<CameraManagerViewModel.CameraManagerIntent, CameraManagerViewModel.CameraManagerState>() {

    init {
        // Registering at construction means replies can arrive before any intent is sent; the
        // unregister in onCleared is what releases the bus's reference.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // Loading is hidden for list and upload-status replies but not for the format result,
        // because the activity manages its own dialog for formatting. Other CameraEvent subtypes
        // are ignored.
        when (event) {
            is CameraVideoListEvent -> {
                hideLoading()
                //获取摄像机视频列表
                sendStateEvent(CameraManagerState.GetCameraVideo(event.cameraVideoList))
            }

            is VideoUploadStatusEvent -> {
                hideLoading()
                //当前上传状态
                sendStateEvent(
                    CameraManagerState.GetCameraVideoUploadStatus(event.isUploading)
                )
            }

            is FormatResultEvent -> {
                //格式化结果状态
                sendStateEvent(CameraManagerState.ExecuteCameraFormatter(event.result))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun handleIntents(intent: CameraManagerIntent) {
        when (intent) {
            is CameraManagerIntent.LoadUploadStatusIntent -> {
                //获取视频上传状态
                showLoading()
                // The loading shown above is hidden only when a VideoUploadStatusEvent comes back.
                val request = BaseCameraRequest("get uploading status")
                WebSocketManager.sendMessage(request.tDataEncryptToJsonString())
            }

            is CameraManagerIntent.FormatIntent -> {
                //执行摄像机格式化
                val request = BaseCameraRequest("format")
                // No showLoading here; the activity shows its own loading dialog before sending
                // this intent.
                WebSocketManager.sendMessage(request.tDataEncryptToJsonString())
            }
        }
    }

    /**
     * Singleton objects, because neither intent carries data.
     */
    sealed class CameraManagerIntent {
        /**
         * 获取视频上传状态
         */
        object LoadUploadStatusIntent : CameraManagerIntent()

        /**
         * 执行格式化
         */
        object FormatIntent : CameraManagerIntent()
    }

    /**
     * Each state passes its event's nullable value through unchanged, so consumers must treat null
     * as a possible outcome.
     */
    sealed class CameraManagerState {
        /**
         * 获取摄像机视频列表
         * @property cameraVideoList ArrayList<CameraVideoInfoBean>?
         */
        data class GetCameraVideo(
            val cameraVideoList: ArrayList<CameraVideoInfoBean>?
        ) : CameraManagerState()

        /**
         * 获取摄像机视频列表上传状态
         * @property isUploading Boolean?
         */
        data class GetCameraVideoUploadStatus(val isUploading: Boolean?) : CameraManagerState()

        /**
         * 执行摄像机格式化
         * @property result Boolean? 格式化结果
         */
        data class ExecuteCameraFormatter(val result: Boolean?) : CameraManagerState()
    }
}
