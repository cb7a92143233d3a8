package app.event

/**
 * The camera's videos changed.
 */
object CameraVideoUpdateEvent : CameraEvent()
