package app.event

/**
 * 视频上传结果回调事件
 */
data class CameraVideoUploadResultEvent(var result: Boolean, var errorMessage: String?) : CameraEvent()
