/*
 * Pairs an optional game id with an optional list of temporary team member beans.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.TempTeamMemberBean

class OpenAIRequest(
    var gameId: Long? = null,
    var teamUserInfos: List<TempTeamMemberBean>? = null
) : BaseCommonRequest()
