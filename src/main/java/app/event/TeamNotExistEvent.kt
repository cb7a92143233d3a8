package app.event

/**
 * The chosen team no longer exists or the user left it.
 */
object TeamNotExistEvent
