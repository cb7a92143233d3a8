/*
 * Builds the JSON text for a camera websocket request. The object carries the command, a token
 * read from the current camera registration, and a data payload. The payload is serialized from
 * the caller's object, or from the request subclass itself when no object is given, with or
 * without null fields.
 */
package com.callevex.trac.camera.websocket.request.base

import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.bean.camera.CameraRegisterBean
import com.callevex.trac.camera.websocket.DispatchWebSocketMessageManager
import org.json.JSONObject

/**
 * 相机请求 为了缩短相机请求类由该类生成json
 * @property cmd String
 */
open class BaseCameraRequest(@Transient private val cmd: String) {

    /**
     * 转换请求为Json字符串
     * @param data Any? 请求数据，为空时使用当前对象
     * @param isKeepNullParam Boolean 是否保持空键值对
     * @return String
     */
    fun tDataEncryptToJsonString(data: Any? = null, isKeepNullParam: Boolean = true): String {
        val jsonObject = JSONObject()
        jsonObject.put("cmd", cmd)
        val bean: CameraRegisterBean? = DispatchWebSocketMessageManager.cameraRegister
        // When no registration is stored the token is null, and org.json's put drops the key
        // rather than writing a null.
        jsonObject.put("token", bean?.devToken)
        if (data == null) {
            // With no data argument, the request object's own fields become the payload.
            if (isKeepNullParam) {
                jsonObject.put("data", JsonUtils.toJsonWithNulls(this))
            } else {
                jsonObject.put("data", JsonUtils.toJsonWithoutNulls(this))
            }
        } else {
            if (isKeepNullParam) {
                jsonObject.put("data", JsonUtils.toJsonWithNulls(data))
            } else {
                jsonObject.put("data", JsonUtils.toJsonWithoutNulls(data))
            }
        }
        return jsonObject.toString()
    }
}
