package app.event

/**
 * 相机 WebSocket 断开；code 为关闭码（失败时为 HTTP 码，可能为空），isManually 为主动关闭，
 * connected 为断开后是否仍连着（断开时为 false）
 */
data class CameraConnectedEvent(val code: Int?, val isManually: Boolean, val connected: Boolean = false) : CameraEvent()
