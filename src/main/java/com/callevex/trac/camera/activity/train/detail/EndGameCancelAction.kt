/*
 * Closes the end-game dialog and does nothing else when called as its cancel callback.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

class EndGameCancelAction(private val dialog: NormalDisplayDialog):()->Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
