/*
 * Request carrying the single nullable id of a cloud video.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

data class DeleteCloudVideoRequest(
    /**
     * 视频id
     */
    var videoId: Long? = null) : BaseCommonRequest()
