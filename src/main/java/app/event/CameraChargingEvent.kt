package app.event

/**
 * 相机充电状态
 */
data class CameraChargingEvent(val isCharging: Boolean) : CameraEvent()
