package app.event

/**
 * A match or training ended.
 */
object EndGameEvent
