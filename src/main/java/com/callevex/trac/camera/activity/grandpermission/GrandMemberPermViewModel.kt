/*
 * Turns an invite-member request into an invite URL for the screen. An IntentEvent.InviteUrl sent
 * through handleIntents starts a getApi().getInviteUrl request. A loading indicator is shown first
 * and hidden on either outcome. Only a response with success true and non-null data is sent to
 * observers as ViewState.InviteUrl; any other response, or a failed call, ends in a toast.
 */
package com.callevex.trac.camera.activity.grandpermission

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.InviteMemberRequest

class GrandMemberPermViewModel : BaseViewModel<GrandMemberPermViewModel.IntentEvent, GrandMemberPermViewModel.ViewState>() {
    sealed class ViewState {
        data class InviteUrl(
            val inviteUrlBean: InviteUrlBean?
        ) : ViewState()
    }

    sealed class IntentEvent {
        data class InviteUrl(
            val inviteUrlRequest: InviteMemberRequest,
        ) : IntentEvent()
    }

    override fun handleIntents(intent: IntentEvent) {
        when (intent) {
            is IntentEvent.InviteUrl -> {
                inviteUrl(intent.inviteUrlRequest)
            }
        }
    }

    private fun inviteUrl(inviteUrlRequest: InviteMemberRequest) {
        showLoading()
        requestData(
            requestBody = {
                getApi().getInviteUrl(inviteUrlRequest)
            },
            success = { response ->
                hideLoading()
                if (response.success == true && response.data != null) {
                    sendStateEvent(
                        ViewState.InviteUrl(
                            response.data
                        )
                    )
                } else {
                    // Covers both a response with success not true and one that succeeds without
                    // data; the toast gets the response's errorMessage, which may be null.
                    showToast(response.errorMessage)
                }
            },
            fail = {
                hideLoading()
                showToast(it?.localizedMessage)
            }
        )
    }
}
