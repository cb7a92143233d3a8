/*
 * Names the upload to cancel by id, which may be null.
 */
package com.callevex.trac.camera.websocket.request

import com.callevex.trac.camera.websocket.request.base.BaseCameraRequest

data class CancelUploadVideoRequest(val id:Long?) : BaseCameraRequest("cancel upload")
