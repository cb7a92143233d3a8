/*
 * Wraps a single nullable teamId, held as a string, for a request.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetTeamCheckRequest(
    var teamId: String?
): BaseCommonRequest()
