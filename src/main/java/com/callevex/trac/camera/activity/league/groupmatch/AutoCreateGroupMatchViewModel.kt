/*
 * Turns the activity's create intent into a `preGenerateGroupGames` API call, with loading shown
 * before the call and hidden on both outcomes. Only a response whose `success` is true produces
 * `State.Success`. Otherwise the server's `errorMessage` or the exception's message is shown as a
 * toast.
 */
package com.callevex.trac.camera.activity.league.groupmatch

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest

class AutoCreateGroupMatchViewModel :
    BaseViewModel<AutoCreateGroupMatchViewModel.AutoCreateGroupMatchIntent, AutoCreateGroupMatchViewModel.State>() {

    override fun handleIntents(intent: AutoCreateGroupMatchIntent) {
        when (intent) {
            is AutoCreateGroupMatchIntent.AutoCreateMatch -> {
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
                            // A null `success` flag takes the same path as false.
                            sendStateEvent(State.Success)
                        } else {
                            showToast(it.errorMessage)
                        }
                    }
                )
            }
        }
    }

    /**
     * Each intent carries the request the activity built from its current selection.
     */
    sealed class AutoCreateGroupMatchIntent {
        data class AutoCreateMatch(val req: AutoCreateLeagueGroupMatchRequest) : AutoCreateGroupMatchIntent()
    }

    sealed class State {
        object Success : State()
    }

}
