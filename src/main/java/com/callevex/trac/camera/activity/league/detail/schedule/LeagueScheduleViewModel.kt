package com.callevex.trac.camera.activity.league.detail.schedule

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetGamePageRequest

class LeagueScheduleViewModel :
    BaseViewModel<LeagueScheduleViewModel.Intent2, LeagueScheduleViewModel.State>() {

    override fun handleIntents(intent: Intent2) {
        when (intent) {
            is Intent2.FetchMatchListIntent -> {
                val request = intent.request
                // errorCode is forwarded so the fragment can tell "0008" apart from an ordinary
                // result. The game list may be null when the response has no data.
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

    sealed class Intent2 {
        data class FetchMatchListIntent(val request: GetGamePageRequest, val pullUp: Boolean? = null) :
            Intent2()
    }

    sealed class State {
        /**
         * gameTimeBeanList is null when the response carries no data. errorCode is compared by the
         * fragment against "0008".
         */
        data class MatchListLoaded(val gameTimeBeanList: ArrayList<GameTimeBean>?, val pullUp: Boolean?,val errorCode:String?) :
            State()

        object MatchListFailed : State()
    }

}
