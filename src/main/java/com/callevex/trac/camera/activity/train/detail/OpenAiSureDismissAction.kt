/*
 * Dismiss callback for the AI prompt dialog; it only closes the dialog.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

class OpenAiSureDismissAction(private val dialog: NormalDisplayDialog):()->Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
