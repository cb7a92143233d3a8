/*
 * Closes the next-section dialog when its confirm action fires, then has the activity move to the
 * next section.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.dialog.NormalDisplayDialog

class NextSectionDialogConfirmCallback(
    private val dialog: NormalDisplayDialog,
    private val activity: CameraBasketBallScoringProfessionActivity,
) : (() -> Unit) {
    override fun invoke() {
        dialog.dismiss()
        activity.moveToNextSection()
    }
}
