/*
 * Confirm callback for the AI prompt dialog: it closes the dialog, then has the activity request
 * service information.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog

class OpenAiSureConfirmAction(private val dialog: NormalDisplayDialog,private val activity: TrainDetailActivity):()->Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.requestServiceInfo()
    }
}
