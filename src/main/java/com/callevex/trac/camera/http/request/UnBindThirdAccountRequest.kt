/*
 * Request holding outAccType, an Int that defaults to 0 when omitted.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UnBindThirdAccountRequest(
    var outAccType:Int = 0
) : BaseCommonRequest()
