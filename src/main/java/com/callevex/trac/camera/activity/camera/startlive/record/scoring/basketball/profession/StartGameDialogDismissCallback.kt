/*
 * Dismiss action for the start-game dialog that only closes the dialog and does nothing else.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.dialog.NormalDisplayDialog

class StartGameDialogDismissCallback(
    private val dialog: NormalDisplayDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
