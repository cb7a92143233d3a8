/*
 * Holds optional orgId and teamId values; either may stay null when unset.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class OrgIdTeamIdRequest(
    var orgId: Long? = null,
    var teamId: Long? = null
) : BaseCommonRequest()
