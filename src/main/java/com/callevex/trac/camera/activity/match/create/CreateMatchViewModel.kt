/*
 * Handles three intents (creating a match, deleting a match and checking package info) by running
 * network requests through requestData and turning each result into a one-shot state event or a
 * toast. Every branch shows a loading indicator first and hides it on both the success and the
 * fail path. A response counts as successful only when its success flag is exactly true.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest

class CreateMatchViewModel : BaseViewModel<CreateMatchViewModel.Intent, CreateMatchViewModel.StateEvent>() {

    override fun handleIntents(intent: Intent) {
        when (intent) {
            is Intent.CreateMatch -> {
                showLoading(true)
                // The non-null assertion turns a null API result into a NullPointerException
                // raised inside the request lambda.
                requestData(
                    requestBody = { getApi().saveGameV2(intent.request)!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // success is nullable, so both null and false fall through to the
                            // error branch.
                            sendStateEvent(StateEvent.CreateMatchSucceeded)
                        } else {
                            // Error code 7039 is reported only through CreateMatchFail, without a toast
                            if (it.errorCode != "7039") {
                                showToast(it.errorMessage)
                            }
                            // This event is sent for every unsuccessful response, including 7039,
                            // while a transport failure in fail only shows a toast and sends no
                            // event.
                            sendStateEvent(StateEvent.CreateMatchFail(it.errorCode))
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
            is Intent.DeleteMatch -> {
                showLoading(true)
                requestData(
                    requestBody = { getApi().deleteGame(CreateMatchRequest( intent.gameId))!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            sendStateEvent(StateEvent.DeleteMatchSucceeded)
                        } else {
                            // Deletion has no failure event, so an unsuccessful delete reaches the
                            // user only as a toast.
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
            is Intent.CheckPackageInfo -> {
                showLoading(true)
                requestData(
                    requestBody = { getApi().getServiceInfo(intent.request)!! },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // data is passed on as is and may be null, so observers must handle a
                            // null bean.
                            sendStateEvent(StateEvent.CheckPackageInfo(it.data))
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

    sealed class Intent {
        data class CreateMatch(val request: CreateMatchRequest) : Intent()
        data class DeleteMatch(val gameId: Long) : Intent()
        data class CheckPackageInfo(val request: ServiceInfoRequest) : Intent()
    }

    sealed class StateEvent {
        /**
         * errorCode defaults to null when the server gives none.
         */
        data class CreateMatchFail(val errorCode: String? = null) : StateEvent()
        object CreateMatchSucceeded : StateEvent()
        object DeleteMatchSucceeded : StateEvent()
        data class CheckPackageInfo(val subscribeInfoBean: PackageServerInfoBean?) : StateEvent()
    }

}
