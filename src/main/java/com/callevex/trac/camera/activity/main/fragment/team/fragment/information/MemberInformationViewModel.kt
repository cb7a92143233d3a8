/*
 * Turns two user intents into network calls and reports the outcome back as state events or
 * toasts. handleIntents dispatches on the sealed Intent. A member-list request sends the team id
 * to the team user list endpoint and answers with a GetMemberList event in both the success and
 * the failure case. A delete request wraps its call in showLoading and hideLoading, and hides the
 * loading indicator on either outcome.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.information

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest

class MemberInformationViewModel :
    BaseViewModel<MemberInformationViewModel.Intent, MemberInformationViewModel.StateEvent>() {

    sealed class Intent {
        data class GetMemberList(val teamId: Long) : Intent()

        data class DeleteMember(val updateMemberRequest: UpdateMemberRequest) : Intent()
    }

    sealed class StateEvent {
        /**
         * errorCode carries the server's error code after a response, but the throwable's
         * localized message after a failed call, so it can hold either kind of text.
         */
        data class GetMemberList(
            val memberList: ArrayList<MemberBean>?,
            val errorCode: String?
        ) : StateEvent()

        object Empty : StateEvent()

        object DeleteSuccess : StateEvent()
    }

    override fun handleIntents(intent: Intent) {
        when (intent) {
            is Intent.GetMemberList -> {
                // No loading indicator is shown here, and the event is sent even on failure, so an
                // observer must treat a null memberList as an error.
                requestData(
                    requestBody = {
                        getApi().getTeamUserList(
                            GetMemberListRequest(
                                intent.teamId
                            )
                        )
                    },
                    success = { response: BaseHttpResponse<ArrayList<MemberBean>> ->
                        sendStateEvent(
                            StateEvent.GetMemberList(
                                response.data,
                                response.errorCode
                            )
                        )
                    },
                    fail = { throwable ->
                        sendStateEvent(
                            StateEvent.GetMemberList(
                                null,
                                throwable?.localizedMessage
                            )
                        )
                    }
                )
            }

            is Intent.DeleteMember->{
                showLoading()
                requestData(
                    requestBody = { getApi().deleteTeamUser(intent.updateMemberRequest) },
                    success = { response: BaseHttpResponse<Boolean> ->
                        hideLoading()
                        if(response.success==true && response.data!=null){
                            sendStateEvent(StateEvent.DeleteSuccess)
                        }else{
                            showToast(response.errorMessage)
                        }
                    },
                    fail = { throwable ->
                        hideLoading()
                        showToast(throwable?.localizedMessage)
                    }
                )
            }
        }
    }
}
