/*
 * Carries a nullable Long id as a CameraEvent subtype; two instances are equal only when their ids
 * match.
 */
package app.event

data class CancelUploadSuccessEvent(var id: Long?) : CameraEvent()
