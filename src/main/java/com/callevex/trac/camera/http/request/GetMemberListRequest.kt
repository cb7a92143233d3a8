/*
 * Carries the required teamId, plus optional isTemp and leagueGameId values that default to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetMemberListRequest(
    // 队伍id
    var teamId: Long,
    // 是否包含队员和联赛队员  1- 包含 0- 不包含
    var isTemp: Int? = null,
    // 联赛id
    val leagueGameId: Long? = null
): BaseCommonRequest()
