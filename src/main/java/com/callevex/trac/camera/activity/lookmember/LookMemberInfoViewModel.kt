/*
 * Turns three member intents into team API calls and reports the outcome to the screen. Each
 * branch shows a loading indicator, starts the call through requestData, and hides the indicator
 * in both the success and the fail callback. A response counts as success only when its success
 * flag is true and its data is non-null. On success the branch emits a one-off State; otherwise it
 * shows the server's error message or the exception's message as a toast.
 */
package com.callevex.trac.camera.activity.lookmember

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.LeaveTeamRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest

/**
 * Handles member actions:
 *  - update member -> modifyTeamUser(UpdateMemberRequest)
 *  - delete member -> deleteTeamUser(UpdateMemberRequest)
 *  - leave team -> leaveTeam(LeaveTeamRequest)
 */
class LookMemberInfoViewModel :
    BaseViewModel<LookMemberInfoViewModel.LookMemberInfoIntent, LookMemberInfoViewModel.State>() {

    /**
     * UpdateMember and DeleteMember carry the same request type, while LeaveTeam carries only a
     * team id, which is wrapped in a LeaveTeamRequest when the call is made.
     */
    sealed class LookMemberInfoIntent {
        data class UpdateMember(val updateMemberRequest: UpdateMemberRequest) : LookMemberInfoIntent()
        data class DeleteMember(val updateMemberRequest: UpdateMemberRequest) : LookMemberInfoIntent()
        data class LeaveTeam(val teamId: Long) : LookMemberInfoIntent()
    }

    /**
     * Neither state carries data, and both update and delete emit MembersChanged, so an observer
     * cannot tell which action produced it.
     */
    sealed class State {
        object MembersChanged : State()
        object LeftTeam : State()
    }

    override fun handleIntents(intent: LookMemberInfoIntent) {
        when (intent) {
            is LookMemberInfoIntent.UpdateMember -> {
                showLoading()
                requestData(
                    { getApi().modifyTeamUser(intent.updateMemberRequest) },
                    success = { resp: BaseHttpResponse<Boolean> ->
                        hideLoading()
                        if (resp.success == true && resp.data != null) {
                            // Only null data is rejected here. A response with success true and
                            // data false still emits MembersChanged.
                            sendStateEvent(State.MembersChanged)
                        } else showToast(resp.errorMessage)
                    },
                    fail = { ex ->
                        hideLoading()
                        showToast(ex?.localizedMessage)
                    }
                )
            }

            is LookMemberInfoIntent.DeleteMember -> {
                showLoading()
                requestData(
                    { getApi().deleteTeamUser(intent.updateMemberRequest) },
                    success = { resp: BaseHttpResponse<Boolean> ->
                        hideLoading()
                        if (resp.success == true && resp.data != null) {
                            sendStateEvent(State.MembersChanged)
                        } else showToast(resp.errorMessage)
                    },
                    fail = { ex ->
                        hideLoading()
                        showToast(ex?.localizedMessage)
                    }
                )
            }
            is LookMemberInfoIntent.LeaveTeam -> {
                showLoading()
                requestData(
                    { getApi().leaveTeam(LeaveTeamRequest(intent.teamId)) },
                    success = { resp: BaseHttpResponse<Boolean> ->
                        hideLoading()
                        if (resp.success == true && resp.data != null) {
                            // A successful leave emits LeftTeam instead of MembersChanged, so the
                            // screen can handle leaving the team separately from a changed member
                            // list.
                            sendStateEvent(State.LeftTeam)
                        } else showToast(resp.errorMessage)
                    },
                    fail = { ex ->
                        hideLoading()
                        showToast(ex?.localizedMessage)
                    }
                )
            }
        }
    }
}
