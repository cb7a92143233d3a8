package app.event

/**
 * The camera's video list needs a reload; errorCode 1 means an upload failed for the network.
 */
data class VideoListRefreshEvent(val errorCode: Int? = null) : CameraEvent()
