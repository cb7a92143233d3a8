/*
 * Data class payload with a league game id, a sign-up status and an auth league id.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class ChangeSignUpStatusRequest(
    var leagueGameId: Long? = null,
    var signUpStatus: Int? = null,
    var authLeagueGameId: Long? = null
) : BaseCommonRequest()
