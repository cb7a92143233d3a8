/*
 * Holds paging values plus optional filters: an isHome flag, a start and end time range, and a
 * game type.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class PickGamePageRequest(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var isHome: Boolean? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var gameType: Int? = null//游戏类型
) : BaseCommonRequest()
