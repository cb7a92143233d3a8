/*
 * Confirm action for the start-game dialog: it dismisses the dialog first. It then starts the
 * game, unless score recording is on and the WebSocket is disconnected, in which case it shows an
 * error toast instead.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.websocket.WebSocketManager

class StartGameDialogConfirmCallback(
    private val dialog: NormalDisplayDialog,
    private val activity: CameraBasketBallScoringProfessionActivity,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // Score recording needs a live camera connection before the game can start
        if (activity.pregameSetUpTeamBean()?.isRecordScoring == true && !WebSocketManager.isConnected()) {
            dialog.showTypedToastRes(
                R.string.common_no_connect_camera,
                CustomToastUtil.Type.ERROR,
            )
        } else {
            activity.startGame()
        }
    }
}
