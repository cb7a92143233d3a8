/*
 * Turns member or team statistic intents into HTTP calls through memberApi and reports the
 * outcome. A view sends an Intent, and handleIntents picks the basic or full endpoint and runs it
 * with launchHttp. On success it emits a GetStatisticData state with the response list and error
 * code; on failure it shows a toast with the error message. Both intents end in the same state
 * type, so an observer cannot tell from the state which request produced it.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.memberstatistic

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.extension.launchHttp
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse

class MemberStatisticDataViewModel :
    BaseViewModel<MemberStatisticDataViewModel.Intent, MemberStatisticDataViewModel.State>() {
    override fun handleIntents(intent: Intent) {
        when (intent) {
            is Intent.GetMemberStatisticData -> {
                // isBasic selects the basic statistic endpoint
                launchHttp({
                    if (intent.isBasic) memberApi.getBasicMemberStatistic(intent.request) else memberApi.getMemberStatistic(intent.request)
                }, false, {
                    // The error code travels beside the nullable list, so the observer must handle
                    // a missing list and decide what a non-null code means.
                    sendStateEvent(
                        State.GetStatisticData(it.data, it.errorCode)
                    )
                },
                    {
                        // Failure only shows the message and emits no state, so an observer
                        // waiting for GetStatisticData receives nothing here.
                        showToast(it.message)
                    })
            }
            is Intent.GetTeamStatisticData -> {
                // isBasic selects the basic statistic endpoint
                launchHttp({
                    if (intent.isBasic) memberApi.getBasicTeamStatistic(intent.request) else memberApi.getTeamStatistic(intent.request)
                }, false, {
                    sendStateEvent(
                        State.GetStatisticData(it.data, it.errorCode)
                    )
                },
                    {
                        showToast(it.message)
                    })
            }
        }
    }

    sealed class Intent {
        data class GetMemberStatisticData(
            var request: MemberStatisticRequest,
            val isBasic: Boolean,
        ) : Intent()

        data class GetTeamStatisticData(
            var request: TeamStatisticRequest,
            val isBasic: Boolean,
        ) : Intent()
    }

    sealed class State {
        data class GetStatisticData(
            val statisticResponseList: ArrayList<MemberStatisticResponse>?,
            val errorCode: String?
        ) : State()
    }


}
