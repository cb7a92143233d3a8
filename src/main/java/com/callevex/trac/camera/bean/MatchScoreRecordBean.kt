/*
 * Holds one scored event record: its video, team and player, quarter, two start/end time pairs,
 * result, event name, and event ids ranked by importance over five levels.
 */
package com.callevex.trac.camera.bean

/**
 * Every property is nullable and starts as null, so readers must handle missing values.
 */
class MatchScoreRecordBean {
    //影像id
    var videoId: Int? = null

    var type: Int? = null

    //到底是主队还是客队
    var isHomeEvent:Boolean? = null

    var quarter: Int? = null

    var natureStartTime: Long? = null

    var natureEndTime: Long? = null

    //顶级事件的Id
    var topLevel: Int? = null

    //重要性排列第二的事件Id
    var secondLevel: Int? = null

    //重要性排列第三的事件Id
    var thirdLevel: Int? = null

    //重要性排列第四的事件Id
    var forthLevel: Int? = null

    //重要性排列第五的事件Id
    var fifthLevel: Int? = null

    //队伍Id
    var teamId: Long? = null

    //球员信息
    var userName: String? = null
    var teamUserId: Int? = null

    var gameEventStartTime: Long? = null
    var gameEventEndTime: Long? = null
    var result: String? = null

    //赛程信息
    var gameId: Int? = null


    //事件名称
    var eventName: String? = null

}
