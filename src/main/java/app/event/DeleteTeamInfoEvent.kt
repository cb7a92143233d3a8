package app.event

/**
 * The current team was deleted.
 */
object DeleteTeamInfoEvent
