/*
 * Drives the main video screen by turning EventBus camera-list events into view states and by
 * handling two intents. One intent refreshes the stored user info, but only while logged in. The
 * other sends a local camera video request over the WebSocket. This view model registers with the
 * bus when it is created and unregisters when it is cleared, so it receives events only during its
 * lifetime.
 */
package com.callevex.trac.camera.activity.main.fragment.video

import androidx.viewbinding.ViewBinding
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.activity.main.fragment.video.fragment.CloudVideoFragment
import com.callevex.trac.camera.activity.main.fragment.video.fragment.ParentCloudVideoFragment
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.LocalCameraVideoRequest
import app.event.CameraVideoListEvent
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainVideoViewModel : BaseViewModel<MainVideoViewModel.MainVideoIntent,
        MainVideoViewModel.MainVideoState>() {




    /**
     * Both page fragments are created eagerly, once per view model, with page indexes 0 and 1.
     */
    var cloudVideoFragments: ArrayList<BaseFragment<out ViewBinding>> =
        arrayListOf(
            ParentCloudVideoFragment.newInstance(
                isShowPage = false,
                index = 0
            ),
            CloudVideoFragment.newInstance(1, true,
                index = 1)
        )

    init {
        // Registration in init pairs with the unregister in onCleared; skipping the unregister
        // would leave the bus holding this cleared instance.
        EventBus.getDefault().register(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, and a null list is passed into the
     * state as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraVideoListSuccessEvent(event: CameraVideoListEvent) {
        sendStateEvent(MainVideoState.CameraVideoListState(event.cameraVideoList))
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun handleIntents(intent: MainVideoIntent) {
        when (intent) {
            is MainVideoIntent.LoadUserInfoIntent -> {
                // When logged out, no request is made and nothing is emitted.
                if(UserManager.isLogin()){
                    requestData(
                        requestBody = {
                            getApi().getUserInfo(SelectUseridRequest())
                        },
                        success = {
                            if(it?.success == true){
                                // The user info is saved only when the success flag is true and
                                // data is non-null, so a failed response leaves the stored user
                                // unchanged.
                                it?.data?.let { userInfo -> UserManager.saveUserInfo(userInfo,true) }
                            }
                        }
                    )
                }

            }
            is MainVideoIntent.LoadLocalCameraVideoIntent -> {
                val localCameraVideoRequest = LocalCameraVideoRequest()
                // organizeId and teamId stay null when there is no current organization or team.
                localCameraVideoRequest.organizeId = UserManager.getCurrentOrganize()?.orgId
                localCameraVideoRequest.teamId = UserManager.getCurrentTeam()?.teamId

                // The request is sent without waiting for an answer, and this branch emits no
                // state.
                WebSocketManager.sendMessage(localCameraVideoRequest.tDataEncryptToJsonString())
            }

        }

    }

    sealed class MainVideoIntent {
        object LoadUserInfoIntent : MainVideoIntent()
        object LoadLocalCameraVideoIntent : MainVideoIntent()
    }

    sealed class MainVideoState {
        data class CameraVideoListState(
            val cameraVideoList: ArrayList<CameraVideoInfoBean>?
        ) : MainVideoState() {
            override fun toString(): String = "GetCameraVideo(cameraVideoList=$cameraVideoList)"
        }
    }
}
