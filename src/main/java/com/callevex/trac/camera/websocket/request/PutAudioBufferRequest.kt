/*
 * Sends one audio chunk string plus two lengths as "put audio buffer".
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

data class PutAudioBufferRequest(var buff: String,var length:Int,var base64Length:Int) : BaseCameraRequest("put audio buffer")
