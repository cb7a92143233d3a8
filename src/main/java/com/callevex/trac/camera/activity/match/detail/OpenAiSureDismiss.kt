/*
 * Cancel handler that only closes the open-AI confirmation dialog.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class OpenAiSureDismiss(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
