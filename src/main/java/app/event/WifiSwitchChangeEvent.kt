package app.event

/**
 * WIFI开关状态变化事件
 */
data class WifiSwitchChangeEvent(var wifiEnable: Boolean?) : CameraEvent()
