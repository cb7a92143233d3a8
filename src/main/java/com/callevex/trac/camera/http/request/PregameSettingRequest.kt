/*
 * Carries pregame settings for one game: video index, team colours as strings, two start times,
 * starting quarter and temporary members.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.trac.camera.bean.TempTeamMemberBean

/**
 * All eight fields default to null, so callers may set any subset.
 */
class PregameSettingRequest(
    var gameId: Long? = null,//游戏ID
    var videoIndex: Int? = null,//视频索引
    var homeTeamColor: String? = null,//主队颜色
    var awayTeamColor: String? = null,//客队颜色
    var gameEventStartTime: Long? = null,//开始时间
    var natureStartTime: Long? = null,
    var quarter: Int? = null,//比赛开始节点
    var tempTeamUserInfos: MutableList<TempTeamMemberBean>? = null
) : BaseCommonRequest()
