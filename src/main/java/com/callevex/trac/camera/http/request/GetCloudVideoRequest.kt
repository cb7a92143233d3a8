/*
 * Requires page number and size; moduleType defaults to 0, while sort order, game type, time
 * range, training type and game mode default to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetCloudVideoRequest(
    var pageNum: Int,
    var pageSize: Int,
    var moduleType: Int? = 0,
    var isAsc: Boolean? = null,
    var gameType: Int? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var trainingType: Int? = null,
    var gameMode: Int? = null,
):BaseCommonRequest()
