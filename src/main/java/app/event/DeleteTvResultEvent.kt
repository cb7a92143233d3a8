package app.event

/**
 * 删除相机本地视频结果
 */
data class DeleteTvResultEvent(val result: Boolean, val description: String?) : CameraEvent()
