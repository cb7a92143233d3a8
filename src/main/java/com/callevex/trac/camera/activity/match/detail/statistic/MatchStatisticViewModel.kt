/*
 * Turns two statistic intents into network requests and reports both outcomes through one state
 * type. Member and team requests each go through launchRequest, and a success emits
 * GetVideoStatisticData with the response list and error code, so observers can't tell which
 * endpoint answered from the state alone. The error handlers here only show a toast with the
 * message.
 */
package com.callevex.trac.camera.activity.match.detail.statistic

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.launchRequest
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.VideoStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse

class MatchStatisticViewModel : BaseViewModel<MatchStatisticViewModel.MatchStatisticIntent, MatchStatisticViewModel.MatchStatisticState>() {

    override fun handleIntents(intent: MatchStatisticIntent) {
        when (intent) {
            is MatchStatisticIntent.GetVideoMemberStatisticData -> {
                launchRequest({ memberApi.getMemberStatistic(intent.request) }, onSuccess = {
                    sendStateEvent(
                        MatchStatisticState.GetVideoStatisticData(
                            it.data,
                            it.errorCode
                        )
                    )
                }, onError = {
                    showToast(it.message)
                })
            }

            is MatchStatisticIntent.GetVideoTeamStatisticData -> {
                // Differs from the member branch only in the API call.
                launchRequest({ memberApi.getTeamStatistic(intent.request) }, onSuccess = {
                    sendStateEvent(
                        MatchStatisticState.GetVideoStatisticData(
                            it.data,
                            it.errorCode
                        )
                    )
                }, onError = {
                    showToast(it.message)
                })
            }
        }
    }

    sealed class MatchStatisticIntent {
        data class GetVideoMemberStatisticData(val request: VideoStatisticRequest) : MatchStatisticIntent()
        data class GetVideoTeamStatisticData(val request: VideoStatisticRequest) : MatchStatisticIntent()
    }

    sealed class MatchStatisticState {
        /**
         * Both fields are nullable and errorCode is passed through unchecked, so consumers must
         * handle null data and interpret the code themselves.
         */
        data class GetVideoStatisticData(val response: List<MemberStatisticResponse>?, val errorCode: String?) : MatchStatisticState()
    }
}
