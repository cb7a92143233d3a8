/*
 * Holds an isDelete flag that defaults to false, so a plain constructor call means not deleted.
 */
package app.event

data class LeagueListChangeEvent(val isDelete: Boolean = false)
