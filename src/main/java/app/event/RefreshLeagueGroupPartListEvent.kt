package app.event

/**
 * The league's group list should reload.
 */
object RefreshLeagueGroupPartListEvent
