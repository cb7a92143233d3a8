/*
 * Callback for the AI description dialog that only closes the dialog when called.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

class ShowAiDescriptionAction(private val dialog: NormalDisplayDialog):()->Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
