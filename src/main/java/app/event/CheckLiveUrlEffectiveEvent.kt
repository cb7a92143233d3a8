/*
 * Carries a required, non-null validity flag as a CameraEvent subtype, with no default value.
 */
package app.event

data class CheckLiveUrlEffectiveEvent(var valid: Boolean) : CameraEvent()
