/*
 * Holds one optional leagueGameGroupId, typed Int unlike the Long ids elsewhere.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class QueryLeagueGameGroupRequest(
    var leagueGameGroupId: Int? = null
) : BaseCommonRequest()
