/*
 * Holds optional page number and page size on top of the shared base request.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class MyOrderRequest(
    var pageNum: Int? = null,
    var pageSize: Int? = null
) : BaseCommonRequest()
