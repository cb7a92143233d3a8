/*
 * Dismisses the dialog, marks the activity's request as confirmed, then calls submitMatch, so the
 * submission sees confirmed already set to true.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class SureCreateConfirmAction(
    private val dialog: NormalDisplayDialog,
    private val activity: CreateLeagueMatchActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.request.confirmed = true
        activity.submitMatch()
    }
}
