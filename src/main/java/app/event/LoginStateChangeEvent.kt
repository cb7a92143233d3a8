/*
 * Holds an isUpdateUserInfo flag that defaults to false when the event is built without arguments.
 */
package app.event

data class LoginStateChangeEvent(val isUpdateUserInfo: Boolean = false)
