/*
 * Opens an input dialog for the tactics name, prefilled with the current name; the entered text is
 * written back to tvTacticsName by TacticsNameUpdateAction.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.view.View
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding
import com.callevex.trac.camera.dialog.LandInputDialog

internal class TacticsNameClickListener(
    private val binding: ActivityTacticsFormationBinding,
    private val activity: TacticsFormationActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        LandInputDialog.newInstance(
            R.string.tactics_name_hint,
            binding.tvTacticsName.text.toString(),
            32
        ).apply {
            // The text listener is set inside apply, before showDialog is called.
            textListener = (
                TacticsNameUpdateAction(binding)
            )
        }.showDialog(activity.supportFragmentManager)
    }

}
