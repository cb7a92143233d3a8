/*
 * Connects the "mine" screen to its data sources using an intent-in, state-out pattern.
 * handleIntents routes each Intent either to an HTTP call on memberApi through launchRequest, or
 * to a command sent over WebSocketManager. HTTP results come back as State objects through
 * sendStateEvent. Camera version info takes a third route: it arrives on EventBus and is forwarded
 * as State too. The EventBus registration made in init lasts until onCleared.
 */
package com.callevex.trac.camera.activity.main.fragment.mine

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.bean.camera.CameraCurrentVersionInfo
import com.callevex.trac.camera.extension.launchRequest
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.FirmVersionInfoRequest
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.CameraEvent
import app.event.CameraVersionInfoEvent

class MineViewModel : BaseViewModel<MineViewModel.Intent, MineViewModel.State>() {


    init {
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN mode delivers on the Android main thread; CameraEvent subtypes other than
     * CameraVersionInfoEvent fall into the empty else and are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is CameraVersionInfoEvent -> {
                sendStateEvent(State.GetCameraVersionInfo(event.cameraVersionInfo))
            }

            else -> {

            }
        }
    }

    /**
     * This balances the register call in init; without it EventBus would keep a reference to the
     * cleared ViewModel and keep delivering to it.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }


    override fun handleIntents(intent: Intent) {
        when (intent) {
            is Intent.FetchSubscribeService -> {
                // When logged out the intent is ignored outright, so no request goes out and
                // neither data nor Failure is posted.
                if (UserManager.isLogin()) {
                    // A response whose success is false or null is reported the same way as a
                    // transport error, as Failure.
                    launchRequest(request = { memberApi.fetchSubscribeService(BaseCommonRequest()) },
                        onSuccess = {
                            if (it.success == true) sendStateEvent(State.GetSubscribeService(it.data))
                            else sendStateEvent(State.Failure)
                        },
                        onError = {
                            sendStateEvent(State.Failure)
                        })
                }

            }

            is Intent.FetchFirmwareInfo -> {
                // The command is serialised by tDataEncryptToJsonString and sent over the shared
                // socket; this branch posts no State itself.
                val request =
                    BaseCameraRequest("get firmware version information");
                WebSocketManager.sendMessage(request.tDataEncryptToJsonString());
            }

            is Intent.FactoryReset -> {
                // Same send path as the firmware query, differing only in the command text.
                val request = BaseCameraRequest("factory reset")
                WebSocketManager.sendMessage(request.tDataEncryptToJsonString())
            }

            is Intent.GetCameraFirmVersion -> {
                // Unlike the subscription branch, a response whose success is not true posts
                // nothing; only onError yields Failure.
                launchRequest(request = { memberApi.fetchFirmVersionInfo(intent.firmVersionInfoRequest) },
                    onSuccess = {
                        if (it.success == true) sendStateEvent(State.GetCameraFirmVersion(it.data))
                    },
                    onError = {
                        sendStateEvent(State.Failure)
                    })
            }

            // Matched by equality rather than is, which works because FetchMessageCenter is an
            // object.
            Intent.FetchMessageCenter -> {
                launchRequest(request = { memberApi.fetchMessageCenter(BaseCommonRequest()) },
                    onSuccess = {
                        if (it.success == true) sendStateEvent(State.GetMessageCenter(it.data))

                    },
                    onError = {
                        // Failures while loading the message center are ignored
                    })
            }
        }
    }


    /**
     * Each subtype maps to exactly one branch of handleIntents.
     */
    sealed class Intent {

        object FetchSubscribeService : Intent()

        object FetchFirmwareInfo : Intent()

        object FactoryReset : Intent()

        data class GetCameraFirmVersion(val firmVersionInfoRequest: FirmVersionInfoRequest) : Intent()

        object FetchMessageCenter : Intent()
    }

    /**
     * Most payloads are nullable because they carry the response data as returned;
     * GetCameraVersionInfo instead comes from the EventBus event.
     */
    sealed class State {


        data class GetSubscribeService(val serviceBean: SubscribeServiceBean?) : State()

        object Failure : State()

        data class GetCameraVersionInfo(val cameraVersionInfo: CameraCurrentVersionInfo) :
            State()

        data class GetCameraFirmVersion(val cameraVersionInfoBean: CameraNewVersionInfoBean?) :
            State()

        data class GetMessageCenter(val list: ArrayList<MessageBean>?) :
            State()

    }
}
