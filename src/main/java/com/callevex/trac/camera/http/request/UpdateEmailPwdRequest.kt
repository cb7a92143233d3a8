/*
 * Request requiring email and password; emailCode is optional and defaults to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UpdateEmailPwdRequest(
    var email: String,
    var password: String,
    var emailCode: String? = null
) : BaseCommonRequest()
