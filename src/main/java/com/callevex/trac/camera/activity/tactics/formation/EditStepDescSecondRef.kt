/*
 * Click listener with the same body as EditStepDescFirstRef, passing the clicked view to
 * editStepDesc.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.view.View

internal class EditStepDescSecondRef(
    private val activity: TacticsFormationActivity
) : (View) -> Unit {
    override fun invoke(p0: View) {
        activity.editStepDesc(p0)
    }
}
