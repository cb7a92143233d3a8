/*
 * Holds whether a team may be created, with optional tip text, button text and upgrade flag.
 */
package com.callevex.trac.camera.bean

data class CanCreateTeamResult(
    //是否允许自动创建梦想团队
    var canCreateTeam: Boolean,
    //自动创建梦想团队下方提示文案
    var createTeamTips: String? = null,
    //自动创建梦想团队下方按钮展示文案
    var createTeamButtonText: String? = null,
    //是否允许升级主课程
    var canUpgrade: Boolean? = null,
)
