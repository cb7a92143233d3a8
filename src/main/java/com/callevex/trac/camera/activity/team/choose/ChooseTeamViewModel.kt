/*
 * Loads the teams for the choose-team screen through one of two API calls. It answers a
 * GetTeamList intent with a GetTeamList state that holds the list, or null when the request is
 * skipped or reports failure.
 */
package com.callevex.trac.camera.activity.team.choose

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.extension.isNotEmpty
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetTeamListRequest

class ChooseTeamViewModel : BaseViewModel<ChooseTeamViewModel.ChooseTeamIntent, ChooseTeamViewModel.ChooseTeamState>() {

    sealed class ChooseTeamIntent {
        data class GetTeamList(val lookHistory: Boolean, val request: GetTeamListRequest) : ChooseTeamIntent()
    }

    sealed class ChooseTeamState {
        data class GetTeamList(val teamBeanList: ArrayList<TeamBean>?) : ChooseTeamState()
    }

    override fun handleIntents(intent: ChooseTeamIntent) {
        when (intent) {
            is ChooseTeamIntent.GetTeamList -> {
                // History mode needs team ids. If lookHistory is true and the id list is empty, no
                // request is made and the else branch sends a null list.
                if ((intent.lookHistory && intent.request.teamIds.isNotEmpty()) ||
                    intent.lookHistory.not()
                ) {
                    requestData({
                        // History looks teams up by their ids; otherwise getTeamListByUserId is
                        // called with the same request.
                        if (intent.lookHistory) {
                            getApi().getTeamListByIds(intent.request)
                        } else {
                            getApi().getTeamListByUserId(intent.request)
                        }
                    }, success = { response ->
                        if (response.success == true) {
                            // Only success == true passes the data on, so a false or null success
                            // sends a null list.
                            sendStateEvent(ChooseTeamState.GetTeamList(response.data))
                        } else {
                            sendStateEvent(ChooseTeamState.GetTeamList(null))
                        }
                    })
                } else {
                    sendStateEvent(ChooseTeamState.GetTeamList(null))
                }
            }
        }
    }
}
