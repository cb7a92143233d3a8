/*
 * Routes the record-end dialog's three choices (confirm, end game and end record) to the matching
 * static handlers on the scoring activity, with no logic of its own.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.dialog.RecordEndChooseDialog

class RecordEndChooseListener(val activity: CameraBasketBallScoringProfessionActivity) :
    RecordEndChooseDialog.OnClickMenuListener {
    override fun onConfirm() {
        CameraBasketBallScoringProfessionActivity.confirmRecordEnd(activity)
    }

    override fun onEndGame() {
        CameraBasketBallScoringProfessionActivity.endGame(activity)
    }

    override fun onEndRecord() {
        CameraBasketBallScoringProfessionActivity.endRecord(activity)
    }
}
