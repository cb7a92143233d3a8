package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

//添加评论

class SaveVideoRemarkRequest(
    //视频ID
    val videoId: Long,
    //评论ID（父）
    var parentCommentId: Long? = null,
    //评论ID（上级）
    var primaryCommentId: Long? = null,
    //评论内容
    val content: String
) : BaseCommonRequest()
