package com.callevex.trac.camera.websocket.response.base

/**
 * 相机响应
 * @property description String? 回复描述
 * @property result String? 结果
 * @property code Int?
 * @property cmd String?
 */
open class BaseCameraResponse {
    /**
     * Every field defaults to null, so check before reading.
     */
    var description: String? = null
    var result: String? = null
    var code: Int? = null
    var cmd: String? = null
}
