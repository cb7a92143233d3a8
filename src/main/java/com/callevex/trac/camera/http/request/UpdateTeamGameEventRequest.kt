/*
 * Request with nullable ids; teamUserId is fixed, while videoId can be reassigned.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UpdateTeamGameEventRequest(
    val teamUserId: Long? = null,
    var videoId: Long? = null
) : BaseCommonRequest()
