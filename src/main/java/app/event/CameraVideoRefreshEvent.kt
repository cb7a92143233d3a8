package app.event

/**
 * The camera's video list should be requested again.
 */
object CameraVideoRefreshEvent : CameraEvent()
