/*
 * Holds Wi-Fi credentials and link details for a camera request; every field defaults to null.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 * Status fields are plain integers.
 */
data class CameraWifiConnectRequest(var ssid:String? = null,
    var bssid:String? = null,
    var password:String? = null,
    var connected:Int? = null,
    var rssiQuality:Int? = null,
    var encType:Int? = null,
    var authMode:Int? = null) : BaseCameraRequest("connect wifi")
