/*
 * Reacts to the formation's editing flag by locking the step controls while editing and restoring
 * them when editing ends.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding

internal class FormationEditingChangedAction(
    private val binding: ActivityTacticsFormationBinding,
    private val activity: TacticsFormationActivity
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // While editing, both step buttons and the trash and turn controls are disabled together.
        if (it) {
            binding.btnLastStep.isEnabled = false
            binding.btnNextStep.isEnabled = false
            activity.setTrashEnabledStatic(false)
            activity.setTurnEnabledStatic(false)
        } else {
            // Last step is enabled only past the first step: currentStep 1 leaves it off, 2 turns
            // it on.
            binding.btnLastStep.isEnabled = binding.viewFormationContainer.currentStep > 1
            binding.btnNextStep.isEnabled = true
            activity.setTrashEnabledStatic(binding.viewFormationContainer.canTrash())
            activity.setTurnEnabledStatic(activity.canTurnStepStatic())
            // The container's step state is refreshed after the buttons and controls are restored.
            binding.viewFormationContainer.updateStepState()
        }
    }
}
