/*
 * Drives a camera video detail screen. Intents from the view become either HTTP calls through
 * requestData or encrypted messages over the shared WebSocketManager, and results go back as state
 * events. HTTP intents report their result inside the request callbacks. WebSocket intents only
 * show loading, then wait for a CameraEvent on the EventBus to hide it and emit the matching
 * state. The model is registered with the default EventBus from construction until onCleared, so
 * socket replies reach it only during that span.
 */
package com.callevex.trac.camera.activity.camera.cameravideodetail

import app.event.CameraEvent
import app.event.CameraVideoUploadResultEvent
import app.event.DeleteTvResultEvent
import app.event.VideoListRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CloudStorageDisplayBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CloudStorageSpaceRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.CameraVideoUploadRequest
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import org.greenrobot.eventbus.ThreadMode

class CameraVideoDetailViewModel : BaseViewModel<CameraVideoDetailViewModel.CameraVideoDetailIntent, CameraVideoDetailViewModel.CameraVideoDetailState>() {

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery means hideLoading and sendStateEvent run on the main thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // Used as a statement, so any other CameraEvent subtype falls through and is ignored.
        when (event) {
            is CameraVideoUploadResultEvent -> {
                hideLoading()
                sendStateEvent(
                    CameraVideoDetailState.UploadVideoToOss(
                        event.result,
                        event.errorMessage
                    )
                )
            }

            is VideoListRefreshEvent -> {
                // A list refresh only ends the loading indicator; no state is emitted for it.
                hideLoading()
            }

            is DeleteTvResultEvent -> {
                hideLoading()
                sendStateEvent(
                    CameraVideoDetailState.DeleteCameraVideo(
                        event.result,
                        event.description
                    )
                )
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun handleIntents(intent: CameraVideoDetailIntent) {
        when (intent) {
            is CameraVideoDetailIntent.GetMatchInfo -> {
                showLoading()
                requestData(
                    requestBody = { getApi().getGameInfo(intent.request) },
                    success = { response ->
                        if (response.success == true) {
                            // In this handler, only the failure paths call hideLoading.
                            sendStateEvent(
                                CameraVideoDetailState.GetMatchInfo(
                                    response.data
                                )
                            )
                        } else {
                            hideLoading()
                            // success is compared with true, so a null flag counts as failure and
                            // shows the server's errorMessage.
                            showToast(response.errorMessage)
                        }

                    },
                    fail = {
                        hideLoading()
                    }
                )
            }


            is CameraVideoDetailIntent.UploadVideoToOss -> {
                showLoading()
                val content =
                    intent.cameraVideoUploadRequest.tDataEncryptToJsonString()
                // Nothing returns here; the reply arrives later as CameraVideoUploadResultEvent
                // and is handled in onCameraEvent.
                WebSocketManager.sendMessage(content)
            }

            is CameraVideoDetailIntent.GetCloudStorageSpace -> {
                // This request shows no loading and has no fail handler, so a failed call, an
                // unsuccessful response or null data emits nothing.
                requestData(
                    requestBody = { getApi().getSurplusCloud(intent.request) },
                    success = { response ->
                        if (response.success == true) {
                            response.data?.run {
                                sendStateEvent(
                                    CameraVideoDetailState.GetCloudStorageSpace(
                                        this
                                    )
                                )
                            }
                        }

                    }
                )
            }

            is CameraVideoDetailIntent.DeleteCameraVideo -> {
                showLoading()
                val content =
                    BaseCameraRequest("delete tv byId").tDataEncryptToJsonString(intent.id)
                WebSocketManager.sendMessage(content)
            }
        }
    }


    /**
     * Actions the view sends to handleIntents. Each one maps to exactly one branch there.
     */
    sealed class CameraVideoDetailIntent {
        data class GetMatchInfo(val request: MatchInfoRequest) : CameraVideoDetailIntent()

        data class UploadVideoToOss(val cameraVideoUploadRequest: CameraVideoUploadRequest) :
            CameraVideoDetailIntent()

        data class GetCloudStorageSpace(val request: CloudStorageSpaceRequest) :
            CameraVideoDetailIntent()

        data class DeleteCameraVideo(val id: Long) :
            CameraVideoDetailIntent()
    }

    /**
     * Results sent to the view. The nullable fields carry response data or event values as they
     * arrive, unchecked.
     */
    sealed class CameraVideoDetailState {
        data class GetMatchInfo(val infoBean: MathDetailBean?) : CameraVideoDetailState()

        data class UploadVideoToOss(val result: Boolean, val errorMessage: String?) :
            CameraVideoDetailState()

        data class GetCloudStorageSpace(val displayBean: CloudStorageDisplayBean?) :
            CameraVideoDetailState()

        /**
         * Unlike the upload state, result here is nullable, since it carries the event's value
         * unchanged.
         */
        data class DeleteCameraVideo(val result: Boolean?, val description: String?) :
            CameraVideoDetailState()

    }


}
