/*
 * Filter for member statistics by sport type, statistics type, several years, team and selected
 * member; each field is optional.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import java.util.ArrayList

/**
 * As a data class, copy can change one filter while keeping the others.
 */
data class MemberStatisticRequest(

    /**
     * 运动类型
     */
    var gameType:Int?=null,

    /**
     * 统计类型
     */
    var statisticsType:Int?=null,

    /**
     * 多个年份
     */
    var years:ArrayList<Int>?=null,

    /**
     * 队伍号
     */
    var teamUserId:Long?=null,

    /**
     * 队员id
     */
    var selectedUserId:Long?=null
) : BaseCommonRequest()
