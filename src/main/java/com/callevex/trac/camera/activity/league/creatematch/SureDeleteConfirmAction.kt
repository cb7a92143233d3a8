/*
 * Dismisses the dialog, then sends a DeleteMatch intent carrying the current match's game id as a
 * Long; when there is no match detail or no game id, nothing is sent.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.dialog.NormalDisplayDialog

internal class SureDeleteConfirmAction(
    private val dialog: NormalDisplayDialog,
    private val activity: CreateLeagueMatchActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.getMatchDetail()?.gameId?.let { gameId ->
            activity.viewModel.sendIntentEvent(
                activity,
                CreateLeagueMatchViewModel.CreateLeagueMatchIntent.DeleteMatch(gameId.toLong())
            )
        }
    }
}
