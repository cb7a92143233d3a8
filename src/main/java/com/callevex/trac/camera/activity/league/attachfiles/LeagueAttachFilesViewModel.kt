/*
 * Sends an attach-files upload request to the API when the matching intent arrives, showing a
 * loading indicator until it ends; success emits a state carrying the returned URL string,
 * otherwise a toast shows the server's error message or the failure's message.
 */
package com.callevex.trac.camera.activity.league.attachfiles

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.UploadTeamAttachFilesRequest

class LeagueAttachFilesViewModel : BaseViewModel<LeagueAttachFilesViewModel.AttachFilesIntent, LeagueAttachFilesViewModel.AttachFilesState>() {

    sealed class AttachFilesIntent {
        data class UploadTeamAttachFile(val request: UploadTeamAttachFilesRequest) : AttachFilesIntent()
    }

    sealed class AttachFilesState {
        /**
         * Holds the response's data field unchanged, so it can be null even on success.
         */
        data class UploadTeamAttachFileSuccess(val attachFileUrls: String?) : AttachFilesState()
    }

    override fun handleIntents(intent: AttachFilesIntent) {
        when (intent) {
            is AttachFilesIntent.UploadTeamAttachFile -> {
                // Both the success and fail callbacks hide this indicator again.
                showLoading()
                requestData(
                    {
                        getApi().uploadTeamAttachFiles(intent.request)!!
                    },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // Only a response whose success flag is exactly true emits state;
                            // false or null falls through to the toast.
                            sendStateEvent(AttachFilesState.UploadTeamAttachFileSuccess(it.data))
                        } else {
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }
}
