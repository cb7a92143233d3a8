/*
 * Batches member entries for one team and game into one request; source defaults to 1 unless set.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class LeagueBatchAddTeamUserRequest constructor(
    var teamId: Long? = null,
    var leagueGameId: Long? = null,
    var tempTeamUserInfos: List<LeagueAddTeamUserRequest>? = null,
    var source:Int? = 1
) : BaseCommonRequest()
