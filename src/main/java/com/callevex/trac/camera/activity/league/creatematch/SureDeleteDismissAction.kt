/*
 * A no-argument callback that only dismisses the dialog it was built with.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class SureDeleteDismissAction(
    private val dialog: NormalDisplayDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
