package app.event

/**
 * Declares a singleton with no state, so all references share one instance and compare equal.
 */
object ResetEvent
