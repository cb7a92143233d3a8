/*
 * Turns intents from the cloud video detail screen into server calls and reports their outcomes as
 * VideoState events. handleIntents hands each VideoIntent to requestData, passing a lambda that
 * calls the API along with callbacks for success and failure. Those callbacks send states, show
 * toasts or post a bus event. Only the video-info request shows a loading indicator, so both of
 * its callbacks hide it again.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail.fragment.video

import app.event.VideoCollectChangeEvent
import org.greenrobot.eventbus.EventBus
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CollectVideoRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.response.GameVideoResponse
import com.callevex.trac.camera.http.response.MatchPlayerListResponse

class CloudVideoVideoViewModel : BaseViewModel<CloudVideoVideoViewModel.VideoIntent, CloudVideoVideoViewModel.VideoState>() {
    // 意图
    sealed class VideoIntent {
        data class GetCloudVideoList(val request: GetVideoListByIdRequest) : VideoIntent()
        /**
         * isCollect is sent to the server as given. The resulting state treats 1 as collected and
         * any other value as not collected.
         */
        data class CollectVideo(val videoId: Long, val isCollect: Int) : VideoIntent()
        data class GetMemberList(val request: MatchInfoRequest) : VideoIntent()
        data class GetVideoInfoByVideoId(val videoId: Long) : VideoIntent()
    }

    // 状态
    sealed class VideoState {
        /**
         * errorCode lets the screen tell a rejected listing from an empty one. Both fields are
         * null when the call itself failed.
         */
        data class GetCloudVideoList(val data: GameVideoResponse?,val errorCode : String?) : VideoState()
        data class CollectVideo(val videoId: Long, val isCollect: Boolean) : VideoState()
        data class GetMemberList(val response: MatchPlayerListResponse?) : VideoState()
        data class GetVideoInfoByVideoId(var videoInfoBean: CloudVideoInfoBean?) : VideoState()
        data class GetVideoInfoByVideoIdFail(val errorCode: String?, val errorMessage: String?) : VideoState()
    }

    override fun handleIntents(intent: VideoIntent) {
        when (intent) {
            is VideoIntent.GetCloudVideoList -> {
                // This state is sent whatever the success flag, and failures of the call itself
                // send it with no data and show a toast.
                requestData(
                    requestBody = {
                        getApi().listGameVideos(intent.request)
                    },
                    success = { response ->
                        sendStateEvent(VideoState.GetCloudVideoList(response.data,response.errorCode))
                    },
                    fail = {
                        sendStateEvent(VideoState.GetCloudVideoList(null, null))
                        showToast(it?.message)
                    }
                )
            }

            is VideoIntent.CollectVideo -> {
                requestData(
                    requestBody = {
                        getApi().collectVideo(CollectVideoRequest(intent.videoId, intent.isCollect))
                    },
                    success = { response ->
                        if (response.success == true) {
                            // State is sent only when the server reports success, so on rejection
                            // the screen keeps its old collect mark. For example, videoId 7 with
                            // isCollect 1 yields CollectVideo(7, true).
                            sendStateEvent(VideoState.CollectVideo(intent.videoId,intent.isCollect == 1))
                            // Posts VideoCollectChangeEvent itself, with no video id, so other
                            // listeners can refresh after any collect change.
                            EventBus.getDefault().post(VideoCollectChangeEvent)
                        } else {
                            // A rejection is reported only as a toast, and no state is sent.
                            showToast(response.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }

            is VideoIntent.GetMemberList -> {
                // No fail callback is passed, so a failed member request sends no state and shows
                // nothing from here.
                requestData(
                    requestBody = {
                        getApi().getGameTeamUserList(intent.request)
                    },
                    success = { response ->
                        if (response?.success == true) {
                            // The member list state is sent only when success is true. Otherwise
                            // the screen receives nothing.
                            sendStateEvent(VideoState.GetMemberList(response.data))
                        }
                    }
                )
            }

            is VideoIntent.GetVideoInfoByVideoId -> {
                // Loading is shown before the request starts and is hidden at the start of both
                // callbacks.
                showLoading()
                requestData(
                    requestBody = {
                        getApi().getVideoInfo(GetVideoInfoRequest(intent.videoId))
                    },
                    success = { response ->
                        hideLoading()
                        if (response.success == true) {
                            sendStateEvent(VideoState.GetVideoInfoByVideoId(response.data))

                        } else if(response.success == true) {
                            sendStateEvent(VideoState.GetVideoInfoByVideoId(response.data))
                        }
                        else {
                            // A rejected lookup passes the server's code and message to the screen
                            // as state, while a failed call only shows a toast.
                            sendStateEvent(VideoState.GetVideoInfoByVideoIdFail(response.errorCode, response.errorMessage))
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    }
                )
            }
        }
    }
}
