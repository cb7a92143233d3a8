/*
 * Subscribe callback for the AI-expired dialog: it navigates to the subscription web view route
 * from the dialog, then closes the dialog.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.common.extension.navigate
import com.callevex.trac.camera.dialog.NormalDisplayDialog

class ShowAiExpireSubscribeAction(private val dialog: NormalDisplayDialog):()->Unit {
    override fun invoke() {
        dialog.navigate("/webview/subscribe_webview_activity")
        dialog.dismiss()
    }
}
