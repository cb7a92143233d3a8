/*
 * Turns team-list intents from the fragment into a network request and reports the outcome as a
 * state. handleIntents passes the request to requestData. On success it emits GetTeamList with the
 * response data; on failure it emits GetTeamListFailed.
 */
package com.callevex.trac.camera.activity.league.detail.team

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateLeagueRequest

class LeagueTeamViewModel :
    BaseViewModel<LeagueTeamViewModel.LeagueTeamIntent, LeagueTeamViewModel.State>() {

    sealed class LeagueTeamIntent {
        data class GetTeamList(val request: CreateLeagueRequest) : LeagueTeamIntent()
    }

    sealed class State {
        /**
         * The list is nullable because it is the response's data field passed on as is.
         */
        data class GetTeamList(val teamBeanList: ArrayList<TeamBean>?) : State()

        /**
         * This is an object because a failure carries no details to the fragment.
         */
        object GetTeamListFailed : State()
    }

    override fun handleIntents(intent: LeagueTeamIntent) {
        when (intent) {
            is LeagueTeamIntent.GetTeamList -> {
                requestData({
                    // If getLeagueGameTeamList returns null, the !! throws NullPointerException
                    // inside the requestData block.
                    getApi().getLeagueGameTeamList(intent.request)!!
                }, success = {
                    sendStateEvent(State.GetTeamList(it.data))
                }, fail = {
                    sendStateEvent(State.GetTeamListFailed)
                })
            }
        }
    }
}
