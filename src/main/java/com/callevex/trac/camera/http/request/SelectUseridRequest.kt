/*
 * Being a data class, its equality, hashing and copy use only selectedUserId.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class SelectUseridRequest(//请求参数类
    //选择的用户id
    var selectedUserId: Long? = null
) : BaseCommonRequest()
