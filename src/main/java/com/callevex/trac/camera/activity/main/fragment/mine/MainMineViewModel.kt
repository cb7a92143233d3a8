/*
 * Turns each screen intent into either a server request or an encrypted camera command sent over
 * the websocket, and reports outcomes as states. Server replies come back through requestData
 * callbacks, while camera replies arrive later as EventBus events and are relayed by
 * onCameraEvent. The EventBus subscription lasts from construction until onCleared.
 */
package com.callevex.trac.camera.activity.main.fragment.mine

import app.event.CameraEvent
import app.event.GetCameraVersionInfoEvent
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.bean.camera.CameraCurrentVersionInfo
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.FirmVersionInfoRequest
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Drives the "mine" screen: server requests go through requestData, camera commands go
 * out over the websocket, and camera replies arrive through EventBus.
 */
class MainMineViewModel : BaseViewModel<MainMineViewModel.MineIntent, MainMineViewModel.MineState>() {

    /**
     * Three intents call the server, and two only send a camera command and produce no state
     * themselves.
     */
    sealed class MineIntent {

        //订阅服务
        object SubscribeServiceIntent : MineIntent()

        //固件版本信息
        object FirmwareVersionIntent : MineIntent()

        //恢复出厂设置
        object FactoryResetIntent : MineIntent()

        //相机固件请求->从服务端获取最新版本
        data class GetCameraFirmVersion(val firmVersionInfoRequest: FirmVersionInfoRequest) : MineIntent()

        //消息中心
        object MessageCenterIntent : MineIntent()
    }

    sealed class MineState {
        //订阅服务
        data class GetSubscribeService(val serviceBean: SubscribeServiceBean?) : MineState()

        /**
         * Carries no detail, so an observer cannot tell which request failed; only the
         * subscription and firmware-check branches emit it.
         */
        object FailureState : MineState()

        //相机固件版本信息
        data class GetCameraVersionInfo(val cameraVersionInfo: CameraCurrentVersionInfo) : MineState()

        //相机固件信息
        data class GetCameraFirmVersion(val cameraVersionInfoBean: CameraNewVersionInfoBean?) : MineState()

        //消息中心
        data class GetMessageCenter(val list: ArrayList<MessageBean>?) : MineState()
    }

    override fun handleIntents(intent: MineIntent) {
        when (intent) {
            is MineIntent.SubscribeServiceIntent -> {
                // When the user is not logged in, no request is made and no state is emitted.
                if (UserManager.isLogin()) {
                    requestData(requestBody = {
                        getApi().listOrgSubscribes(BaseCommonRequest())
                    }, success = { result ->
                        if (result.success == true) {
                            // The check success == true treats a null success flag the same as
                            // false; data may still be null on success.
                            sendStateEvent(MineState.GetSubscribeService(result.data))
                        } else {
                            sendStateEvent(MineState.FailureState)
                        }
                    }, fail = {
                        sendStateEvent(MineState.FailureState)
                    })
                }
            }

            is MineIntent.FirmwareVersionIntent -> {
                //websocket请求相机端当前版本信息
                val versionInfoRequest = BaseCameraRequest("get firmware version information")
                // Nothing is emitted here; the camera's reply returns through onCameraEvent as
                // GetCameraVersionInfo.
                WebSocketManager.sendMessage(msg = versionInfoRequest.tDataEncryptToJsonString())
            }

            is MineIntent.FactoryResetIntent -> {
                // Sent without waiting for an answer; this class emits no state for a reset.
                val versionInfoRequest = BaseCameraRequest("factory reset")
                WebSocketManager.sendMessage(msg = versionInfoRequest.tDataEncryptToJsonString())
            }

            is MineIntent.GetCameraFirmVersion -> {
                requestData(requestBody = {
                    getApi().getFirmwareVersion(intent.firmVersionInfoRequest)
                }, success = { result ->
                    if (result.success == true) {
                        // An unsuccessful result emits nothing, so only the fail callback produces
                        // FailureState for this intent.
                        sendStateEvent(MineState.GetCameraFirmVersion(result.data))
                    }
                }, fail = {
                    sendStateEvent(MineState.FailureState)
                })
            }

            MineIntent.MessageCenterIntent -> {
                // Neither an unsuccessful result nor the fail callback emits a state, so the
                // screen receives nothing in those cases.
                requestData(requestBody = {
                    getApi().getMessageCenterList(BaseCommonRequest())
                }, success = { result ->
                    if (result?.success == true) {
                        sendStateEvent(MineState.GetMessageCenter(result?.data))
                    }
                }, fail = {
                })
            }
        }
    }

    init {
        // Registering in init makes the subscription live for the whole ViewModel lifetime, which
        // is why onCleared must unregister.
        EventBus.getDefault().register(this)
    }

    //eventbus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // Any other CameraEvent subtype posted on the bus is ignored here.
        when (event) {
            //接收相机的当前版本信息
            is GetCameraVersionInfoEvent -> {
                sendStateEvent(MineState.GetCameraVersionInfo(event.cameraVersionInfo))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this call EventBus would keep a reference to the cleared ViewModel and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }
}
