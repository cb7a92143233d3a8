/*
 * Request payload with an outside account's name, id and type, each nullable.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class BindThirdAccountRequest(var outAccName: String? = null, var outAccId: String? = null, var outAccType: Int? = null) : BaseCommonRequest()
