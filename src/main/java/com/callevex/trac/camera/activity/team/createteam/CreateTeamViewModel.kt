/*
 * Creates a team over the API in MVI style. A CrateTeam intent shows loading and sends its
 * CreateTeamRequest through requestData. Both the reply and error paths hide loading first, then
 * either emit a CreateTeamSuccess event carrying the TeamBean or show a toast.
 */
package com.callevex.trac.camera.activity.team.createteam

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateTeamRequest

/**
 *   @description: 创建队伍
 */
class CreateTeamViewModel : BaseViewModel<CreateTeamViewModel.CreateTeamIntent, CreateTeamViewModel.CreateTeamEvent>() {

    override fun handleIntents(intent: CreateTeamIntent) {
        when (intent) {
            is CreateTeamIntent.CrateTeam -> {
                showLoading()
                requestData(
                    {
                        getApi().createTeam(intent.teamRequest)
                    },
                    success = { response: BaseHttpResponse<TeamBean> ->
                        hideLoading()
                        if (response.success == true && response.data != null) {
                            // Reached only when success is exactly true, so a null success is
                            // treated as failure, and data was checked for null.
                            sendStateEvent(CreateTeamEvent.CreateTeamSuccess(response.data!!))
                        } else {
                            // Also reached when success is true but data is null.
                            showToast(response.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.localizedMessage)
                    }
                )
            }
        }
    }

    /**
     * The one intent this view model handles.
     */
    sealed class CreateTeamIntent {
        data class CrateTeam(val teamRequest: CreateTeamRequest) : CreateTeamIntent()
    }

    /**
     * Success is the only event; failures surface as toasts.
     */
    sealed class CreateTeamEvent {
        data class CreateTeamSuccess(val teamBean: TeamBean) : CreateTeamEvent()
    }
}
