/*
 * Confirm handler for clearing the last step: it closes the dialog, then turns drawing back on in
 * the formation container view.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//清除上一步中确定的处理器
internal class ClearLastStepConfirmAction(
    private val dialog: NormalDisplayPTDialog,
    private val binding: ActivityTacticsFormationBinding
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        binding.viewFormationContainer.setDrawEnabled(true)
    }

}
