/*
 * Backs the cloud video detail screen by turning view intents into API calls and reporting the
 * outcomes as view states. Each intent goes through handleIntents, which runs requestData with
 * success and fail callbacks and answers with a state through sendStateEvent or a toast. Loading a
 * video's details emits either its data or LoadFailed. Changing a video's collect status emits the
 * new status and broadcasts a change event. LiveData holders for play status, video details and
 * the tab index (starting at 0) are also exposed for the view to share.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail

import androidx.lifecycle.MutableLiveData
import app.event.VideoCollectChangeEvent
import org.greenrobot.eventbus.EventBus
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CollectVideoRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest

/**
 * 描述　:云视频详情的ViewModel
 */
class CloudVideoDetailViewModel :
    BaseViewModel<CloudVideoDetailViewModel.ViewIntent, CloudVideoDetailViewModel.ViewState>() {

    /**
     * 视频播放状态的liveData
     */
    val videoPlayStatusLiveData = MutableLiveData<Pair<Long?, Int>>()

    /**
     * 视频详情信息
     */
    val videoLiveData = MutableLiveData<CloudVideoInfoBean>()

    /**
     * 视频tab的下标
     */
    val videoTabIndexLiveData = MutableLiveData(0)

    override fun handleIntents(intent: ViewIntent) {
        when (intent) {
            /**
             * 云视频详情
             */
            is ViewIntent.GetVideoInfoByVideoId -> {
                // The loading overlay appears only on the first request, so refreshes stay silent,
                // yet hideLoading still runs on every outcome.
                if (intent.isFistRequest) {
                    showLoading()
                }
                requestData({
                    getApi().getVideoInfo(GetVideoInfoRequest(intent.videoId))
                }, success = { it: BaseHttpResponse<CloudVideoInfoBean> ->
                    hideLoading()
                    if (it.success == true) {
                        // The data may be null. The first-request flag is passed on so the view
                        // can tell an initial load from a refresh.
                        sendStateEvent(
                            ViewState.GetVideoInfoByVideoId(
                                it.data,
                                intent.isFistRequest
                            )
                        )
                    } else {
                        showToast(it.errorMessage)
                        // A server rejection and a transport failure both end in LoadFailed, so
                        // the view has a single failure path.
                        sendStateEvent(ViewState.LoadFailed)
                    }
                }, fail = {
                    hideLoading()
                    sendStateEvent(ViewState.LoadFailed)
                    showToast(it?.message)
                })
            }
            /**
             * 收藏视频
             */
            is ViewIntent.CollectVideo -> {
                requestData({
                    getApi().collectVideo(CollectVideoRequest(intent.videoId, intent.isCollect))
                }, success = { it: BaseHttpResponse<Boolean> ->
                    if (it.success == true) {
                        // The Int flag becomes a Boolean: 1 means collected, and any other value,
                        // such as 0, means not collected.
                        sendStateEvent(ViewState.CollectVideo(intent.videoId, intent.isCollect == 1))
                        // The event is posted only after the server confirms, so other subscribers
                        // on the default bus can refresh their lists.
                        EventBus.getDefault().post(VideoCollectChangeEvent)
                    } else {
                        // On rejection no state is sent, so the view keeps its previous collect
                        // status.
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    showToast(it?.message)
                })
            }
        }
    }


    /**
     * 视图的操作行为
     */
    sealed class ViewIntent {
        /**
         * 获取云视频详情
         */
        data class GetVideoInfoByVideoId(val videoId: Long, var isFistRequest: Boolean) : ViewIntent()

        /**
         * 收藏视频
         */
        data class CollectVideo(val videoId: Long, val isCollect: Int) : ViewIntent()
    }


    /**
     * 视图的状态
     */
    sealed class ViewState {
        /**
         * 云视频详情获取成功
         */
        data class GetVideoInfoByVideoId(
            var videoInfoBean: CloudVideoInfoBean?,
            var isFistRequest: Boolean
        ) : ViewState()

        /**
         * 获取云视频详情失败
         */
        object LoadFailed : ViewState()

        /**
         * 收藏状态修改
         */
        data class CollectVideo(val videoId: Long, val isCollect: Boolean) :
            ViewState()
    }

}
