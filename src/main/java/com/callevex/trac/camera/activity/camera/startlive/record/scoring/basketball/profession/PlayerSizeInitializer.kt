/*
 * Records the player view's measured width and height on the activity once, then asks the activity
 * to apply the stored size.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import kotlinx.coroutines.CoroutineScope

private class PlayerSizeInitializer(private val activity: CameraBasketBallScoringProfessionActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A stored width of 0 means no size has been captured yet; after that, later calls keep
        // the first measurement.
        if (CameraBasketBallScoringProfessionActivity.getPlayerWidth(activity) == 0) {
            CameraBasketBallScoringProfessionActivity.setPlayerWidth(
                activity,
                CameraBasketBallScoringProfessionActivity.getBinding(activity).playerView.width
            )
            CameraBasketBallScoringProfessionActivity.setPlayerHeight(
                activity,
                CameraBasketBallScoringProfessionActivity.getBinding(activity).playerView.height
            )
        }
        CameraBasketBallScoringProfessionActivity.applyPlayerSize(activity)
    }
}
