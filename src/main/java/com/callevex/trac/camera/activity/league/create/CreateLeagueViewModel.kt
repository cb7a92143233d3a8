/*
 * Turns league screen intents into network calls and reports the outcomes as state events. Each
 * branch of handleIntents passes requestData a request body that calls the API, plus success and
 * fail callbacks. Create and delete show a loading indicator before the call and hide it in both
 * callbacks. The team list query runs without one. Transport failures in every branch only show a
 * toast, and only creation emits a failure state.
 */
package com.callevex.trac.camera.activity.league.create

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateLeagueRequest

class  CreateLeagueViewModel : BaseViewModel<CreateLeagueViewModel.LeagueIntent, CreateLeagueViewModel.LeagueState>() {

    sealed class LeagueIntent {
        //创建
        data class CreateLeague(val request: CreateLeagueRequest) : LeagueIntent()
        //删除
        data class DeleteLeague(val request: CreateLeagueRequest) : LeagueIntent()
        //获取队伍信息
        data class GetLeagueGameTeamList(val request: CreateLeagueRequest) : LeagueIntent()
    }

    sealed class LeagueState {
        //创建
        object CreateLeagueSuccess : LeagueState()
        /**
         * errorCode stays nullable and defaults to null, so a server reply without a code still
         * produces a failure state.
         */
        data class CreateLeagueFail(val errorCode: String? = null) : LeagueState()

        data class GetLeagueGameTeamList(val leagueBeanList: ArrayList<TeamBean>?) : LeagueState()
        object DeleteLeagueSuccess : LeagueState()
    }


    override fun handleIntents(intent: LeagueIntent) {
        when (intent) {
            //创建
            is LeagueIntent.CreateLeague -> {
                showLoading(false)
                // The !! turns a null API result into an exception inside the request body instead
                // of passing null to the success callback.
                requestData(
                    requestBody = {
                        getApi().saveLeagueGameV2(intent.request)!!
                    },
                    success = { response: BaseHttpResponse<Any> ->
                        hideLoading()
                        if (response.success == true) {
                            // Reached only when success is exactly true; a null success takes the
                            // else branch the same way false does.
                            sendStateEvent(LeagueState.CreateLeagueSuccess)
                        } else {
                            // Error code "7038" suppresses the toast but still emits
                            // CreateLeagueFail("7038"), leaving the reaction to the observer. Any
                            // other code, including null, shows the server message and then emits
                            // the failure state.
                            if (response.errorCode != "7038") {
                                showToast(response.errorMessage)
                            }
                            sendStateEvent(LeagueState.CreateLeagueFail(response.errorCode))
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
            //删除
            is LeagueIntent.DeleteLeague -> {
                showLoading(false)
                requestData(
                    requestBody = {
                        getApi().deleteLeagueGame(intent.request)!!
                    },
                    success = { response: BaseHttpResponse<Boolean> ->
                        hideLoading()
                        if (response.success == true) {
                            // A failed delete only shows a toast and emits no state, so observers
                            // hear about deletes only when they succeed.
                            sendStateEvent(LeagueState.DeleteLeagueSuccess)
                        } else {
                            showToast(response.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }

            // Team list query request
            is LeagueIntent.GetLeagueGameTeamList -> {
                // No showLoading or hideLoading call here, so this query never touches the loading
                // indicator.
                requestData(
                    requestBody = {
                        getApi().getLeagueGameTeamList(intent.request)!!
                    },
                    success = { response: BaseHttpResponse<ArrayList<TeamBean>> ->
                        if (response.success == true) {
                            // response.data is passed through unchecked and may be null even when
                            // success is true.
                            sendStateEvent(LeagueState.GetLeagueGameTeamList(response.data))
                        } else {
                            showToast(response.errorMessage)
                        }
                    },
                    fail = {
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }
}
