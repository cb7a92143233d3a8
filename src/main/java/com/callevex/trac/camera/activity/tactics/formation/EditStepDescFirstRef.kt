/*
 * Click listener that passes the clicked view straight to the activity's editStepDesc.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.view.View

internal class EditStepDescFirstRef(
    private val activity: TacticsFormationActivity
) : (View) -> Unit {
    override fun invoke(p0: View) {
        activity.editStepDesc(p0)
    }
}
