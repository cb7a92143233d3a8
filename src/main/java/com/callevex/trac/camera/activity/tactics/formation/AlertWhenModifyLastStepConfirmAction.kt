/*
 * Confirm handler for the modify-last-step prompt: it closes the dialog first, then runs the
 * supplied confirm callback.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//修改上一步提示时确定的处理器
internal class AlertWhenModifyLastStepConfirmAction(
    private val dialog: NormalDisplayPTDialog,
    private val confirm: () -> Unit
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        confirm()
    }
}
