package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * @Description: 创建训练赛请求
 */
data class CreateTrainRequest(
    /**
     * 比赛id
     */
    var gameId: Long? = null,
    /**
     * 比赛时间
     */
    var gameTime: Long? = null,
    /**
     * 比赛类型
     */
    var trainingType: Int? = null,
    /**
     * 比赛模式 默认为1
     */
    var gameMode: Int = 1,
    /**
     * 主队分组名称
     */
    var homeGroupName: String? = null,
    /**
     * 客队分组名称
     */
    var awayGroupName: String? = null,
    /**
     * 主队id 默认为0
     */
    var homeTeamId: Long = 0,
    /**
     * 客队id 默认为1
     */
    var awayTeamId: Long = 1,
    /**
     * 主队分数
     */
    var homeScore: Int? = null,
    /**
     * 客队分数
     */
    var awayScore: Int? = null,
    /**
     * 主队加时分数
     */
    var homeOvertimeScore: Int? = null,
    /**
     * 客队加时分数
     */
    var awayOvertimeScore: Int? = null,
    /**
     *备注
     */
    var remarks: String? = null,
    /**
     * 是否确认比分
     */
    var isConfirmed: Boolean? = null,
    ) : BaseCommonRequest()
