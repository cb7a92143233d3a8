/*
 * Holds a nullable result code and a Wi-Fi list response as a CameraEvent subtype; both default to
 * null.
 */
package app.event

import com.callevex.trac.camera.websocket.response.CameraWifiListResponse

data class ConnectWifiResultEvent(
    var code: Int? = null,
    val wifiListResponse: CameraWifiListResponse? = null
) : CameraEvent()
