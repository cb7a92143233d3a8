/*
 * Request carrying the nullable id of one video comment.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class DeleteVideoCommentRequest(
    /**
     * 视频评论id
     */
    var videoCommentId: Long? = null,): BaseCommonRequest()
