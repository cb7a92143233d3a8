/*
 * Writes the score pair into the createMatchRequest owned by CreateMatchActivity before both
 * refresh calls, so the refreshed display and save state reflect the new scores.
 */
package com.callevex.trac.camera.activity.match.create

// 比分更新回调：正常/加时比分写入请求对象，刷新显示和保存状态。
class ScoreUpdateListener(private val isOverTimeScore: Boolean?, private val activity: CreateMatchActivity) : (Int, Int) -> Unit {
    // 根据加时标识写入对应的两组比分，再统一刷新父界面显示。
    override fun invoke(homeScore: Int, awayScore: Int) = run {
        // Only an explicit true selects overtime, so false and null both overwrite the regular
        // scores.
        if (isOverTimeScore == true) {
            activity.createMatchRequest.homeOvertimeScore = homeScore
            activity.createMatchRequest.awayOvertimeScore = awayScore
        } else {
            activity.createMatchRequest.homeScore = homeScore
            activity.createMatchRequest.awayScore = awayScore
        }
        activity.refreshScoreDisplay()
        activity.refreshSaveButton()
    }
}
