/*
 * Confirm handler for the save prompt: it closes the dialog first, then hands off to the
 * activity's onSaveClick.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//点击保存时确定的处理器
internal class SaveDialogConfirmAction(
    private val dialog: NormalDisplayPTDialog,
    private val activity: TacticsFormationActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.onSaveClick()
    }

}
