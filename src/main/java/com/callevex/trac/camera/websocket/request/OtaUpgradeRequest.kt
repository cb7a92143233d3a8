package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 * OTA请求
 *
 * @property downloadUrl 下载地址
 * @constructor
 */
data class OtaUpgradeRequest(val downloadUrl:String) : BaseCameraRequest("upgrade ota")
