package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * @Description: 储存一场比赛的数据
 */
data class CreateMatchRequest(
    /*比赛id*/
    var gameId: Long? = null,
    /*主队得分*/
    var homeScore: Int? = null,
    /*主队id*/
    var homeTeamId: Long? = null,
    /*客队得分*/
    var awayScore: Int? = null,
    /*客队id*/
    var awayTeamId: Long? = null,
    /*比赛开始时间的时间戳*/
    var gameTime: Long? = null,
    /*比赛地点*/
    var gamePlace: String? = null,
    /*比赛类型*/
    var gameType: Int? = null,
    /*联赛id*/
    var leagueGameId: Long? = null,
    /*权限标示*/
    var permissionType: Int? = null,
    /*权限关联球队ID*/
    var teamIds: ArrayList<Long> ?= null,
    /*权限关联组织ID*/
    var orgIds: ArrayList<Long> ?= null,
    /*是否已确认 false 未确认 true：确认*/
    var isConfirmed: Boolean? = null,
    /**
     * 主队加时赛成绩
     */
    var homeOvertimeScore: Int? = null,

    /**
     * 客队加时赛成绩
     */
    var awayOvertimeScore: Int? = null,

    /***场次分类ID**/
    var gameScheduleCategoryId: Int? = null,

    /***场次类型*/
    var gameScheduleType: Int? = null,
    /**
     * 备注
     */
    var remarks:String? = null,
    /**
     * 淘汰赛上一场比赛ID
     */
    var leagueGamePreGameId:Int? = null,
    /**
     *场次排序
     */
    var positionIndex:Int? = null,
    /**
     * 是否自动生成球队
     */
    var isAutoGenerateTeams:Int? = null,
    /**
     * 主队组别ID
     */
    var homeTeamGroupId:Int? = null,
    /**
     *主队排名
     */
    var homeTeamRanking:Int? = null,
    /**
     * 客队组别ID
     */
    var awayTeamGroupId:Int? = null,
    /**
     *客队排名
     */
    var awayTeamRanking:Int? = null
) : BaseCommonRequest()
