package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 * 删除wifi
 *
 * @property ssid wifi ssid
 * @constructor
 */
data class DeleteWifiRequest(val ssid:String):BaseCameraRequest("delete wifi")
