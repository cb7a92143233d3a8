/*
 * Request payload with a nullable Int league group id and a nullable Int circulate type.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class AutoCreateLeagueGroupMatchRequest(
    var leagueGameGroupId: Int? = null, var circulateType: Int? = null
) : BaseCommonRequest()
