package app.event

/**
 * The organisation's info changed.
 */
object OrganizeInfoChangeEvent
