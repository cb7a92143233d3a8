/*
 * Pairs a home player and an away player under one named statistic, giving each side's name,
 * avatar, squad number, team id and value.
 */
package com.callevex.trac.camera.bean

/**
 * All fields are nullable and default to null.
 */
data class ManOfMatchBean(
    //主队球员
    var homeTeamUserName: String? = null,
    var homeTeamUserAvatar: String? = null,
    //主队数据
    var homeData: Int? = null,

    //数据统计项目名称
    var statisticsRuleName: String? = null,

    //主队信息
    var homeTeamId: Long? = null,

    //客队球员头像
    var awayTeamUserAvatar: String? = null,

    //客队信息
    var awayTeamId: Long? = null,

    //客队球员
    var awayTeamUserName: String? = null,
    //客队数据
    var awayData: Int? = null,

    //球员号码
    var homeTeamUserSquadNumber:Int? = null,
    var awayTeamUserSquadNumber:Int? = null,
)
