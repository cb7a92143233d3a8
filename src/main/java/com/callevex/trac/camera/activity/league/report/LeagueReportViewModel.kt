/*
 * Handles the two league report intents by sending a network request for each and reporting the
 * outcome. Both branches show a loading indicator before the request and hide it in both the
 * success and fail callbacks, so every finished request clears it. A successful response becomes a
 * one-off state event for the screen to observe. A rejected response or failed call shows a toast
 * instead.
 */
package com.callevex.trac.camera.activity.league.report

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest

class LeagueReportViewModel : BaseViewModel<LeagueReportViewModel.LeagueReportIntent, LeagueReportViewModel.LeagueReportState>() {
    sealed class LeagueReportState {
        object SignUpSucceeded : LeagueReportState()
        /**
         * The bean is nullable because a response with success true but no data still produces
         * this state, so observers must handle null.
         */
        data class LeagueLoaded(val leagueBean: LeagueBean?) : LeagueReportState() {
            override fun toString(): String = "GetLeagueGameInfo(leagueBean=$leagueBean)"
        }
    }

    sealed class LeagueReportIntent {
        data class PreSignUp(val request: LeagueReportSettingRequest) : LeagueReportIntent()
        data class GetLeagueGameInfo(val request: ChangeSignUpStatusRequest) : LeagueReportIntent()
    }

    override fun handleIntents(intent: LeagueReportIntent) {
        when (intent) {
            is LeagueReportIntent.PreSignUp -> {
                showLoading(false)
                requestData(requestBody = { getApi().preSignUpLeagueGame(intent.request)!! },
                    success = { responseBean ->
                        hideLoading()
                        if (responseBean.success == true && responseBean.data == true) {
                            sendStateEvent(LeagueReportState.SignUpSucceeded)
                        } else {
                            showToast(responseBean.errorMessage)
                        }
                    }, fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    })
            }
            is LeagueReportIntent.GetLeagueGameInfo -> {
                showLoading(false)
                requestData(
                    requestBody = { getApi().getLeagueGameInfo(intent.request) },
                    success = { responseBean ->
                        hideLoading()
                        if (responseBean.success == true) {
                            sendStateEvent(
                                LeagueReportState.LeagueLoaded(
                                    leagueBean = responseBean.data
                                )
                            )
                        } else {
                            // On a failed call, the fail callbacks show the throwable's localized
                            // message, which is null when the throwable itself is null.
                            showToast(responseBean.errorMessage)
                        }
                    }, fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }

}
