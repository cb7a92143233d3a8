/*
 * Turns member and team statistic intents into API calls through requestData and reports each
 * outcome as a state event. Both intents carry the same request type. On success, both emit the
 * same GetVideoStatisticData state with the returned list and error code. On failure, a toast
 * shows the message and Failure is sent.
 */
package com.callevex.trac.camera.activity.match.detail.statistic.fragment

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.VideoStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse

/**
 * 视频统计数据Viewmodel
 */
class MatchStatisticViewModel :
    BaseViewModel<MatchStatisticViewModel.MatchStatisticIntent, MatchStatisticViewModel.State>() {
    sealed class MatchStatisticIntent {

        /**
         * 视频成员数据统计
         */
        data class GetVideoMemberStatisticData(var request: VideoStatisticRequest) : MatchStatisticIntent()

        /**
         * 视频团队数据统计
         */
        data class GetVideoTeamStatisticData(var request: VideoStatisticRequest) : MatchStatisticIntent()
    }

    sealed class State {
        /**
         * Both intents produce this state, so an observer cannot tell member results from team
         * results by the state alone. The response list may be null, and errorCode is passed
         * through next to it.
         */
        data class GetVideoStatisticData(val response: List<MemberStatisticResponse>?, val errorCode: String?) : State()
        object Failure : State()
    }

    override fun handleIntents(intent: MatchStatisticIntent) {
        when (intent) {
            is MatchStatisticIntent.GetVideoMemberStatisticData -> {
                // The member intent calls getTeamUserFormDataByGameId, and the team branch below
                // calls getTeamFormDataByGameId. Each branch forwards the success payload's data
                // and errorCode unchanged.
                requestData(requestBody = {
                    getApi().getTeamUserFormDataByGameId(intent.request)
                }, success = {
                    sendStateEvent(State.GetVideoStatisticData(it.data, it.errorCode))
                }, fail = {
                    showToast(it?.message)
                    sendStateEvent(State.Failure)
                })
            }

            is MatchStatisticIntent.GetVideoTeamStatisticData -> {
                requestData(requestBody = {
                    getApi().getTeamFormDataByGameId(intent.request)
                }, success = {
                    sendStateEvent(State.GetVideoStatisticData(it.data, it.errorCode))
                }, fail = {
                    showToast(it?.message)
                    sendStateEvent(State.Failure)
                })
            }
        }
    }
}
