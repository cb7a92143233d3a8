/*
 * As a data class, its equality, hashCode and copy use only videoId.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class GetVideoIdRequest(
    var videoId: Long? = null
) : BaseCommonRequest()
