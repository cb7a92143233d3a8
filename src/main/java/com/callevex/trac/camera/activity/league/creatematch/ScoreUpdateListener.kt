/*
 * Writes a score pair into the activity's request: the overtime fields only when isOverTimeScore
 * is true, the regular fields when it is false or null; then refreshes the score text and save
 * button.
 */
package com.callevex.trac.camera.activity.league.creatematch

internal class ScoreUpdateListener(
    private val isOverTimeScore: Boolean?,
    private val activity: CreateLeagueMatchActivity
) : (Int, Int) -> Unit {
    override fun invoke(homeScore: Int, awayScore: Int) {
        if (isOverTimeScore == true) {
            activity.request.homeOvertimeScore = homeScore
            activity.request.awayOvertimeScore = awayScore
        } else {
            activity.request.homeScore = homeScore
            activity.request.awayScore = awayScore
        }
        activity.refreshScoreText()
        activity.refreshSaveButton()
    }
}
