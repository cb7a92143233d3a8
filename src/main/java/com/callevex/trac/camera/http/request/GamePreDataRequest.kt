/*
 * Names a game by id, with a game-events flag that defaults to true.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GamePreDataRequest(
    var gameId: Long? = null,
    var isNeedGameEvents: Boolean = true,
): BaseCommonRequest()
