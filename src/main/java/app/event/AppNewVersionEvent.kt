package app.event

/**
 * Posted when the version check finds a newer app version.
 */
object AppNewVersionEvent
