package app.event

/**
 * The camera is connected and ready for requests.
 */
object CameraReadyEvent : CameraEvent()
