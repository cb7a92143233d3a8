/*
 * Wraps one required, read-only videoId that is set at construction.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetVideoInfoRequest(
    val videoId: Long
) : BaseCommonRequest()
