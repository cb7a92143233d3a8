/*
 * Connects a Wi-Fi settings screen to the camera. Each intent becomes a request sent through
 * WebSocketManager, and camera replies arriving as EventBus CameraEvents are mapped to state
 * events by their type alone, so nothing here pairs a reply with the request that caused it. The
 * subscription is opened in init and closed in onCleared. Loading is shown for the switch change
 * and wireless status requests. It is hidden by the Wi-Fi status, switch change and connect result
 * events.
 */
package com.callevex.trac.camera.activity.camera.camerawifi.scan

import app.event.CameraEvent
import app.event.CameraSimNetworkStatusEvent
import app.event.CameraStartConnectWifiEvent
import app.event.CameraWifiNetworkStatus
import app.event.ConnectWifiResultEvent
import app.event.WifiDeleteEvent
import app.event.WifiListEvent
import app.event.WifiSwitchChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.bean.camera.CameraSimNetworkStatusBean
import com.callevex.trac.camera.bean.camera.CameraWifiInfoBean
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.CameraWifiConnectRequest
import com.callevex.trac.camera.websocket.request.ChangeWifiSwitchRequest
import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest
import com.callevex.trac.camera.websocket.response.CameraWifiListResponse
import org.greenrobot.eventbus.ThreadMode

class CameraWifiScanViewModel : BaseViewModel<CameraWifiScanViewModel.CameraWifiScanIntent,CameraWifiScanViewModel.CameraWifiScanState>() {
    sealed class CameraWifiScanIntent {
        data class ChangeWifiSwitch(val wifiEnable: Boolean) : CameraWifiScanIntent()

        object GetWirelessNetworkStatusIntent : CameraWifiScanIntent()

        object GetMobileRssiLevelIntent : CameraWifiScanIntent()

        object GetWifiAroundIntent : CameraWifiScanIntent()

        data class ConnectWifi(val cameraWifiInfoBean: CameraWifiInfoBean) : CameraWifiScanIntent()
    }

    sealed class CameraWifiScanState {
        data class GetWifiSwitchStatus(val wifiEnable: Boolean?) : CameraWifiScanState()

        data class GetSimNetworkStatus(val simBean: CameraSimNetworkStatusBean?) : CameraWifiScanState()

        /**
         * isRequestScan is true by default, which is what a WifiListEvent produces. The connect
         * result and delete paths pass false, so observers can tell a list sent with another reply
         * from a scan result.
         */
        data class GetScanWifiList(val code: Int? = null, val cameraWifiListResponse: CameraWifiListResponse? = null, val isRequestScan: Boolean = true) : CameraWifiScanState()

        data class ChangeWifiSwitch(val result: Boolean?) : CameraWifiScanState()

        data class StartConnectWifi(val result: Boolean?) : CameraWifiScanState()

        data class ConnectWifiResult(val code: Int? = null) : CameraWifiScanState()
    }

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread, so every sendStateEvent below is issued there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {
        when (event) {
            is CameraWifiNetworkStatus -> {
                hideLoading()
                sendStateEvent(CameraWifiScanState.GetWifiSwitchStatus(event.wifiEnable))
            }
            is CameraSimNetworkStatusEvent -> {
                sendStateEvent(CameraWifiScanState.GetSimNetworkStatus(event.bean))
            }
            is WifiListEvent -> {
                // The event's code and response are passed on unchanged, and either may be null.
                sendStateEvent(CameraWifiScanState.GetScanWifiList(event.code, event.cameraWifiListResponse))
            }
            is CameraStartConnectWifiEvent -> {
                sendStateEvent(CameraWifiScanState.StartConnectWifi(event.result))
            }
            is WifiSwitchChangeEvent -> {
                hideLoading()
                sendStateEvent(CameraWifiScanState.ChangeWifiSwitch(event.wifiEnable))
            }
            is ConnectWifiResultEvent -> {
                hideLoading()
                // The connect outcome is sent before any refreshed list, so observers see the
                // result first.
                sendStateEvent(CameraWifiScanState.ConnectWifiResult(event.code))
                // A list state is sent only when the event carries a list. It reuses the event's
                // code, with isRequestScan set to false.
                event.wifiListResponse?.let {
                    sendStateEvent(CameraWifiScanState.GetScanWifiList(event.code, it, false))
                }
            }
            is WifiDeleteEvent -> {
                // A delete reply without a list produces no state here.
                event.wifiListResponse?.let {
                    // The delete event supplies no code, so the list state is given the fixed code
                    // 0.
                    sendStateEvent(CameraWifiScanState.GetScanWifiList(0, it, false))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    override fun handleIntents(intent: CameraWifiScanIntent) {
        when (intent) {
            is CameraWifiScanIntent.ChangeWifiSwitch -> {
                showLoading()
                val changeWifiSwitchRequest = ChangeWifiSwitchRequest(intent.wifiEnable)
                WebSocketManager.sendMessage(changeWifiSwitchRequest.tDataEncryptToJsonString())
            }

            is CameraWifiScanIntent.GetWirelessNetworkStatusIntent -> {
                showLoading()
                // The request is built from a command string alone, and its reply is expected as a
                // CameraWifiNetworkStatus event, which hides loading.
                val getWirelessNetworkStatusRequest = BaseCameraRequest("get wireless network status")
                WebSocketManager.sendMessage(getWirelessNetworkStatusRequest.tDataEncryptToJsonString())
            }

            is CameraWifiScanIntent.GetMobileRssiLevelIntent -> {
                // Unlike the switch and wireless status requests, this request and the Wi-Fi scan
                // request below are sent without showing loading.
                val getMobileRssiLevelRequest = BaseCameraRequest("get mobile RssiLevel")
                WebSocketManager.sendMessage(getMobileRssiLevelRequest.tDataEncryptToJsonString())
            }

            is CameraWifiScanIntent.GetWifiAroundIntent -> {
                val getWifiAroundRequest = BaseCameraRequest("get wifi around")
                WebSocketManager.sendMessage(getWifiAroundRequest.tDataEncryptToJsonString())
            }

            is CameraWifiScanIntent.ConnectWifi -> {
                // 通过 JSON 把 Wi-Fi 信息转换成连接请求
                val connectWifi = JsonUtils.run {
                    // Only properties whose JSON names match between CameraWifiInfoBean and
                    // CameraWifiConnectRequest carry over in this round trip.
                    fromJson(toJson(intent.cameraWifiInfoBean), CameraWifiConnectRequest::class.java)
                }
                // connectWifi is nullable, so when the conversion yields null, the argument handed
                // to sendMessage is null as well.
                WebSocketManager.sendMessage(connectWifi?.let {
                    it.tDataEncryptToJsonString()
                })
            }
        }
    }
}
