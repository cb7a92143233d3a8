/*
 * Confirm handler for the reset prompt: it closes the dialog, then resets the formation through
 * the activity's binding container view.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//重置确认后的响应处理器
internal class ResetDialogConfirmAction(
    private val dialog: NormalDisplayPTDialog,
    private val activity: TacticsFormationActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.binding.viewFormationContainer.resetFormation()
    }

}
