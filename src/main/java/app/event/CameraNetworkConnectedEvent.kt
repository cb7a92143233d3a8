package app.event

/**
 * The camera's network came up.
 */
object CameraNetworkConnectedEvent : CameraEvent()
