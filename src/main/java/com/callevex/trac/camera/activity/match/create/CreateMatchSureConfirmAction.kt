/*
 * Bundles an OK callback with its dialog as one no-argument button action.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.trac.camera.dialog.NormalDisplayDialog

// 确认对话框确定动作：先执行确定回调，再关闭当前弹窗。
class CreateMatchSureConfirmAction(private val onClickOk: () -> Unit, private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() = run {
        // If the callback throws, dismiss is never reached and the dialog stays open.
        onClickOk.invoke()
        dialog.dismiss()
    }
}
