/*
 * Button action on the AI-expired dialog that opens the subscribe web page and then closes the
 * dialog.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.common.extension.navigate
import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class AiExpireSubscribeAction(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() {
        // The route is opened first, and the dialog is dismissed afterwards.
        dialog.navigate("/webview/subscribe_webview_activity")
        dialog.dismiss()
    }
}
