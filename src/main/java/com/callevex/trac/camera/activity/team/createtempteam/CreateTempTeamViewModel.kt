/*
 * Sends a create-team request to the API and shows a loading indicator while it runs. The call
 * counts as a success only when its success flag is true and its data is non-null. In that case
 * the team is sent as a state. Any other outcome, including a request error, hides the loader and
 * shows the error message as a toast.
 */
package com.callevex.trac.camera.activity.team.createtempteam

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateTeamRequest

class CreateTempTeamViewModel : BaseViewModel<CreateTempTeamViewModel.CreateTempTeamIntent, CreateTempTeamViewModel.CreateTempTeamState>() {

    sealed class CreateTempTeamIntent {
        data class CrateTeam(val teamRequest: CreateTeamRequest) : CreateTempTeamIntent()
    }

    sealed class CreateTempTeamState {
        data class CreateTempTeamSuccess(val teamBean: TeamBean?) : CreateTempTeamState()
    }

    override fun handleIntents(intent: CreateTempTeamIntent) { when (intent) {
        is CreateTempTeamIntent.CrateTeam -> {
            intent.run {
                showLoading()

                requestData({
                    getApi().createTeam(teamRequest)
                }, success = {
                    hideLoading()

                    if (it.success == true && it.data != null) {
                        // A response with a false or null success flag, or with null data, takes
                        // the else branch, so no state is sent for it.
                        sendStateEvent(CreateTempTeamState.CreateTempTeamSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }

                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
        }
    } }


}
