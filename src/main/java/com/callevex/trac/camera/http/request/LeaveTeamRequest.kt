/*
 * Request carrying the id of the team to leave; it must be given and cannot change.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class LeaveTeamRequest(
    val teamId:Long
) : BaseCommonRequest()
