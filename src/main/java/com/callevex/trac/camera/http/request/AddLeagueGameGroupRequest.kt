/*
 * Request payload with a league game id, a group name and team ids, all nullable.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class AddLeagueGameGroupRequest(
    var leagueGameId: Long? = null,
    var leagueGameGroupName: String? = null,
    var teamIds: List<Long>? = null
) : BaseCommonRequest()
