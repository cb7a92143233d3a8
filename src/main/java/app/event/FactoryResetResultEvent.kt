package app.event

/**
 * 恢复出厂设置结果
 */
data class FactoryResetResultEvent(val state: Boolean) : CameraEvent()
