/*
 * Turns statistic intents into API calls and sends the result list to the view as a state event.
 * handleIntents picks one of four endpoints from the intent's type (member or team) and its
 * isBasic flag. Both paths run through requestData, emit the same GetStatisticData state on
 * success, and show a toast with the error message on failure.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse

class MemberStatisticDataViewModel : BaseViewModel<MemberStatisticDataViewModel.MemberStatisticDataIntent, MemberStatisticDataViewModel.StatisticState>() {

    /**
     * fragment集合，用于存放不同的fragment页面数据
     */
    var fragmentList : ArrayList<MemberStatisticDataFragment>? = null

    override fun handleIntents(intent: MemberStatisticDataIntent) {
        when (intent) {
            is MemberStatisticDataIntent.GetMemberStatisticData -> {
                // Member statistics: isBasic true calls the basic user-form endpoint, false calls
                // the advanced one, each with the same request object.
                requestData(
                    requestBody = {
                        if (intent.isBasic) {//基本的就用这个
                            getApi().getTeamUserFormBasicData(intent.request)
                        } else {//高阶的要加这一段
                            getApi().getTeamUserFormAdvancedData(intent.request)

                        }
                    },
                    success = {
                        sendStateEvent(StatisticState.GetStatisticData(statisticResponseList = it.data, errorCode = it.errorCode))
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }
            is MemberStatisticDataIntent.GetTeamStatisticData -> {
                // Same as the member branch but with the team endpoints and request type. Since
                // both branches emit the same state class, the state alone does not tell member
                // results from team results.
                requestData(
                    requestBody = {
                        if (intent.isBasic) {//基本的就用这个
                            getApi().getTeamFormBasicData(intent.request)
                        } else {//高阶的要加这一段
                            getApi().getTeamFormAdvancedData(intent.request)
                        }
                    },
                    success = {
                        sendStateEvent(StatisticState.GetStatisticData(statisticResponseList = it.data, errorCode = it.errorCode))
                    },
                    fail = {
                        showToast(it?.message)
                    }
                )
            }
        }
    }

    sealed class MemberStatisticDataIntent {

        data class GetMemberStatisticData(var request: MemberStatisticRequest, val isBasic: Boolean) : MemberStatisticDataIntent()

        data class GetTeamStatisticData(var request: TeamStatisticRequest, val isBasic: Boolean) : MemberStatisticDataIntent()

    }

    sealed class StatisticState {

        /**
         * The success handler copies data and errorCode through without checking either, so the
         * list may be null and the view must read errorCode itself.
         */
        data class GetStatisticData(val statisticResponseList: ArrayList<MemberStatisticResponse>?, val errorCode: String?) : StatisticState()

    }
}
