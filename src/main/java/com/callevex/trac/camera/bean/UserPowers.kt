/*
 * Defines a fixed catalogue of user permissions, each pairing a string id with a readable label. A
 * lookup by id has to compare strings against powerId, because the ids are text and not ordinals.
 */
package com.callevex.trac.camera.bean

/**
 * Both properties are var, so assigning to one changes the shared singleton constant for the whole
 * process. Ids do not track declaration order one to one: after CREATE_TACTIC at "22" comes
 * REPORT_LEAGUE at "24", so ordinal cannot stand in for powerId.
 */
enum class UserPowers (var powerId:String,var description:String){
    MODIFY_PACKAGE("1","续费/升级套餐"),
    MANAGE_DEVICE("2","绑定/解绑设备"),
    CREATE_TEAM("3","创建球队"),
    DELETE_TEAM("4","更新/删除球队"),
    INVITE_JOIN_TEAM("5","邀请成员"),
    DELETE_TEAM_USER("6","删除成员"),
    MODIFY_USER_ROLE("7","编辑成员权限"),
    MODIFY_MATCH("8","编辑比赛"),
    DELETE_MATCH("9","删除比赛"),
    DOWNLOAD_MATCH("10","下载比赛"),
    ADD_HIGHLIGHTS("11","添加集锦"),
    MODIFY_HIGHLIGHTS("12","编辑集锦"),
    DELETE_HIGHLIGHTS("13","删除集锦"),
    ADD_COMMENT("14","创建评论"),
    MODIFY_COMMENT("15","编辑评论"),
    DELETE_COMMENT("16","删除评论"),
    CHANGE_VIDEO_PERMISSION("17","修改可见范围"),
    TEAM_STATISTICS("18","球队数据统计"),
    CREATE_LEAGUE("19","创建联赛"),
    CREATE_MATCH("20","创建比赛"),
    CREATE_FOOTBALL_FORMATION("21","足球首发阵型"),
    CREATE_TACTIC("22","创建战术"),
    REPORT_LEAGUE("24","报名联赛"),
    WORKING_PERSONNEL("25","联赛工作人员"),
    REPORT_TO_EXAMINE("26","联赛审核"),
    REPORT_SWITCH("27","报名开关"),
    REPORT_SETTING("28","报名设置"),
    MATCH_TEAM_USER_GAME_EVENT("29","匹配球员事件")
}
