/*
 * Carries team ids as strings, with optional orgName and teamName values that default to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetTeamListByIdRequest(
    var teamIds: List<String>?,
    var orgName: String? = null,
    var teamName: String? = null
): BaseCommonRequest()
