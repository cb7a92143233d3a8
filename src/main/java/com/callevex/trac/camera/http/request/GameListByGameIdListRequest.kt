/*
 * Holds a required list of game ids so several games are named in one request.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import java.util.ArrayList

class GameListByGameIdListRequest(
    val gameIds: ArrayList<Long>,
) : BaseCommonRequest()
