/*
 * Runs the given confirm callback first and then dismisses the dialog, on every invocation.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class CreateMatchSureConfirmAction(
    private val onClickOk: () -> Unit,
    private val dialog: NormalDisplayDialog
) : () -> Unit {
    override fun invoke() {
        onClickOk.invoke()
        dialog.dismiss()
    }
}
