package app.event

/**
 * The match list changed; isDelete when a match was removed, scheduleType the kind of match.
 */
data class MatchListChangeEvent(val isDelete: Boolean, val scheduleType: Int? = null)
