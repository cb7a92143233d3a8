/*
 * Cancel handler for the reset prompt; it only closes the dialog and leaves the formation as it
 * is.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

internal class ResetDialogDismissAction(
    private val dialog: NormalDisplayPTDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
