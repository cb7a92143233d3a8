package app.event

/**
 * The league's group match list should reload.
 */
object RefreshLeagueGroupMatchListEvent
