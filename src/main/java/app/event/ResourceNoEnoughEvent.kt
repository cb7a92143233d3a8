package app.event

/**
 * The camera stopped recording for lack of a resource: sourceID 3 power, 4 storage space.
 */
data class ResourceNoEnoughEvent(val sourceID: Int) : CameraEvent()
