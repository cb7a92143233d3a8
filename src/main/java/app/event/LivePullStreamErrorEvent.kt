/*
 * Carries a nullable error code and message as a CameraEvent subtype; both must be passed
 * explicitly.
 */
package app.event

data class LivePullStreamErrorEvent(val errorCode: Int?, val errorMessage: String?) : CameraEvent()
