/*
 * Request payload where mobile, SMS code and area code must be given, while the outside account
 * fields are optional.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class CheckCodeRequest(
    var mobile: String,
    var smsCode: String,
    var areaCode: Int,
    var outAccName: String? = null,
    var outAccId: String? = null
) : BaseCommonRequest()
