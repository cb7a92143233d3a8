/*
 * Opens the real-time data dialog for the activity's current match, built from its match ID and
 * shown on the activity's support fragment manager.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.activity.camera.startlive.record.scoring.dialog.RealTimeDataDialog

private class RealTimeDataDialogOpener(private val activity: CameraBasketBallScoringProfessionActivity) : () -> Unit {
    override fun invoke() {
        RealTimeDataDialog.newInstance(CameraBasketBallScoringProfessionActivity.getMatchId(activity))
            .showDialog(activity.supportFragmentManager)
    }
}
