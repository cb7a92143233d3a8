/*
 * Mutable request; every field defaults to null, so callers set only the filters and paging values
 * they need.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class TeamCheckRequest(
    var orgId: Long? = null,
    var teamId: Long? = null,
    var applyRecordType: Int? = null,
    var leagueGameId: Long? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null
) : BaseCommonRequest() {
}
