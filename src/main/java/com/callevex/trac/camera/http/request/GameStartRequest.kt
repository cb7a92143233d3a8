/*
 * Requires a fixed game id; the scoring model type is optional and can change.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GameStartRequest(
    val gameId : Long,
    var scoringModelType:Int? = null,
) : BaseCommonRequest()
