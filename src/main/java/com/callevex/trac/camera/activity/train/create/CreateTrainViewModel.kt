/*
 * Turns screen intents into server calls for a train-creation screen and reports the outcome as
 * state events or toasts. Each branch shows a loading indicator, hands a request lambda to
 * requestData, and hides the indicator in both the success and fail callbacks. The success flag
 * must be exactly true to count as success, so a null flag is treated like false. Only train
 * creation emits a failure state; the other requests only show a toast when they fail.
 */
package com.callevex.trac.camera.activity.train.create

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest

class CreateTrainViewModel : BaseViewModel<CreateTrainViewModel.CreateTrainIntent, CreateTrainViewModel.CreateTrainState>() {

    override fun handleIntents(intent: CreateTrainIntent) {
        when (intent) {
            is CreateTrainIntent.CheckPackageInfo -> {
                showLoading(true)
                requestData(
                    requestBody = { getApi().getServiceInfo(intent.request)!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // The package data is passed on as received and may be null, since the
                            // state's field is nullable.
                            sendStateEvent(CreateTrainState.CheckPackageInfo(it.data))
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

            is CreateTrainIntent.CreateTrain -> {
                // The loading indicator shown here is hidden in both callbacks, so neither path
                // leaves it visible.
                showLoading(true)
                requestData(
                    requestBody = { getApi().saveTrainGameV2(intent.request)!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            sendStateEvent(CreateTrainState.CreateTrainSuccess)
                        } else {
                            // error 7039 is reported only through the fail state, without a toast
                            if (it.errorCode != "7039") {
                                showToast(it.errorMessage)
                            }
                            // Sent for every non-success response, 7039 included, so the screen
                            // always gets the error code. A thrown failure in fail only shows a
                            // toast and emits no state.
                            sendStateEvent(CreateTrainState.CreateTrainFail(it.errorCode))
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }

            is CreateTrainIntent.DeleteMatch -> {
                showLoading(true)
                requestData(
                    requestBody = { getApi().deleteGame(CreateMatchRequest(intent.gameId))!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            sendStateEvent(CreateTrainState.DeleteMatchSuccess)
                        } else {
                            // A failed delete emits no state, so the screen only sees success
                            // events for this intent.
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

    sealed class CreateTrainIntent {
        data class CheckPackageInfo(val request: ServiceInfoRequest) : CreateTrainIntent()
        data class CreateTrain(val request: CreateTrainRequest) : CreateTrainIntent()
        data class DeleteMatch(val gameId:Long) : CreateTrainIntent()
    }

    sealed class CreateTrainState {
        data class CheckPackageInfo(val subscribeInfoBean: PackageServerInfoBean?) : CreateTrainState()
        /**
         * Success events carry no data; the screen acts on the event alone.
         */
        object CreateTrainSuccess : CreateTrainState()
        object DeleteMatchSuccess : CreateTrainState()
        /**
         * The code defaults to null when none is given.
         */
        data class CreateTrainFail(val errorCode:String? = null) : CreateTrainState()
    }
}
