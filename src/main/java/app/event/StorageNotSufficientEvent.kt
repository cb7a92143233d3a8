package app.event

/**
 * 相机资源不足；sourceID 1 存储不足，3 电量不足
 */
data class StorageNotSufficientEvent(val sourceID: Int) : CameraEvent()
