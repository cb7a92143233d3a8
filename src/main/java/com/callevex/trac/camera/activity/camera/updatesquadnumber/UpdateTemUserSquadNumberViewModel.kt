/*
 * Saves a temporary squad number through the API and reports the result back to the screen. A
 * SaveTempSquadNumber intent shows loading and then sends the request. On success the view gets a
 * state event carrying the saved number. Any other outcome only shows a toast.
 */
package com.callevex.trac.camera.activity.camera.updatesquadnumber

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.SaveTempSquadNumberRequest

class UpdateTemUserSquadNumberViewModel :
    BaseViewModel<UpdateTemUserSquadNumberViewModel.IntentDto, UpdateTemUserSquadNumberViewModel.StateEventDto>() {


    override fun handleIntents(intent: IntentDto) {
        when (intent) {
            is IntentDto.SaveTempSquadNumber -> {
                // Both callbacks below call hideLoading, so the loading indicator clears whether
                // the call succeeds or fails.
                showLoading()
                requestData(
                    {
                        getApi().saveTempSquadNumber(intent.request)
                    },
                    success = { r: BaseHttpResponse<Boolean> ->
                        hideLoading()
                        if (r.success == true) {
                            // The response body is only a Boolean, so the number sent on comes
                            // from the request itself.
                            sendStateEvent(StateEventDto.SaveTempSquadNumber(intent.request.squadNumber))
                        } else {
                            // A null success flag is also treated as failure here.
                            showToast(r.errorMessage)
                        }
                    },
                    fail = { e ->
                        hideLoading()
                        showToast(e?.localizedMessage)
                    }
                )
            }
        }
    }

    sealed class IntentDto {
        data class SaveTempSquadNumber(val request: SaveTempSquadNumberRequest) : IntentDto()
    }

    sealed class StateEventDto {
        data class SaveTempSquadNumber(
            val squadNumber: String?
        ) : StateEventDto()
    }
}
