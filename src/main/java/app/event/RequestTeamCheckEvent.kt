package app.event

/**
 * Ask for the current team's count of pending join requests.
 */
object RequestTeamCheckEvent
