/*
 * Turns each member intent into one network call and reports the outcome as a one-off state event.
 * Each branch shows loading, sends its request through requestData, and hides loading in both the
 * success and fail callbacks. Then it either emits a MemberState or toasts the server's error
 * message or the exception's message. Adding uses a batch request, while updating sends a
 * single-user request.
 */
package com.callevex.trac.camera.activity.league.addmember

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.LeagueAddTeamUserRequest
import com.callevex.trac.camera.http.request.LeagueBatchAddTeamUserRequest

class LeagueAddMemberViewModel: BaseViewModel<LeagueAddMemberViewModel.MemberIntent, LeagueAddMemberViewModel.MemberState>() {
    override fun handleIntents(intent: MemberIntent) {
        when (intent) {
            is MemberIntent.AddMember ->{
                showLoading(false)
                requestData(requestBody = { getApi().batchAddLeagueTeamUsers(intent.request) }, success = { response ->
                    hideLoading()
                    if (response.success == true) {
                        // Only the first returned user is emitted, so a null data or an empty list
                        // yields AddMember(null).
                        sendStateEvent(MemberState.AddMember(response.data?.tempTeamUserInfos?.firstOrNull()))
                    } else {
                        showToast(response.errorMessage)
                    }
                }, fail = { error ->
                    hideLoading()
                    showToast(error?.localizedMessage)
                })
            }
            is MemberIntent.UpdateMemberInfo ->{
                showLoading(false)
                requestData(requestBody = { getApi().completeTeamUserInformation(intent.request) }, success = { response ->
                    hideLoading()
                    if (response.success == true) {
                        // The returned member is passed on as is and may be null.
                        sendStateEvent(MemberState.UpdateMemberInfo(response.data))
                    } else {
                        showToast(response.errorMessage)
                    }
                }, fail = { error ->
                    hideLoading()
                    showToast(error?.localizedMessage)
                })
            }
        }
    }

    sealed class MemberIntent {
        data class AddMember(val request: LeagueBatchAddTeamUserRequest) : MemberIntent()
        data class UpdateMemberInfo(val request: LeagueAddTeamUserRequest) : MemberIntent()
    }

    sealed class MemberState {
        data class AddMember(val memberBean: MemberBean?) : MemberState()
        data class UpdateMemberInfo(val memberBean: MemberBean?) : MemberState()
    }
}
