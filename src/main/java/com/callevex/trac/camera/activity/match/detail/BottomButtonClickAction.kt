/*
 * Decides what the bottom button does. With a live WebSocket connection it starts recording for
 * the activity's current match detail. Otherwise it opens device search for the current league's
 * organisation.
 */
package com.callevex.trac.camera.activity.match.detail

import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.RecordBeforePrepareManager
import com.callevex.trac.camera.websocket.WebSocketManager

internal class BottomButtonClickAction(private val activity: MatchDetailActivity) : () -> Unit {
    override fun invoke() {
        if (WebSocketManager.isConnect()) {
            // If matchDetail has not loaded yet, the click does nothing.
            activity.matchDetail?.let { bean ->
                RecordBeforePrepareManager.startRecord(activity, bean)
            }
        } else {
            val league = LeaguePermissions.currentLeague
            // With no current league, orgId is null and that null is passed on.
            CameraConnectManager.openDeviceSearch(activity, orgId = league?.orgId)
        }
    }
}
