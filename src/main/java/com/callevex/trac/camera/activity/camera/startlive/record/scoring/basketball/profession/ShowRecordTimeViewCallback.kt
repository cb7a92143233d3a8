/*
 * Passes each Long seconds value it receives, unchanged, to the activity's
 * recordTimerSecondCallBack.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

class ShowRecordTimeViewCallback(
    private val activity: CameraBasketBallScoringProfessionActivity,
) : ((Long) -> Unit) {
    override fun invoke(second: Long) {
        activity.recordTimerSecondCallBack(second)
    }
}
