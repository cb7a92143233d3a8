/*
 * Mutable request with a no-argument constructor; callers assign properties after creation, and
 * unset ones stay null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UpdateMemberRequest : BaseCommonRequest() {
    var teamUserId: Long? = null
    var identityId: Int? = null
    var roleId: String? = null
    var userName: String? = null
    var bestPosition: String? = null
    var squadNumber: String? = null
}
