/*
 * A no-argument callback that closes the given dialog and does nothing else.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class SureCreateDismissAction(
    private val dialog: NormalDisplayDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
