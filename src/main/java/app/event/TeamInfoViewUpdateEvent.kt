package app.event

/**
 * The team card on the team tab was redrawn.
 */
object TeamInfoViewUpdateEvent
