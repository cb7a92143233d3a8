package app.event

/**
 * Carries a nullable success flag and error message as a CameraEvent subtype; neither has a
 * default.
 */
data class StartLiveResultEvent(val isSuccess: Boolean?, val errorMessage: String?) : CameraEvent()
