/*
 * Request payload pairing team and game ids with a list of temporary member beans, all nullable.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.TempTeamMemberBean

class BatchAddTeamUserRequest(
    var teamId: Long? = null,
    var gameId: Long? = null,
    var tempTeamUserInfos: List<TempTeamMemberBean>? = null
) : BaseCommonRequest()
