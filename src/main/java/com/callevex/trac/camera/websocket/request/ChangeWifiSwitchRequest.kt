package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 *修改wifi开关状态的请求对像
 */
data class ChangeWifiSwitchRequest(val wifiEnable:Boolean):BaseCameraRequest("change wifi enable")
