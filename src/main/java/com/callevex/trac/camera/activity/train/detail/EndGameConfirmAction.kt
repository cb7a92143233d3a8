/*
 * Confirm callback for the end-game dialog: it closes the dialog first, then ends the current
 * match in one of two ways.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.EndGameRequest

class EndGameConfirmAction(private val dialog: NormalDisplayDialog,private val activity: TrainDetailActivity):()->Unit {
    override fun invoke() {
        dialog.dismiss()
        //结束比赛
        if (activity.getCurrentMatchDetailBean()?.isKnockOutRank==true) {
            activity.showUpdateScoreDialog()
        }else{
            val request=EndGameRequest(activity.getCurrentMatchDetailBean()?.gameId)
            activity.getViewModel().sendIntentEvent(dialog,MatchDetailViewModel.Intent2.EndGame(request))
        }
    }
}
