/*
 * years is a mutable ArrayList of Int, and every field, paging included, is nullable and defaults
 * to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class TeamStatisticRequest(
    var formType: Int? = null,
    var statisticsType: Int? = null,
    var years: ArrayList<Int>? = null,
    var gameType: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null
) : BaseCommonRequest()
