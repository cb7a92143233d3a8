/*
 * Carries the sign-up settings of one league game, such as the sign-up window, team and member
 * limits, notes and contact, as a request object; every field is nullable and starts as null, so
 * callers set only what they need.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * As a data class, equals, hashCode and copy cover all nine constructor fields.
 */
data class LeagueReportSettingRequest(

    /**
     * 比赛id
     */
    var leagueGameId:Long?=null,

    /**
     * 报名开始时间
     */
    var signUpStartTime:Long?=null,

    /**
     * 报名截止时间
     */
    var signUpEndTime:Long?=null,

    /**
     * 报名队伍数限制
     */
    var signUpTeamLimit:Int?=null,

    /**
     * 报名一队最少人数限制
     */
    var signUpTeamMemberAtLeast:Int?=null,

    /**
     * 报名一队最多人数限制
     */
    var signUpTeamMemberAtMost:Int?=null,

    /**
     * 报名当需要知道的
     */
    var signUpKnown:String?=null,

    /**
     * 联系人姓名
     */
    var contactUserName:String?=null,

    /**
     * 联系人手机号
     */
    var contactUserMobile:String?=null

) : BaseCommonRequest()
