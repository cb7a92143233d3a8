/*
 * Confirm handler for the finish prompt: it dismisses the dialog first, then calls the activity's
 * callSuperFinish.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

internal class FinishDialogConfirmAction(
    private val dialog: NormalDisplayPTDialog,
    private val activity: TacticsFormationActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.callSuperFinish()
    }

}
