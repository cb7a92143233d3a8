/*
 * Login request: mobile, bizCode and area code must all be given as non-null values.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class LoginInfoRequest (
    var mobile:String,

    var bizCode:Int,
    /**
     * 区号
     */
    var areaCode: Int
) :BaseCommonRequest()
