/*
 * Carries a nullable league game id and team id, both defaulting to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class LeagueGenerateSignUpFormRequest(
    var leagueGameId: Long? = null,
    var teamId: Long?=null
) : BaseCommonRequest()
