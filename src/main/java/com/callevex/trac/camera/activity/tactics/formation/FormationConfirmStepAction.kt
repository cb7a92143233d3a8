/*
 * Runs once the current step is confirmed: it turns off drawing in the formation container and
 * turns path drawing on there.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding

//编辑阵容更新所需的数据处理器
internal class FormationConfirmStepAction(
    private val binding: ActivityTacticsFormationBinding
) : () -> Unit {
    override fun invoke() {
        binding.viewFormationContainer.setDrawEnabled(false)
        binding.viewFormationContainer.setCanDrawPath(true)
    }
}
