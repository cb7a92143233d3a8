/*
 * Click handler that forwards every click to the formation container's onClickAction, ignoring the
 * clicked view.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.view.View
import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding

class InitBindClickListener(private val binding: ActivityTacticsFormationBinding) : (View) -> Unit {
    override fun invoke(v: View) {
        binding.viewFormationContainer.onClickAction()
    }
}
