package app.event

/**
 * Posted when a group ranking is confirmed; carries nothing.
 */
object EmptyEvent
