/*
 * Dismiss handler for the ball-change notice; pressing its button just closes the dialog and
 * changes no state.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//点击换球过程中的点击提示处理器
internal class ChooseBallChangeDismissAction(
    private val dialog: NormalDisplayPTDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
