package app.event

/**
 * 摄像头开始连接WIFI回调事件
 */
data class CameraStartConnectWifiEvent(var result: Boolean?) : CameraEvent()
