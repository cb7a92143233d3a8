package app.event

/**
 * 相机结束录制/直播；id 为录制视频 id
 */
data class EndTvEvent(val id: Long, val abnormalEnd: Boolean) : CameraEvent()
