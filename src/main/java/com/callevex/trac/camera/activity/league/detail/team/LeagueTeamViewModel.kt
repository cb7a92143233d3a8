package com.callevex.trac.camera.activity.league.detail.team

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateLeagueRequest

class LeagueTeamViewModel :
    BaseViewModel<LeagueTeamViewModel.Intent2, LeagueTeamViewModel.State>() {

    sealed class Intent2 {
        data class GetTeamList(val request: CreateLeagueRequest) : Intent2()
    }

    sealed class State {
        /**
         * This holds the response data unchanged, so it may be null.
         */
        data class GetTeamList(val teamBeanList: ArrayList<TeamBean>?) : State()
    }

    override fun handleIntents(intent: Intent2) {
        when (intent) {
            is Intent2.GetTeamList -> {
                requestData({
                    getApi().getLeagueGameTeamList(intent.request)!!
                }, success = {
                    sendStateEvent(State.GetTeamList(it.data))
                }, fail = {
                })
            }
        }
    }
}
