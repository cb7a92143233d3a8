package app.event

/**
 * 相机 WebSocket 断开；code 为关闭码（失败时为 HTTP 码，可能为空），isManually 为主动关闭
 */
data class CameraConnectedEvent(val code: Int?, val isManually: Boolean) : CameraEvent()
