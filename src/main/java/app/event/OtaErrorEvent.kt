package app.event

/**
 * OTA 升级失败
 */
data class OtaErrorEvent(val code: Int, val description: String?) : CameraEvent()
