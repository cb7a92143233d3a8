/*
 * Turns the create-group screen's two intents into network calls and reports results back as
 * states or toasts. Each intent shows a loading indicator, runs its API call through requestData,
 * and hides the indicator in both the success and the fail branch. A team-list reply is passed on
 * as a GetTeamList state. A create reply becomes SuccessState only when the server marks it
 * successful.
 */
package com.callevex.trac.camera.activity.league.creategroup

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest

class LeagueCreateGroupViewModel : BaseViewModel<LeagueCreateGroupViewModel.LeagueCreateGroupIntent, LeagueCreateGroupViewModel.LeagueCreateGroupState>() {

    override fun handleIntents(intent: LeagueCreateGroupIntent) {
        when (intent) {
            is LeagueCreateGroupIntent.CreateGroup -> {
                showLoading(true)
                requestData(
                    { getApi().addLeagueGameGroup(intent.req)!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            sendStateEvent(LeagueCreateGroupState.SuccessState)
                        } else {
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }

            is LeagueCreateGroupIntent.GetTeamList -> {
                showLoading(true)
                requestData(
                    { getApi().getLeagueGameTeamList(intent.request)!! },
                    success = {
                        hideLoading()
                        sendStateEvent(LeagueCreateGroupState.GetTeamList(it.data))
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }

    sealed class LeagueCreateGroupIntent {
        data class CreateGroup(val req: AddLeagueGameGroupRequest) : LeagueCreateGroupIntent()
        data class GetTeamList(val request: CreateLeagueRequest) : LeagueCreateGroupIntent()
    }

    sealed class LeagueCreateGroupState {
        /**
         * The list is nullable because the response data is forwarded as is.
         */
        data class GetTeamList(val teamBeanList: ArrayList<TeamBean>?) : LeagueCreateGroupState()
        object SuccessState : LeagueCreateGroupState()
    }
}
