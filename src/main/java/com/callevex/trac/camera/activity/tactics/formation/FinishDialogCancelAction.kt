/*
 * Cancel handler for the finish prompt; it closes the dialog and makes no other call.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

internal class FinishDialogCancelAction(
    private val dialog: NormalDisplayPTDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
