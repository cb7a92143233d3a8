/*
 * Dismisses the dialog first, then calls the navigate extension on that same dialog object.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.common.extension.navigate
import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class NoBuyNavigateAction(
    private val dialog: NormalDisplayDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.navigate("")
    }
}
