package app.event

/**
 * The invite-member guide is done (confirmed, or shown before).
 */
object InviteMemberGuideDoneEvent
