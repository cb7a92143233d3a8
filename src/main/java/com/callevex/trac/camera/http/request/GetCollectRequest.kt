/*
 * Requires page number and size; sort order, module type, category, option level and value, game
 * mode and result all default to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetCollectRequest(
    var pageNum: Int,
    var pageSize: Int,
    var isAsc: Boolean? = null,
    var moduleType: Int? = null,
    var videoCategory: Int? = null,
    var optionLevel: Int? = null,
    var optionValue: Int? = null,
    var gameMode: Int? = null,
    var result: Int? = null,
): BaseCommonRequest()
