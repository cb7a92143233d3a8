/*
 * Cancel handler for the clear-last-step prompt; it only closes the dialog and leaves drawing as
 * it was.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//清除上一步时取消的处理器
internal class ClearLastStepDismissAction(
    private val dialog: NormalDisplayPTDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
