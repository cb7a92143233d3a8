/*
 * Holds applyRecordId, state and refuseReason for a team-apply request; all three default to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class HandlerTeamApplyRequest(
    var applyRecordId: Long? = null,
    var state: Int? = null,
    var refuseReason: String? = null
): BaseCommonRequest()
