package app.event

/**
 * 格式化存储结果
 */
data class FormatResultEvent(val result: Boolean) : CameraEvent()
