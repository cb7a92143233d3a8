package app.event

/**
 * Needs an orgId, while teamId may be null and isSwitchReportLeague stays null when omitted.
 */
data class SwitchTeamEvent(val orgId: Long, val teamId: Long?, val isSwitchReportLeague: Boolean? = null)
