/*
 * Holds a page index that defaults to zero; nothing here checks it against a range.
 */
package app.event

data class LeagueGroupPageEvent(val index: Int = 0)
