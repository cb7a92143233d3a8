package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * Unlike GetGamePageRequest, pageNum and pageSize are required here; the other filters default to
 * null and isAsc to true.
 */
class GetLeaguePageRequest(
    // 页码
    var pageNum: Int,
    // 每页数量
    var pageSize: Int,
    // 开始时间
    var startTime: Long? = null,
    // 结束时间
    var endTime: Long? = null,
    // 是否升序
    var isAsc: Boolean = true,
    // 赛事类型1-往期赛事2-正在进行赛事3-即将开始赛事4-滚动赛事
    var leagueGameType: Int? = null,
    // 角色 0-创建者 1-管理员 2-比赛队伍  不传则为自己加入的联赛
    var roleType: Int? = null,
    // 联赛名
    var leagueGameName: String? = null,
    // 我的联赛  1-是 0-否 默认不传
    var isLeagueGameMember: Int? = null
): BaseCommonRequest()
