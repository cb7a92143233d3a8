package app.event

/**
 * 摄像头视频上传状态变化事件
 */
data class VideoUploadStatusEvent(var isUploading: Boolean) : CameraEvent()
