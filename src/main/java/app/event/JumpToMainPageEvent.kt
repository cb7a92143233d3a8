/*
 * Plain event holding one integer index, with no CameraEvent base.
 */
package app.event

data class JumpToMainPageEvent(val index: Int)
