package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * Every filter except isAsc is nullable and defaults to null, so callers set only what they need;
 * isAsc defaults to ascending.
 */
class GetGamePageRequest(
    // 页码
    var pageNum: Int? = null,
    // 每页数量
    var pageSize: Int? = null,
    // 是否查询第一次集锦
    var isFirstTime: Boolean? = null,
    // 联赛比赛id
    var leagueGameId: Long? = null,
    // 开始时间
    var startTime: Long? = null,
    // 结束时间
    var endTime: Long? = null,
    // 是否升序
    var isAsc: Boolean = true,
    // 游戏类型
    var gameType: Int? = null,
    // 视频显示方向
    var direction: Int? = null,
    // 是否被分享:0或null-未分享，1-被分享
    var isShared: Int? = null,
    // 比赛赛程类型，1-定向邀请赛程,2-组队赛程,3-联赛赛程
    var gameScheduleType: Int? = null,
    // 比赛模式 1-单人 2-组队
    var gameMode: Int? = null,
    // 赛事录制类型:1-单人赛，2-组队赛，3-联赛，5-训练
    var trainingType: Int? = null,
    // 翻页锚点: 比赛时间
    var gameTime: Long? = null,
    // 赛事类型
    var type: Int? = null,
    // 0-我的比赛，1-分享给我的比赛
    var isMyGame: Int? = null,
    // 翻页方向: 1-锚点之后，0-锚点之前，null-从今天起
    var isStartMatch: Int? = null,
    // 0-训练
    var scheduleType: Int? = null
): BaseCommonRequest()
