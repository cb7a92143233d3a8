/*
 * Confirm handler for ending a game. It closes the dialog first, then either refreshes the bottom
 * button for knockout-ranked matches or sends an EndGame intent to the view model.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.EndGameRequest

internal class EndGameAction(
    private val dialog: NormalDisplayDialog,
    private val activity: MatchDetailActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // A null matchDetail is not equal to true, so it takes the EndGame branch.
        if (activity.matchDetail?.isKnockOutRank == true) {
            activity.callUpdateBottomBtnState()
        } else {
            val model = activity.viewModelOf
            // gameId may be null and goes into the request unchanged.
            val gameId = activity.matchDetail?.gameId
            val body = EndGameRequest(gameId)
            model.sendIntentEvent(dialog, MatchDetailViewModel.Intent2.EndGame(body))
        }
    }
}
