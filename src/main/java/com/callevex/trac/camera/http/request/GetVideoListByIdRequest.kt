package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * gameId is required and immutable; videoCategory stays null unless a category is chosen.
 */
class GetVideoListByIdRequest(
    // 游戏id
    val gameId: Long,
    // 视频分类 1 -->原视频 2 -->集锦 3 -->队员剪辑 4 -->节点剪辑
    val videoCategory: Int? = null
) : BaseCommonRequest()
