/*
 * Turns a request for a league page into a network call and publishes the result as a state: the
 * league list on success, or an error state after a toast. The base view model passes each intent
 * into handleIntents, and requestData runs the request body and calls back into the success or
 * fail branch.
 */
package com.callevex.trac.camera.activity.league.choose

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.http.response.GetLeagueListResponse

class ChooseLeagueViewModel :
    BaseViewModel<ChooseLeagueViewModel.ChooseLeagueIntent, ChooseLeagueViewModel.ChooseLeagueState>() {

    sealed class ChooseLeagueIntent {
        data class GetLeagueList(val request: GetLeaguePageRequest) : ChooseLeagueIntent()
    }

    sealed class ChooseLeagueState {
        object ErrorState : ChooseLeagueState()
        data class GetLeagueList(val leagueBeans: ArrayList<LeagueBean>?) : ChooseLeagueState()
    }

    /**
     * A server reply flagged as unsuccessful and a failed request both end in ErrorState, so the
     * screen has one error path whichever way the call goes wrong.
     */
    override fun handleIntents(intent: ChooseLeagueIntent) {
        when (intent) {
            is ChooseLeagueIntent.GetLeagueList -> {
                requestData(
                    requestBody = { getApi().getLeagueGamePage(intent.request)!! },
                    success = { resp: BaseHttpResponse<GetLeagueListResponse> ->
                        if (resp.success == true) {
                            // The list stays null when data or gameDtoList is missing and is
                            // passed on as null, not replaced with an empty list.
                            val list = resp.data?.gameDtoList
                            sendStateEvent(ChooseLeagueState.GetLeagueList(list))
                        } else {
                            showToast(resp.errorMessage)
                            sendStateEvent(ChooseLeagueState.ErrorState)
                        }
                    },
                    fail = { e ->
                        showToast(e?.localizedMessage)
                        sendStateEvent(ChooseLeagueState.ErrorState)
                    })
            }
        }
    }
}
