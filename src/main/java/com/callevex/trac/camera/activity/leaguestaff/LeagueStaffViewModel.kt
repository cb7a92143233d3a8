/*
 * Turns league-staff intents into network calls and state events for the view. handleIntents
 * branches on the intent type. A page request shows and hides loading around its call and yields
 * either the returned game list or ErrorState. A sign-up status change runs without loading and
 * emits a state only when the server answers true. Request failures in both branches are shown as
 * toasts.
 */
package com.callevex.trac.camera.activity.leaguestaff

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.http.response.GetLeagueListResponse
import java.util.ArrayList

class LeagueStaffViewModel: BaseViewModel<LeagueStaffViewModel.LeagueStaffListIntent, LeagueStaffViewModel.State>() {
    override fun handleIntents(intent: LeagueStaffListIntent) {
        when(intent) {
            is LeagueStaffListIntent.GetLeagueList -> {
                showLoading()
                requestData(requestBody = {
                    getApi().getLeagueGameGamePageForMember(intent.request)!!
                }, success = { it: BaseHttpResponse<GetLeagueListResponse> ->
                    if(it.success == true){
                        // The game list inside data may be null, and the state passes that null on
                        // rather than an empty list.
                        sendStateEvent(State.GetLeagueList(it.data?.gameDtoList))
                    }else{
                        sendStateEvent(State.ErrorState)
                    }
                    hideLoading()
                }, fail = {
                    showToast(it?.localizedMessage)
                    sendStateEvent(State.ErrorState)
                    hideLoading()
                })
            }

            is LeagueStaffListIntent.ChangeSignUpStatus -> {


                // Failures here never emit ErrorState, so only a toast reaches the view.
                requestData(requestBody = {
                    getApi().changeSignUpStatus(intent.request)!!
                }, success = {
                    if(it.data == true){
                        // The state carries the sent request, because the response's data is read
                        // only as a true/false flag.
                        sendStateEvent(State.ChangeSignUpStatus(request = intent.request))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    showToast(it?.localizedMessage)
                })
            }
        }
    }

    sealed class LeagueStaffListIntent {
        data class GetLeagueList(val request: GetLeaguePageRequest): LeagueStaffListIntent()
        data class ChangeSignUpStatus(val request: ChangeSignUpStatusRequest): LeagueStaffListIntent()
    }

    sealed class State {
        data class GetLeagueList(val leagueBeans: ArrayList<LeagueBean>?): State()
        /**
         * Sent on a false success flag or a failed request in the list branch; the sign-up branch
         * never sends it.
         */
        object ErrorState: State()
        data class ChangeSignUpStatus(val request: ChangeSignUpStatusRequest): State()
    }
}
