/*
 * Sends one member-statistic request per intent and publishes the result as a state. handleIntents
 * uses isBasic to choose between the basic and advanced endpoints and passes that call to
 * requestData. On success it emits a State with the response's data list and errorCode. On failure
 * it only shows a toast with the error message, so no state is sent.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.statistic

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse

class CenterMemberStatisticDataViewModel :
    BaseViewModel<CenterMemberStatisticDataViewModel.Intent, CenterMemberStatisticDataViewModel.State>() {

    sealed class Intent {
        data class GetMemberStatisticData(
            var request: MemberStatisticRequest,
            val isBasic: Boolean
        ) : Intent()
    }

    sealed class State {
        /**
         * Both fields are nullable because success reads them from the response with safe calls,
         * so a null response yields a state holding two nulls.
         */
        data class GetMemberStatisticData(
            val memberStatisticResponseList: ArrayList<MemberStatisticResponse>?,
            val errorCode: String?
        ) : State()
    }

    override fun handleIntents(intent: Intent) {
        when (intent) {
            is Intent.GetMemberStatisticData -> {
                requestData(
                    requestBody = {
                        if (intent.isBasic) {
                            // When isBasic is true the basic-data endpoint is called; when it is
                            // false the advanced one is called, with the same request object.
                            getApi().getTeamUserFormBasicDataByUserId(intent.request)
                        } else {
                            getApi().getTeamUserFormAdvancedDataByUserId(intent.request)
                        }
                    },
                    success = {
                        sendStateEvent(
                            State.GetMemberStatisticData(
                                memberStatisticResponseList = it?.data,
                                errorCode = it?.errorCode
                            )
                        )
                    },
                    fail = {
                        showToast(it?.message)
                    })
            }
        }
    }
}
