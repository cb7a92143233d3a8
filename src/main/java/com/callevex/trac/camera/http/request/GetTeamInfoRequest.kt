/*
 * Wraps a single nullable orgId value as the request's only field.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetTeamInfoRequest(
    var orgId: Long?
): BaseCommonRequest()
