/*
 * Wraps one optional gameEventId in the shared base request type.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class RemoveEventRequest(
    var gameEventId: Long? = null//比赛事件ID
) : BaseCommonRequest()
