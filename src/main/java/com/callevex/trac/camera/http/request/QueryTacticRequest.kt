/*
 * Holds an optional tactic id and an isRecommend value typed Int, not Boolean.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class QueryTacticRequest(
    var tacticId: Int? = null,
    var isRecommend: Int? = null//是否推荐
) : BaseCommonRequest()
