package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

//联赛用户角色修改接口
class UpdateLeagueGameMemberRequest(
    //用户id
    var leagueGameMemberId: Long? = null,
    var leagueGameRoleId: Int? = null
) : BaseCommonRequest()
