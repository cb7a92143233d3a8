/*
 * Lists the subscription features, pairing each with a string key, a Chinese label and two string
 * resource ids for guide dialog titles: one general and one for the league variant. Entries are
 * fixed at compile time, so adding a feature means adding a constant and both string resources.
 */
package com.callevex.trac.camera.bean

import com.callevex.trac.camera.R

/**
 * 订阅功能模块
 */
enum class OrgSubscription(val key: String, val description: String, val guideTitleRes : Int,val leagueGuideTitleRes : Int) {
    /**
     * Arguments follow the constructor order: key, description, general guide title resource, then
     * league guide title resource.
     */
    ORG_MANAGE("org_manage", "组织管理", R.string.subscription_guide_dialog_create_org,R.string.subscription_guide_dialog_league_create_org),
    TEAM_MANAGE("team_manage", "球队管理", R.string.subscription_guide_dialog_create_team, R.string.subscription_guide_dialog_league_create_team),
    GAME_MANAGE("game_manage", "赛程管理", R.string.subscription_guide_dialog_create_match, R.string.subscription_guide_dialog_league_create_match),
    SCORE_PANEL("score_panel", "记分面板", R.string.subscription_guide_dialog_score, R.string.subscription_guide_dialog_league_score),
    /**
     * The basic and advanced statistics entries share the same guide resources, so their dialog
     * titles read the same. Giving either one its own wording needs new string resources.
     */
    STATISTICS_BASIC("statistics_basic", "数据-基础", R.string.subscription_guide_dialog_statistics, R.string.subscription_guide_dialog_league_statistics),
    STATISTICS_ADVANCED("statistics_advanced", "数据-高级", R.string.subscription_guide_dialog_statistics, R.string.subscription_guide_dialog_league_statistics),
    DEVICE_MANAGE("device_manage", "设备", R.string.subscription_guide_dialog_device, R.string.subscription_guide_dialog_league_device),
    VIDEO_LIVE("video_live", "设备-直播", R.string.subscription_guide_dialog_live, R.string.subscription_guide_dialog_league_live),
    VIDEO_RECORD("video_record", "设备-录播", R.string.subscription_guide_dialog_record, R.string.subscription_guide_dialog_league_record),
    VIDEO_LIVE_SCOREBOARD("video_live_scoreboard", "直播-图文包装", R.string.subscription_guide_dialog_video_live_scoreboard, R.string.subscription_guide_dialog_league_video_live_scoreboard),
    VIDEO_MANAGE("video_manage", "设备-视频管理", R.string.subscription_guide_dialog_video_manage, R.string.subscription_guide_dialog_league_video_manage),
    VIDEO_COMMENT("video_comment", "视频-评论", R.string.subscription_guide_dialog_video_comment, R.string.subscription_guide_dialog_league_video_comment),
    /**
     * Highlight and clip also share their guide title resources.
     */
    VIDEO_HIGHLIGHT("video_highlight", "视频-集锦", R.string.subscription_guide_dialog_highlights, R.string.subscription_guide_dialog_league_highlights),
    VIDEO_CLIP("video_clip", "视频-片段", R.string.subscription_guide_dialog_highlights, R.string.subscription_guide_dialog_league_highlights),
    VIDEO_ANALYZE("video_analyze", "视频分析", R.string.subscription_guide_dialog_video_analyze, R.string.subscription_guide_dialog_league_video_analyze),
    /**
     * The key here differs from the constant name, so looking this entry up by key must compare
     * the key field, not use valueOf. Both title fields point to the same resource, so the general
     * and league dialogs show the same title.
     */
    REPORT_LEAGUE("league_game_sign_up", "联赛报名", R.string.subscription_guide_dialog_report_league, R.string.subscription_guide_dialog_report_league);

}
