/*
 * Turns a cloud video's edit, delete and game-event-match intents into API calls and publishes
 * each outcome as a state event. handleIntents dispatches on the sealed intent type. For each
 * branch it shows loading, hands the call to requestData, then hides loading in both the success
 * and fail callbacks before sending state. The game-event match has no state type of its own: it
 * reports through DeleteVideo, so observers of that state get both delete and match outcomes.
 */
package com.callevex.trac.camera.activity.cloudvideo.edit

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.DeleteCloudVideoRequest
import com.callevex.trac.camera.http.request.EditCloudVideoRequest
import com.callevex.trac.camera.http.request.UpdateTeamGameEventRequest

class EditCloudVideoInfoViewModel :
    BaseViewModel<EditCloudVideoInfoViewModel.EditCloudVideoInfoIntent, EditCloudVideoInfoViewModel.EditCloudVideoInfoState>() {
    sealed class EditCloudVideoInfoIntent {
        data class EditVideo(val request: EditCloudVideoRequest) : EditCloudVideoInfoIntent()
        data class DeleteVideo(val videoId: Long) : EditCloudVideoInfoIntent()
        data class MatchTeamUserGameEvent(val request: UpdateTeamGameEventRequest) : EditCloudVideoInfoIntent()
    }

    sealed class EditCloudVideoInfoState {
        /**
         * result is true only when the response's success flag is exactly true. errorMessage
         * carries the response's message on success, or the exception's localizedMessage on
         * failure, and may be null.
         */
        data class EditVideoResult(val result: Boolean, val errorMessage: String?) : EditCloudVideoInfoState()
        data class DeleteVideo(val result: Boolean) : EditCloudVideoInfoState()
    }

    override fun handleIntents(intent: EditCloudVideoInfoIntent) {
        when (intent) {
            is EditCloudVideoInfoIntent.DeleteVideo -> {
                showLoading()
                // A null success flag counts as false through the == true comparison. A transport
                // failure also yields false, so the caller gets one boolean either way.
                requestData(requestBody = {
                    getApi().deleteVideo(DeleteCloudVideoRequest(intent.videoId))
                }, success = {
                    hideLoading()
                    sendStateEvent(EditCloudVideoInfoState.DeleteVideo(result = it.success == true))
                }, fail = {
                    hideLoading()
                    sendStateEvent(EditCloudVideoInfoState.DeleteVideo(result = false))
                })
            }

            is EditCloudVideoInfoIntent.EditVideo -> {
                showLoading()
                requestData(requestBody = {
                    getApi().editVideo(intent.request)
                }, success = {
                    hideLoading()
                    sendStateEvent(EditCloudVideoInfoState.EditVideoResult(result = it.success == true, errorMessage = it.errorMessage))
                }, fail = {
                    hideLoading()
                    sendStateEvent(EditCloudVideoInfoState.EditVideoResult(result = false, errorMessage = it?.localizedMessage))
                })
            }

            is EditCloudVideoInfoIntent.MatchTeamUserGameEvent -> {
                showLoading(true)
                requestData(requestBody = {
                    getApi().matchTeamUserGameEvent(intent.request)
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // The match result goes out as DeleteVideo(true), the same event a
                        // successful delete sends.
                        sendStateEvent(EditCloudVideoInfoState.DeleteVideo(result = true))
                    } else {
                        // On a rejected match the server's errorMessage is shown as a toast,
                        // because DeleteVideo has no field to carry it.
                        showToast(it.errorMessage)
                        sendStateEvent(EditCloudVideoInfoState.DeleteVideo(result = false))
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                    sendStateEvent(EditCloudVideoInfoState.DeleteVideo(result = false))
                })
            }
        }
    }
}
