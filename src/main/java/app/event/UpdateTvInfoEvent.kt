package app.event

/**
 * 相机本地视频信息已更新
 */
object UpdateTvInfoEvent : CameraEvent()
