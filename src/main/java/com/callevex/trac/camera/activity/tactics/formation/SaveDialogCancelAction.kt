/*
 * Cancel handler for the save prompt; it dismisses the dialog and does not call onSaveClick.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//点击保存时取消的处理器
internal class SaveDialogCancelAction(
    private val dialog: NormalDisplayPTDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
