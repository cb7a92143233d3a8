package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 * 检测推流地址是否有效
 * {
 *     "type": "live streaming detection",
 *     "url": "URL"
 * }
 */
data class CheckLiveUrlEffectiveRequest(var url:String):BaseCameraRequest("live streaming detection")
