/*
 * Holds one game as the schedule lists show it, parcelled through @Parcelize, with a derived flag
 * for whether the home side won. The flag compares the regular scores first and looks at the
 * overtime scores only when those are level.
 */
package com.callevex.trac.camera.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A game (match, training or league fixture) as the schedule lists show it.
 */
@Parcelize
data class GameTimeBean(
    var gameId: Long? = null,
    var gameTime: Long? = null,
    var gameType: Int? = null,
    var gameMode: Int? = null,
    var gameSportType: Int? = null,
    var gamePlace: String? = null,
    var orgId: Long? = null,
    var teamId: Long? = null,
    var scoringState: Int? = null,
    var scoringModelType: Int? = null,
    var trainingType: Int? = null,
    var quarter: Int? = null,
    var isOpenAi: Int? = null,
    var permissionType: Int? = null,
    var homeTeamId: Long? = null,
    var homeTeamName: String? = null,
    var homeTeamAvatarUrl: String? = null,
    var homeTeamGroupName: String? = null,
    var homeTeamRanking: Int? = null,
    var homeScore: Int? = null,
    var homeOvertimeScore: Int? = null,
    var awayTeamId: Long? = null,
    var awayTeamName: String? = null,
    var awayTeamAvatarUrl: String? = null,
    var awayTeamGroupName: String? = null,
    var awayTeamRanking: Int? = null,
    var awayScore: Int? = null,
    var awayOvertimeScore: Int? = null,
    var leagueGameId: Long? = null,
    var leagueGameName: String? = null,
    var leagueGameType: Int? = null,
    var leagueGamePreGameId: Int? = null,
    var gameScheduleType: Int? = null,
    var gameScheduleCategoryId: Int? = null,
    var gameScheduleCategoryName: String? = null,
    var positionIndex: Int? = null,
    var isAutoGenerateTeams: Int? = null
) : Parcelable {
    /** Null until the game has scores or while they are level; overtime decides a level score. */
    val isHomeMatchWinner: Boolean?
        get() {
            // If either regular score is missing, the game has no result yet, so the flag is null.
            val home = homeScore ?: return null
            val away = awayScore ?: return null
            // Unequal regular scores decide the result outright. For example, 3-1 gives true and
            // 1-3 gives false, and overtime is not consulted.
            if (home != away) return home > away
            // A missing overtime score counts as 0, so a level game with no overtime data stays
            // undecided.
            val homeOvertime = homeOvertimeScore ?: 0
            val awayOvertime = awayOvertimeScore ?: 0
            // For example, 2-2 with overtime 1-0 gives true, while 2-2 with overtime 0-0 or no
            // overtime gives null.
            return if (homeOvertime == awayOvertime) null else homeOvertime > awayOvertime
        }
}
