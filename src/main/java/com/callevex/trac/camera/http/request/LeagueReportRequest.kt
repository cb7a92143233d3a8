/*
 * Carries a game id, sign-up remark and member id list, each null by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class LeagueReportRequest(
    var leagueGameId: Long? = null,
    var signUpRemark:String? = null,
    var teamUserIds: ArrayList<Long>? = null
) : BaseCommonRequest()
