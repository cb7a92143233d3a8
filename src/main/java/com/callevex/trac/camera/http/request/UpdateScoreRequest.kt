/*
 * Request with a required game id and regular scores; the overtime scores stay null unless given.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UpdateScoreRequest(
    val gameId:Long,
    val homeScore: Int,
    val awayScore:Int,
    var homeOvertimeScore: Int? = null,   //主队加时赛比分
    var awayOvertimeScore: Int? = null   //客队加时赛比分
) : BaseCommonRequest()
