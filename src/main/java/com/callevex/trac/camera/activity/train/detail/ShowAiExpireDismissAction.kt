/*
 * Dismiss callback for the AI-expired dialog; it closes the dialog and does nothing else.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

class ShowAiExpireDismissAction(private val dialog: NormalDisplayDialog):()->Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
