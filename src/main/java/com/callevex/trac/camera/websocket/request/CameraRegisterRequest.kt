/*
 * Bundles a required IMEI with a nullable account and nonce.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

/**
 * Nonce defaults to null when omitted.
 */
data class CameraRegisterRequest(var imei:String,
                                 var account:String?,
                                 var nonce:String?= null) : BaseCameraRequest("regist")
