/*
 * Holds the message type and paging values for a message list query; only showAllMessage has a
 * default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GetMessageListRequest(
    // 消息类型:何类型消息(1-官方新闻,2-队伍申请,3-回放视频,4-集锦视频,5-HUB公域市场橱窗)
    var type: Int,
    // false-只显示最近7天内的消息，true-显示所有
    var showAllMessage: Boolean = false,
    var pageNum: Int,
    var pageSize: Int
): BaseCommonRequest()
