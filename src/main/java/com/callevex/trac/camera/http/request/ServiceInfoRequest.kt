/*
 * Request holding a nullable service type and organization id, both defaulting to null.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class ServiceInfoRequest(
    var serviceType: Int? = null,
    val orgId: Long? = null
) : BaseCommonRequest() {
    //创建比赛权限
    companion object {
        /**
         * Candidate serviceType values.
         */
        const val CREATE_MATCH_SERVICE_TYPE = 0
        //ai试用
        const val OPEN_AI_SERVICE_TYPE = 1
    }
}
