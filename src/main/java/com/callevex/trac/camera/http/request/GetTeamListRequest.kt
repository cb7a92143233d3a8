/*
 * Holds an optional mutable team-id list and a searchKey, both null by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetTeamListRequest(
    var teamIds: MutableList<String>? = null,
    var searchKey: String? = null
): BaseCommonRequest()
