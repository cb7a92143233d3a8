package app.event

import com.callevex.trac.camera.websocket.response.CameraWifiListResponse

/**
 * WIFI列表回调事件
 */
class WifiListEvent(var code: Int?, val cameraWifiListResponse: CameraWifiListResponse?) : CameraEvent()
