package app.event

/**
 * The user's info should be shown again.
 */
object RefreshUserInfoEvent
