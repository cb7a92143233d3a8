/*
 * Handles a tap on a shooting event by clearing the normal event view's selections, then sending
 * the event currently chosen on the activity.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.bean.LiveScoringEventBean

internal class ShootEventClickHandler(private val activity: CameraBasketBallScoringProfessionActivity) : (LiveScoringEventBean) -> Unit {
    override fun invoke(event: LiveScoringEventBean) {
        activity.binding.normalEventView.clearEventSelections()
        activity.sendEventFromChoice()
    }
}
