package app.event

/**
 * A match or training started.
 */
object StartGameEvent
