/*
 * Sends OTA upgrade requests over the WebSocket and relays camera OTA progress and error events
 * from EventBus as view states. It registers with EventBus when constructed and unregisters in
 * onCleared, so events reach it for exactly its lifetime.
 */
package com.callevex.trac.camera.activity.pay.result

import app.event.CameraEvent
import app.event.OtaErrorEvent
import app.event.OtaProgressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.camera.OtaProgressBean
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.OtaUpgradeRequest
import org.greenrobot.eventbus.ThreadMode

class PayResultViewModel :
    BaseViewModel<PayResultViewModel.PayResultIntent, PayResultViewModel.PayResultState>() {

    init {
        EventBus.getDefault().register(this)
    }

    sealed class PayResultIntent {
        //请求Ota升级
        data class StartOtaUpgrade(val downloadUrl: String) : PayResultIntent()
    }

    sealed class PayResultState {
        data class OtaUpgradeProgress(val otaProgressBean: OtaProgressBean) : PayResultState()
        data class OtaUpgradeFail(val code: Int, val errorMessage: String?) : PayResultState()
    }


    override fun handleIntents(intent: PayResultIntent) {
        when (intent) {
            is PayResultIntent.StartOtaUpgrade -> {
                val downloadUrl = intent.downloadUrl
                // The request is encrypted and serialized before sending, and nothing is emitted
                // here. Progress or failure only arrives later through onCameraEvent.
                WebSocketManager.sendMessage(OtaUpgradeRequest(downloadUrl).tDataEncryptToJsonString())
            }
        }
    }

    //监听摄像机事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // Events are delivered on the main thread. Any other CameraEvent subtype is ignored.
        if (event is OtaProgressEvent) {
            sendStateEvent(PayResultState.OtaUpgradeProgress(event.otaProgressBean))
        } else if (event is OtaErrorEvent) {
            sendStateEvent(PayResultState.OtaUpgradeFail(event.code, event.description))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this the bus would keep delivering events to a cleared ViewModel and holding a
        // reference to it.
        EventBus.getDefault().unregister(this)
    }

}
