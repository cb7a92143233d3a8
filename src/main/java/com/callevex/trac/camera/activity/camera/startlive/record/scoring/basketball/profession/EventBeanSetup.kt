/*
 * Stamps an action event with the activity's game-event start time, natural start time and current
 * quarter, then saves it through the activity.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.bean.ActionEventBean

private class EventBeanSetup(private val activity: CameraBasketBallScoringProfessionActivity) : (ActionEventBean) -> Unit {
    override fun invoke(eventBean: ActionEventBean) {
        eventBean.gameEventStartTime = CameraBasketBallScoringProfessionActivity.getGameEventStartTime(activity)
        eventBean.natureStartTime = activity.getNatureStartTime()
        eventBean.quarter = CameraBasketBallScoringProfessionActivity.getQuarter(activity)
        // The three fields are set before saving so that the stored event carries them;
        // operateType is passed as 1.
        CameraBasketBallScoringProfessionActivity.saveEvent(activity, eventBean, operateType = 1)
    }
}
