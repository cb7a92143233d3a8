package app.event

/**
 * Posted when a group's games were generated, so the group and game lists reload.
 */
object AutoCreateLeagueGroupMatchListEvent
