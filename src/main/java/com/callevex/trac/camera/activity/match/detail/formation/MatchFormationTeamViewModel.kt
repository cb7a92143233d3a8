/*
 * Turns a GetFormation intent into a formation request for the given game and team, and reports
 * the result as a GetFormation state.
 */
package com.callevex.trac.camera.activity.match.detail.formation

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.FootballFormationRequest
import com.callevex.trac.camera.http.response.FootballFormationResponse

class MatchFormationTeamViewModel : BaseViewModel<MatchFormationTeamViewModel.MatchFormationTeamIntent, MatchFormationTeamViewModel.State>() {

    sealed class MatchFormationTeamIntent {
        /**
         * Both ids are nullable and go into the request unchanged.
         */
        data class GetFormation(val gameId: Long?, val teamId: Long?) : MatchFormationTeamIntent()
    }

    sealed class State {
        data class GetFormation(val response: FootballFormationResponse?) : State()
    }

    override fun handleIntents(intent: MatchFormationTeamIntent) {
        when (intent) {
            is MatchFormationTeamIntent.GetFormation -> {
                // Success emits the response's data. Failure shows the error message as a toast
                // and still emits a state with a null response, so an observer gets a state in
                // both cases.
                requestData({
                    getApi().getGameFormation(FootballFormationRequest(gameId = intent.gameId, teamId = intent.teamId))!!
                }, success = { response ->
                    sendStateEvent(State.GetFormation(response.data))
                }, fail = {
                    showToast(it?.localizedMessage)
                    sendStateEvent(State.GetFormation(null))
                })
            }
        }
    }
}
