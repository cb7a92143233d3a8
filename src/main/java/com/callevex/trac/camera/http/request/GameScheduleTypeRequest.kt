/*
 * Pairs a league game id with a schedule type; both default to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GameScheduleTypeRequest(
    var leagueGameId: Long? = null,
    var gameScheduleType: Int? = null
) : BaseCommonRequest()
