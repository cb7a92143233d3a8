/*
 * Turns screen intents about team members into member API calls, then reports the results as state
 * events, toasts and loading changes. A GetMemberList intent fetches one team's members and sends
 * a GetMemberList state from both the success and error callbacks. A DeleteMember intent shows
 * loading first and hides it in both callbacks. It then sends either DeleteSuccessState or a
 * toast.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.information

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.extension.launchHttp
import com.callevex.trac.camera.extension.memberApi
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest

class MemberInformationViewModel : BaseViewModel<MemberInformationViewModel.MemberIntent, MemberInformationViewModel.MemberState>() {

    override fun handleIntents(intent: MemberIntent) {
        when (intent) {
            is MemberIntent.GetMemberList -> {
                // The list request shows no loading indicator and does not check the response's
                // success flag. The server's errorCode is passed on unchanged for the screen to
                // interpret.
                launchHttp(block = {
                    memberApi().getMemberList(GetMemberListRequest(intent.teamId))
                }, onSuccess = {
                    sendStateEvent(MemberState.GetMemberList(it.data, it.errorCode))
                }, onError = {
                    sendStateEvent(MemberState.GetMemberList(null, it.localizedMessage))
                })
            }
            is MemberIntent.DeleteMember -> {
                showLoading()
                launchHttp(block = {
                    memberApi().deleteMember(intent.updateMemberRequest)
                }, onSuccess = {
                    hideLoading()
                    if (it.success != true || it.data == null) {
                        // Deletion counts as failed when success is false or null, or when data is
                        // null.
                        showToast(it.errorMessage)
                    } else {
                        sendStateEvent(MemberState.DeleteSuccessState)
                    }
                }, onError = {
                    hideLoading()
                    showToast(it.localizedMessage)
                })
            }
        }
    }

    sealed class MemberIntent {
        data class GetMemberList(val teamId: Long) : MemberIntent()
        /**
         * Deletion takes an UpdateMemberRequest as its payload, which the caller builds.
         */
        data class DeleteMember(val updateMemberRequest: UpdateMemberRequest) : MemberIntent()
    }

    sealed class MemberState {
        object EmptyState : MemberState()
        data class GetMemberList(
            val memberList: ArrayList<MemberBean>?,
            val errorCode: String?
        ) : MemberState()

        /**
         * This state carries no payload.
         */
        object DeleteSuccessState : MemberState()
    }

}
