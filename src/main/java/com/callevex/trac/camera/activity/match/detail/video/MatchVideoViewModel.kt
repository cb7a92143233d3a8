/*
 * Turns the match-video screen's intents into network calls or a websocket message, and sends the
 * results out as states. The cloud list, the collect toggle and the member list go through
 * requestData on getApi(), and their success callbacks emit the matching state. The camera list is
 * only requested here through WebSocketManager. GetCameraVideo states come from
 * CameraVideoListEvent posts on the default EventBus, which this view model receives from
 * construction until onCleared.
 */
package com.callevex.trac.camera.activity.match.detail.video

import app.event.CameraVideoListEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CollectVideoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.response.GameVideoResponse
import com.callevex.trac.camera.http.response.MatchPlayerListResponse
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.LocalCameraVideoRequest
import org.greenrobot.eventbus.ThreadMode

class MatchVideoViewModel : BaseViewModel<MatchVideoViewModel.MatchVideoIntent, MatchVideoViewModel.MatchVideoState>() {

    init {
        // Registering in init means each instance receives CameraVideoListEvent posts until
        // onCleared unregisters it; without that call, the default EventBus would keep a reference
        // to the cleared view model.
        EventBus.getDefault().register(this)
    }

    sealed class MatchVideoIntent {
        data class GetCloudVideoList(
            val showLoading: Boolean,
            val request: GetVideoListByIdRequest
        ) : MatchVideoIntent()

        data class GetCameraVideoList(val orgId: Long? = null, val teamId: Long? = null) :
            MatchVideoIntent()

        data class CollectVideo(val videoId: Long, val isCollect: Int) : MatchVideoIntent()

        data class GetMemberList(val request: MatchInfoRequest) : MatchVideoIntent()
    }

    sealed class MatchVideoState {
        data class GetCloudVideoList(
            val data: GameVideoResponse?,
            val errorCode: String?,
            val videoCategory: Int?
        ) : MatchVideoState()

        data class CollectVideo(
            val videoId: Long, val isCollect: Boolean
        ) : MatchVideoState()

        data class GetMemberList(
            val memberListResponse: MatchPlayerListResponse?
        ) : MatchVideoState()

        data class GetCameraVideo(
            val cameraVideoList: java.util.ArrayList<CameraVideoInfoBean>?
        ) : MatchVideoState()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, and the
     * list, null included, is forwarded unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraVideoListSuccessEvent(
        event: CameraVideoListEvent
    ) {
        sendStateEvent(MatchVideoState.GetCameraVideo(event.cameraVideoList))
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun handleIntents(intent: MatchVideoIntent) {
        when (intent) {
            is MatchVideoIntent.GetCloudVideoList -> {
                // Loading is shown only when asked for, but hideLoading runs on both success and
                // failure, so it is also called when showLoading was never called.
                if (intent.showLoading) {
                    showLoading()
                }

                // The state carries the request's videoCategory next to the response, so a
                // receiver knows which category was asked for.
                requestData(
                    requestBody = { getApi().listGameVideos(intent.request) },
                    success = { data ->
                        sendStateEvent(
                            MatchVideoState.GetCloudVideoList(
                                data = data.data,
                                errorCode = data.errorCode,
                                videoCategory = intent.request.videoCategory
                            )
                        )
                        hideLoading()
                    },
                    fail = {
                        hideLoading()
                    }
                )

            }

            is MatchVideoIntent.GetCameraVideoList -> {
                // Both ids default to null, so GetCameraVideoList() sends a request with
                // organizeId and teamId both null.
                val localCameraVideoRequest =
                    LocalCameraVideoRequest().apply {
                        organizeId = intent.orgId
                        teamId = intent.teamId
                    }
                // This branch emits no state; GetCameraVideo states come only from
                // onCameraVideoListSuccessEvent.
                WebSocketManager.sendMessage(
                    localCameraVideoRequest.tDataEncryptToJsonString()
                )
            }

            is MatchVideoIntent.CollectVideo -> {
                requestData(
                    requestBody = {
                        getApi().collectVideo(
                            CollectVideoRequest(intent.videoId, intent.isCollect)
                        )
                    },
                    success = {
                        if (it.success == true) {
                            // isCollect is turned into a Boolean by comparing it with 1, so 1
                            // gives true and 0 or any other value gives false.
                            sendStateEvent(
                                MatchVideoState.CollectVideo(intent.videoId, intent.isCollect == 1)
                            )
                        } else {
                            // When success is false or null, the errorMessage is shown and no
                            // state is sent, so observers keep the previous collect status.
                            showToast(it.errorMessage)
                        }
                    },
                    fail = { showToast(it?.message) }
                )
            }

            is MatchVideoIntent.GetMemberList -> {
                // The !! throws a NullPointerException if getGameTeamUserList returns null. No
                // fail callback is passed, and a response whose success is not true emits nothing.
                requestData(
                    requestBody = { getApi().getGameTeamUserList(intent.request)!! },
                    success = {
                        if (it.success == true) {
                            sendStateEvent(
                                MatchVideoState.GetMemberList(it.data)
                            )
                        }
                    }
                )
            }
        }
    }

}
