/*
 * Holds an isDelete flag that falls back to false when the event is built without arguments.
 */
package app.event

data class CloudVideoContentChangeEvent(var isDelete: Boolean = false)
