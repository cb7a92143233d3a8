package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.util.BasketballScoringEvents
import kotlinx.coroutines.CoroutineScope

private class ShootEventListInitializer(
    private val activity: CameraBasketBallScoringProfessionActivity,
    private val isFirstInit: Boolean,
    private val playViewExpand: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The stored event height is taken from the list only while it is still 0.
        if (CameraBasketBallScoringProfessionActivity.getEventViewHeight(activity) == 0) {
            CameraBasketBallScoringProfessionActivity.setEventViewHeight(
                activity,
                CameraBasketBallScoringProfessionActivity.getBinding(activity).rvShootEvent.height
            )
        }
        activity.shootEventAdapter.run {
            // On first init the stored height is used; later calls use the list's current height,
            // so item width follows resizes.
            setEventWidth(
                if (isFirstInit) CameraBasketBallScoringProfessionActivity.getEventViewHeight(activity)
                else CameraBasketBallScoringProfessionActivity.getBinding(activity).rvShootEvent.height
            )
            setPanelWidth(CameraBasketBallScoringProfessionActivity.getBinding(activity).rvShootEvent.width)
            // The event list depends on whether scoring is enabled and whether the player view is
            // expanded.
            v0(
                BasketballScoringEvents.instance.getScoreEvents(
                    CameraBasketBallScoringProfessionActivity.isScoreEnabled(activity),
                    playViewExpand
                )
            )
            setItemClickListener(ShootEventClickHandler(activity))
        }
    }
}
