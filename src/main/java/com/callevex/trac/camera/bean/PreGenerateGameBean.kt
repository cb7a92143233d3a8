/*
 * Describes a planned game by its away and home team ids and a position index, with optional group
 * and ranking fields for each side.
 */
package com.callevex.trac.camera.bean

class PreGenerateGameBean(
    val awayTeamId: Long?,
    val homeTeamId: Long?,
    val positionIndex: Int?,
    var homeTeamGroupId: Int? = null,
    var homeTeamRanking: Int? = null,
    var awayTeamGroupId: Int? = null,
    var awayTeamRanking: Int? = null
)
