package app.event

/**
 * The camera's connection changed; cameraId names the camera.
 */
data class CameraStateEvent(val isConnected: Boolean, val cameraId: Long? = null) : CameraEvent()
