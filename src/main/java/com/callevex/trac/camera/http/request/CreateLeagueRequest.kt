/*
 * Mutable data class gathering a league game's name, start and end times, permission, sport, type
 * and team ids.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import java.util.ArrayList

/**
 * Only isConfirmed has a non-null default, false; leagueGameId stays null unless set.
 */
data class CreateLeagueRequest constructor(
    var leagueGameId: Long? = null,
    var leagueGameName: String? = null,
    var leagueGameStartTime: Long? = null,
    var leagueGameEndTime: Long? = null,
    var permissionType: Int? = null,
    var teamIds: ArrayList<Long>? = null,
    var gameSportType: Int? = null,
    var isConfirmed: Boolean = false,
    var leagueGameType: Int? = null

) : BaseCommonRequest()
