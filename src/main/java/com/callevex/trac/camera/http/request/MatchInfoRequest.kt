/*
 * Request wrapping one optional game id, null by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class MatchInfoRequest(
    var gameId:Long?=null
) : BaseCommonRequest()
