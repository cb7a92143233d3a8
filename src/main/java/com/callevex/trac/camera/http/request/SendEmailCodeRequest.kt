/*
 * Requires a non-null email string at construction, since it has no default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class SendEmailCodeRequest(
    var email: String
) : BaseCommonRequest()
