package app.event

/**
 * A group's ranking was confirmed; the knockout list reloads.
 */
object LeagueGroupRankConfirmedEvent
