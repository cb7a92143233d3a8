package app.event

/**
 * The connected camera's info changed.
 */
object CameraInfoUpdateEvent : CameraEvent()
