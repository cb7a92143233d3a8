/*
 * Cancel handler for the modify-last-step prompt; it only dismisses the dialog and runs no other
 * callback.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//修改上一步提示却取消时的处理器
internal class AlertWhenModifyLastStepDismissAction(
    private val dialog: NormalDisplayPTDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
