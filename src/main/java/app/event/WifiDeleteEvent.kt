package app.event

import com.callevex.trac.camera.websocket.response.CameraWifiListResponse

/**
 * WIFI删除回调事件
 */
data class WifiDeleteEvent(var result: Boolean?, val wifiListResponse: CameraWifiListResponse?) : CameraEvent()
