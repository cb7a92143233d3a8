package app.event

/**
 * 相机上传视频出错
 */
data class UploadVideoErrorEvent(val code: Int?, val description: String?) : CameraEvent()
