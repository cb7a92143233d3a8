/*
 * Sends a delete-Wi-Fi request for an SSID to the camera over the shared WebSocket and turns the
 * camera's later WifiDeleteEvent, delivered through EventBus, into a DeleteWifi state. The
 * subscription is opened in init and closed in onCleared, so replies are received only while this
 * view model lives. The loading indicator shown when the request is sent is hidden when the reply
 * arrives.
 */
package com.callevex.trac.camera.activity.camera.camerawifi.info

import app.event.CameraEvent
import app.event.WifiDeleteEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.DeleteWifiRequest
import org.greenrobot.eventbus.ThreadMode

class CameraWifiInfoViewModel : BaseViewModel<CameraWifiInfoViewModel.CameraWifiInfoIntent,CameraWifiInfoViewModel.CameraWifiInfoState>() {
    sealed class CameraWifiInfoIntent {
        data class DeleteWifi(val ssid: String) : CameraWifiInfoIntent()
    }

    sealed class CameraWifiInfoState {
        data class DeleteWifi(val result: Boolean?) : CameraWifiInfoState()
    }
    init {
        // Any WifiDeleteEvent posted while this instance is registered reaches onCameraEvent,
        // including one this screen did not request.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        // The subscription is to the broad CameraEvent type, so every other subtype also arrives
        // here and is ignored.
        if (event is WifiDeleteEvent) {
            hideLoading()
            sendStateEvent(CameraWifiInfoState.DeleteWifi(event.result))
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun handleIntents(intent: CameraWifiInfoIntent) {
        when (intent) {
            is CameraWifiInfoIntent.DeleteWifi -> {
                // Loading stays visible until a WifiDeleteEvent arrives and onCameraEvent hides
                // it.
                showLoading()
                val deleteWifiRequest = DeleteWifiRequest(intent.ssid)
                WebSocketManager.sendMessage(deleteWifiRequest.tDataEncryptToJsonString())
            }
        }
    }
}
