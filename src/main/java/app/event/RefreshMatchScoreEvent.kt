package app.event

/**
 * The score records of a match changed.
 */
object RefreshMatchScoreEvent
