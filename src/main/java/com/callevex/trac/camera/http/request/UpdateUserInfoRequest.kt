/*
 * Request object extending BaseCommonRequest with three nullable profile strings, all null until
 * set.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class UpdateUserInfoRequest : BaseCommonRequest() {
    var avatarUrl: String? = null
    var userName: String? = null
    var personalInfo: String? = null
}
