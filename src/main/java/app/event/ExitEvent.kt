/*
 * Declares a singleton marker with no fields; every use refers to the same shared instance.
 */
package app.event

object ExitEvent
