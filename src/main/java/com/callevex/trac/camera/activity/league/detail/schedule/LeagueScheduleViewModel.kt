/*
 * Turns a match-list fetch intent into a single state event. requestData runs the league game-page
 * API call. On success it emits MatchListLoaded with the game list, the intent's pullUp flag and
 * the response error code. On failure it shows a toast and emits MatchListFailed.
 */
package com.callevex.trac.camera.activity.league.detail.schedule

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetGamePageRequest

class LeagueScheduleViewModel :
    BaseViewModel<LeagueScheduleViewModel.LeagueScheduleIntent, LeagueScheduleViewModel.State>() {

    override fun handleIntents(intent: LeagueScheduleIntent) {
        when (intent) {
            is LeagueScheduleIntent.FetchMatchListIntent -> {
                val request = intent.request
                requestData(
                    requestBody = { getApi().getGameOfLeaguePage(request)!! },
                    success = { response ->
                        sendStateEvent(State.MatchListLoaded(response.data?.gameDtoList, intent.pullUp,response.errorCode))
                    },
                    fail = {
                        showToast(it?.localizedMessage)
                        sendStateEvent(State.MatchListFailed)
                    }
                )
            }
        }
    }

    sealed class LeagueScheduleIntent {
        /**
         * pullUp defaults to null, and the fragment never sets it, so the MatchListLoaded states
         * it receives carry null.
         */
        data class FetchMatchListIntent(val request: GetGamePageRequest, val pullUp: Boolean? = null) :
            LeagueScheduleIntent()
    }

    sealed class State {
        data class MatchListLoaded(val gameTimeBeanList: ArrayList<GameTimeBean>?, val pullUp: Boolean?,val errorCode:String?) :
            State()

        /**
         * Carries no details; the error message reaches the user only through the toast.
         */
        object MatchListFailed : State()
    }

}
