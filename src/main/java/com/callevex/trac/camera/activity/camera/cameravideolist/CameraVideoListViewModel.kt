/*
 * Serves a camera video screen: listing and deleting videos go over the WebSocket, and fetching
 * game details by id goes over HTTP. WebSocket replies do not come back to the caller. They arrive
 * later as EventBus events, which the two subscriber methods turn into UI states. The instance is
 * registered on the bus when created and unregistered in onCleared, so the subscribers only fire
 * during that span. showLoading is called before each WebSocket send, and the delete result event
 * is what hides it again.
 */
package com.callevex.trac.camera.activity.camera.cameravideolist

import app.event.CameraVideoListEvent
import app.event.DeleteTvResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GameListByGameIdListRequest
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.LocalCameraVideoRequest
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import org.greenrobot.eventbus.ThreadMode

class CameraVideoListViewModel :
    BaseViewModel<CameraVideoListViewModel.CameraVideoListIntent, CameraVideoListViewModel.CameraVideoListUiState>() {
    init {
        // Registering in init lets the subscribers below receive events from the moment the view
        // model exists; onCleared must undo this.
        EventBus.getDefault().register(this)
    }

    override fun handleIntents(intent: CameraVideoListIntent) {
        if (intent is CameraVideoListIntent.GetCameraVideoList) {
            showLoading()
            // The request object encrypts and serialises itself. The list it asks for comes back
            // as a CameraVideoListEvent, not here.
            val jsonStr = intent.request.tDataEncryptToJsonString()
            WebSocketManager.sendMessage(jsonStr)
        } else if (intent is CameraVideoListIntent.DeleteCameraVideo) {
            showLoading()
            // Deletion reuses the generic camera request with the "delete tv byId" command and
            // passes the id list as the payload to encrypt. The outcome arrives as a
            // DeleteTvResultEvent.
            val request = BaseCameraRequest("delete tv byId")
            val jsonStr = request.tDataEncryptToJsonString(intent.idList)
            WebSocketManager.sendMessage(jsonStr)
        } else if (intent is CameraVideoListIntent.GetGameListByGameId) {
            // This branch uses HTTP, so its result is handled in these callbacks. A response whose
            // success is not true produces a toast with errorMessage and no state.
            requestData({
                getApi().getGameListByIds(intent.request)
            }, success = { response ->
                hideLoading()
                if (response?.success == true) {
                    sendStateEvent(CameraVideoListUiState.GetGameListByGameId(response?.data))
                } else {
                    showToast(response?.errorMessage)
                }
            }, fail = { throwable: Throwable? ->
                hideLoading()
                showToast(throwable?.localizedMessage)
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraVideoListSuccessEvent(event: CameraVideoListEvent) {
        // Passes on the list delivered through the WebSocket side unchanged, which may be null.
        sendStateEvent(CameraVideoListUiState.GetCameraVideo(event.cameraVideoList))
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteVideoResultEvent(event: DeleteTvResultEvent) {
        hideLoading()
        // No field of the event is read, so any delete result hides loading and emits
        // RefreshState.
        sendStateEvent(CameraVideoListUiState.RefreshState)
    }

    sealed class CameraVideoListIntent {
        data class GetCameraVideoList(val request: LocalCameraVideoRequest) : CameraVideoListIntent()
        data class GetGameListByGameId(val request: GameListByGameIdListRequest) : CameraVideoListIntent()
        data class DeleteCameraVideo(val idList: ArrayList<Long>) : CameraVideoListIntent()
    }

    /**
     * RefreshState carries no data, so it is a singleton object. The other states wrap nullable
     * lists taken directly from the responses.
     */
    sealed class CameraVideoListUiState {
        object RefreshState : CameraVideoListUiState()
        data class GetCameraVideo(val cameraVideoList: ArrayList<CameraVideoInfoBean>?) : CameraVideoListUiState()
        data class GetGameListByGameId(val gameDetailList: ArrayList<MathDetailBean>?) :
            CameraVideoListUiState()
    }
}
