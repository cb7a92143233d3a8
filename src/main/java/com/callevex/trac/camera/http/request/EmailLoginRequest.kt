/*
 * Holds email and password credentials plus an optional nickname, null unless given.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class EmailLoginRequest(
    var email: String,
    var password: String,
    var nickName: String? = null
) : BaseCommonRequest()
