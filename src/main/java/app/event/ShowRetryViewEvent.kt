package app.event

/**
 * 显示推流重试控件
 */
object ShowRetryViewEvent : CameraEvent()
