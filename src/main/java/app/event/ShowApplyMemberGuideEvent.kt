package app.event

/**
 * Show the guide to the team's join requests.
 */
object ShowApplyMemberGuideEvent
