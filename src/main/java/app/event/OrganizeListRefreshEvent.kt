package app.event

/**
 * The user's list of organisations changed (one was created).
 */
object OrganizeListRefreshEvent
