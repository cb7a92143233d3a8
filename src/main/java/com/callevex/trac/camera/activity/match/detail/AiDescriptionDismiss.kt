/*
 * Click handler that only closes the NormalDisplayDialog it was built with.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class AiDescriptionDismiss(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
