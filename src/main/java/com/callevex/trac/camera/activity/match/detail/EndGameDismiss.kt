/*
 * Cancel handler that only closes the end-game NormalDisplayDialog.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class EndGameDismiss(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
