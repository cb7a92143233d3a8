/*
 * Sends a camera bind request to the server and reports the outcome as a single state. A
 * BindDevice intent is passed to requestData with the request body. On success the loading
 * indicator is hidden and one BindDevice state is sent with the response's data, error code and
 * error message.
 */
package com.callevex.trac.camera.activity.camera.bind

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.BindCameraRequest

class DeviceBindViewModel :
    BaseViewModel<DeviceBindViewModel.DeviceBindIntent, DeviceBindViewModel.DeviceBindState>() {

    sealed class DeviceBindIntent {
        data class BindDevice(
            val bindCameraRequest: BindCameraRequest
        ) : DeviceBindIntent()
    }

    sealed class DeviceBindState {
        /**
         * All three fields are nullable and are copied from the response as they are: result from
         * its data, code from its error code, and errorMessage from its error message.
         */
        data class BindDevice(
            val result: Boolean?,
            val code: String?,
            val errorMessage: String?
        ) : DeviceBindState()
    }

    override fun handleIntents(intent: DeviceBindIntent) {
        when (intent) {
            is DeviceBindIntent.BindDevice -> {
                // The failure branch only shows a toast with the exception's localized message. It
                // sends no state, so observers get nothing for a failed attempt.
                requestData(
                    requestBody = {
                        getApi().bindDevice(intent.bindCameraRequest)
                    },
                    success = {
                        hideLoading()
                        sendStateEvent(
                            DeviceBindState.BindDevice(
                                it.data,
                                it.errorCode,
                                it.errorMessage
                            )
                        )
                    },
                    fail = {
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }

}
