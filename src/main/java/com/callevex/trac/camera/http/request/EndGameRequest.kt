/*
 * Carries a game's end state: home and away scores, quarter, start times, video index and overtime
 * scores, each nullable and null by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class EndGameRequest(
    var gameId: Long? = null,
    var homeScore: Int? = null,
    var awayScore: Int? = null,
    var quarter: Int? = null,
    var natureStartTime: Long? = null,
    var gameEventStartTime: Long? = null,
    var videoIndex: Int? = null,
    var homeOvertimeScore: Int? = null,
    var awayOvertimeScore: Int? = null
) : BaseCommonRequest()
