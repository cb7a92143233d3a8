/*
 * Request holding a nullable outAccId string and an integer type that defaults to 0.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class WechatLoginRequest(var outAccId:String? = null,var type:Int = 0) : BaseCommonRequest() {
}
