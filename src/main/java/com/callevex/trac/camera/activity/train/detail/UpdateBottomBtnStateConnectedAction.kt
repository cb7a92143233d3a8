/*
 * Bottom-button action for the detail screen: with the websocket connected it starts recording
 * preparation for the current match, otherwise it opens device search for the current league's
 * organisation.
 */
package com.callevex.trac.camera.activity.train.detail

import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.RecordBeforePrepareManager
import com.callevex.trac.camera.websocket.WebSocketManager

class UpdateBottomBtnStateConnectedAction(private val activity: TrainDetailActivity):()->Unit {
    override fun invoke() {
        if (WebSocketManager.isConnected()) {
            // With no current match detail loaded, nothing starts and no search opens either.
            activity.getCurrentMatchDetailBean()?.let {
                RecordBeforePrepareManager.startRecord(activity, it)
            }
        }else {
            // The orgId is null when no current league is set.
            CameraConnectManager.openDeviceSearch(
                activity,
                orgId = LeaguePermissions.getCurrentLeague()?.orgId
            )
        }
    }
}
