/*
 * Data class payload where videoId is required and read-only, while permission type and team ids
 * are optional.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class ChangeVideoPermissionRequest(
    val videoId: Long,
    var permissionType: Int? = null,
    var teamIds: ArrayList<Long>? = null
) : BaseCommonRequest()
