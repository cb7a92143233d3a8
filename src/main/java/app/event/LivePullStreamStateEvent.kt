/*
 * Carries a required, non-null Boolean result as a CameraEvent subtype, with no default.
 */
package app.event

data class LivePullStreamStateEvent(val result: Boolean) : CameraEvent()
