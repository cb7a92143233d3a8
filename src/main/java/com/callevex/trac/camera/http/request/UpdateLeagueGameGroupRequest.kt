/*
 * Request carrying a nullable group id and name, both defaulting to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UpdateLeagueGameGroupRequest(
    var leagueGameGroupId: Int? = null,
    var leagueGameGroupName: String? = null,
) : BaseCommonRequest()
