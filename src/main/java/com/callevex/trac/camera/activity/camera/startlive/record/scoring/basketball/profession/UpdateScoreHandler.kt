/*
 * Turns a score update callback into an UpdateScore intent on the activity's scoring view model.
 * The intent carries the game ID from the pregame data and the new home and away scores.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.activity.camera.startlive.record.scoring.ScoringCameraViewModel
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.http.request.UpdateScoreRequest

private class UpdateScoreHandler(
    private val pregameData: PregameSetUpTeamBean,
    private val activity: CameraBasketBallScoringProfessionActivity
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(
        homeScore: Int,
        awayScore: Int,
        homeFoul: Int,
        awayFoul: Int
    ) {
        // A missing gameId is sent as 0L rather than skipping the request.
        val request = UpdateScoreRequest(
            gameId = pregameData.gameId ?: 0L,
            updateHomeTeamScore = homeScore,
            updateAwayTeamScore = awayScore
        )
        CameraBasketBallScoringProfessionActivity.getViewModel(activity).sendIntentEvent(
            activity,
            ScoringCameraViewModel.ScoringIntent.UpdateScore(request)
        )
    }
}
