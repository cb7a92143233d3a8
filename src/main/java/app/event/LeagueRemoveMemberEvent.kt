/*
 * Holds a nullable teamUserId that stays null when the caller omits it.
 */
package app.event

data class LeagueRemoveMemberEvent(val teamUserId: Long? = null)
