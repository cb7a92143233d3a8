package app.event

/**
 * Holds a required tab index with no default value and no range check.
 */
data class SwitchTeamTabPageEvent(val index: Int)
