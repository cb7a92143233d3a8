package app.event

/**
 * Posted when a group ranking is confirmed, so lists of games reload.
 */
object PlayRefreshListEvent
