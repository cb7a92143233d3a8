package com.callevex.trac.camera.activity.league.groupmatch

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest

class AutoCreateGroupMatchViewModel :
    BaseViewModel<AutoCreateGroupMatchViewModel.Intent2, AutoCreateGroupMatchViewModel.State>() {

    override fun handleIntents(intent: Intent2) {
        when (intent) {
            is Intent2.AutoCreateMatch -> {
                // Both onError and onResponse call hideLoading, so every outcome clears the
                // loading indicator.
                showLoading(true)

                requestData(
                    requestBody = {
                        getApi().preGenerateGroupGames(intent.req)!!
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // Only success == true counts. Null or false shows errorMessage and
                            // emits no state.
                            sendStateEvent(State.Success)
                        } else {
                            showToast(it.errorMessage)
                        }
                    }
                )
            }
        }
    }

    sealed class Intent2 {
        data class AutoCreateMatch(val req: AutoCreateLeagueGroupMatchRequest) : Intent2()
    }

    sealed class State {
        object Success : State()
    }

}
