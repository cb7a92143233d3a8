/*
 * Wraps a single integer view mode for a camera request.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

data class ChangeViewModelRequest(var viewMode:Int) : BaseCameraRequest("view mode")
