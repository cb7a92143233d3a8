/*
 * Request whose three nullable properties are assigned after construction and default to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UpdateTeamRequest : BaseCommonRequest() {
    var teamId: Long? = null
    var teamName: String? = null
    var teamAvatarUrl:String? = null
}
