package app.event

/**
 * Declares a stateless singleton; every reference is the same object, so identity checks match.
 */
object StopEvent
