/*
 * Confirm handler for the open-AI dialog. It closes the dialog and then asks the activity to
 * request service info.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class OpenAiSureConfirm(
    private val dialog: NormalDisplayDialog,
    private val activity: MatchDetailActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // This runs after dismiss, so the dialog is already closed.
        activity.callRequestServiceInfo()
    }
}
