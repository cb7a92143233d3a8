/*
 * Turns team edit and delete intents into server calls and reports the outcome to the screen.
 * handleIntents picks a branch for each intent, shows a loading indicator, sends the request
 * through requestData and hides the indicator in both the success and fail callbacks. A result
 * state is emitted only when the response is marked successful and carries data; otherwise the
 * server's or the exception's message is shown as a toast.
 */
package com.callevex.trac.camera.activity.teaminfo

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.UpdateTeamRequest

class TeamInfoViewModel: BaseViewModel<TeamInfoViewModel.TeamInfoIntent, TeamInfoViewModel.TeamInfoState>() {

    override fun handleIntents(intent: TeamInfoIntent) {
        when (intent) {
            is TeamInfoIntent.UpdateTeamInfo -> {
                showLoading()
                requestData({
                    getApi().modifyTeam(intent.updateTeamRequest)
                }, success = { response: BaseHttpResponse<TeamBean> ->
                    hideLoading()
                    if (response.success == true && response.data != null) {
                        sendStateEvent(TeamInfoState.UpdateTeamInfo(response.data!!))
                    } else {
                        // Reached both when success is not true and when success is true but data
                        // is null.
                        showToast(response.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }

            is TeamInfoIntent.DeleteTeamInfo -> {
                showLoading()
                requestData({
                    getApi().deleteTeam(intent.updateTeamRequest)
                }, success = { response: BaseHttpResponse<Boolean> ->
                    hideLoading()
                    if (response.success == true && response.data != null) {
                        // Only the outcome is reported; the Boolean payload is not passed on.
                        sendStateEvent(TeamInfoState.TeamInfoDeletedState)
                    } else {
                        showToast(response.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }
        }
    }

    sealed class TeamInfoIntent {
        data class UpdateTeamInfo(val updateTeamRequest: UpdateTeamRequest) : TeamInfoIntent()
        /**
         * Deletion uses the same request type as an update for its payload.
         */
        data class DeleteTeamInfo(val updateTeamRequest: UpdateTeamRequest) : TeamInfoIntent()
    }

    sealed class TeamInfoState {
        data class UpdateTeamInfo(val teamBean: TeamBean) : TeamInfoState()
        /**
         * Carries no data, so one object instance serves every deletion.
         */
        object TeamInfoDeletedState : TeamInfoState()
    }
}
