/*
 * Turns camera OTA messages from EventBus into view states and sends OTA upgrade requests to the
 * camera. The ViewModel registers with EventBus on creation and unregisters in onCleared, so it
 * receives events for its whole lifetime. A StartOtaUpgrade intent only sends a request; progress
 * and failure come back later as OtaProgressEvent and OtaErrorEvent. Those events are mapped to
 * OtaUpgradeProgress and OtaUpgradeFail states.
 */
package com.callevex.trac.camera.activity.otaupgrade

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

class CameraOtaUpgradeViewModel : BaseViewModel<CameraOtaUpgradeViewModel.CameraOtaUpgradeIntent, CameraOtaUpgradeViewModel.State>() {

    init {
        // EventBus keeps a reference to each registered subscriber, so this registration must be
        // paired with the unregister in onCleared.
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivers on the main thread, so sendStateEvent runs there even when the event is posted
     * from another thread; other CameraEvent types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is OtaProgressEvent -> {
                sendStateEvent(State.OtaUpgradeProgress(event.otaProgressBean))
            }
            is OtaErrorEvent -> {
                sendStateEvent(State.OtaUpgradeFail(event.code, event.description))
            }
            else -> {

            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun handleIntents(intent: CameraOtaUpgradeIntent) {
        when (intent) {
            is CameraOtaUpgradeIntent.StartOtaUpgrade -> {
                val otaUpgradeRequest = OtaUpgradeRequest(intent.downloadUrl)
                // No state is emitted here; results arrive asynchronously through onCameraEvent.
                WebSocketManager.sendMessage(otaUpgradeRequest.tDataEncryptToJsonString())
            }
        }
    }

    sealed class CameraOtaUpgradeIntent {
        data class StartOtaUpgrade(val downloadUrl: String) : CameraOtaUpgradeIntent()
    }


    sealed class State {
        data class OtaUpgradeProgress(val otaProgressBean: OtaProgressBean) : State()

        data class OtaUpgradeFail(val code: Int, var errorMessage: String?) : State()
    }

}
