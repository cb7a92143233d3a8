package app.event

/**
 * The apply-member guide is done (confirmed, or shown before).
 */
object ApplyMemberGuideDoneEvent
