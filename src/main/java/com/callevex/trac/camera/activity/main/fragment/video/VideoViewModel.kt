/*
 * Turns two intents into work and turns EventBus video-list events into state. FetchUserInfoIntent
 * runs only when logged in: it calls memberApi.selectUserId through launchHttp and saves the
 * returned data through UserManager. LoadLocalVideosIntent sends an encrypted request through
 * WebSocketManager and returns nothing itself. Video lists reach observers only through
 * onCameraVideoListSuccessEvent, which is registered from construction until onCleared.
 */
package com.callevex.trac.camera.activity.main.fragment.video

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.extension.launchHttp
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.LocalCameraVideoRequest
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.CameraVideoListEvent

/**
 * <p>
 * 网络请求功能类
 * </p>
 *
 */
class VideoViewModel : BaseViewModel<VideoViewModel.VideoIntent, VideoViewModel.VideoState>() {

    /** 意图类  */
    sealed class VideoIntent {
        /** 请求用户信息  */
        object FetchUserInfoIntent : VideoIntent()
        /**
         * <p>
         * 请求摄像头本地录像
         * </p>
         *
         */
        object LoadLocalVideosIntent : VideoIntent()
    }

    /** 状态类  */
    sealed class VideoState {
        /**
         * <p>
         * 摄像头录像回调
         * </p>
         *
         */
        data class GetCameraVideo(val cameraVideoList: ArrayList<CameraVideoInfoBean>?) : VideoState()
    }


    init {
        // Registering in init lets events posted any time after construction reach this instance;
        // onCleared must unregister, or EventBus keeps holding the cleared view model.
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN mode delivers on the main thread whichever thread posted, so sendStateEvent always runs
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraVideoListSuccessEvent(cameraVideoListEvent: CameraVideoListEvent) {
        // The list is passed through unchanged and may be null, so observers of GetCameraVideo
        // must handle null.
        sendStateEvent(VideoState.GetCameraVideo(cameraVideoListEvent.videoList))
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }


    override fun handleIntents(intent: VideoIntent) {
        when(intent){
            is VideoIntent.FetchUserInfoIntent -> {
                // When not logged in, this intent does nothing and no state is emitted.
                if (UserManager.isLogin()) {
                    // 请求
                    val request = SelectUseridRequest()
                    // Only onSuccess is given, and data is saved only when success is true and
                    // data is non-null.
                    launchHttp({
                        memberApi.selectUserId(request)
                    }, onSuccess = { userInfo ->
                        if (userInfo.success == true && userInfo.data != null) {
                            // 记录用户信息
                            UserManager.saveUserInfo(userInfo.data!!, false)
                        }
                    })
                }
            }
            is VideoIntent.LoadLocalVideosIntent -> {
                val localCameraVideoRequest = LocalCameraVideoRequest()
                // Either id is null when UserManager has no current organize or team; the request
                // is still sent.
                localCameraVideoRequest.organizeId = UserManager.getCurrentOrganize()?.orgId
                localCameraVideoRequest.teamId = UserManager.getCurrentTeam()?.teamId
                // No reply is awaited here; results come back through
                // onCameraVideoListSuccessEvent.
                WebSocketManager.send(localCameraVideoRequest.tDataEncryptToJsonString())
            }
        }
    }




}
