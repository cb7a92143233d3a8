/*
 * Handles the submit-feedback intent. It shows loading, sends the request through requestData, and
 * hides loading on both success and failure. FeedBackSuccess is emitted only when the response
 * reports success, and the intent's isLogOff flag is carried unchanged into that state. Otherwise
 * the server or exception message is toasted.
 */
package com.callevex.trac.camera.activity.feedback

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.FeedbackRequest

class FeedBackViewModel :
    BaseViewModel<FeedBackViewModel.FeedBackIntent, FeedBackViewModel.FeedBackState>() {

    override fun handleIntents(intent: FeedBackIntent) {
        when (intent) {
            is FeedBackIntent.SubmitFeedback -> {
                showLoading()
                requestData(
                    requestBody = { getApi().saveFeedBack(intent.feedbackRequest) },
                    success = { it: BaseHttpResponse<Boolean> ->
                        hideLoading()
                        if (it.success == true) {
                            // The test is success == true, so a null success takes the error-toast
                            // branch just like false does.
                            sendStateEvent(
                                FeedBackState.FeedBackSuccess(
                                    isLogOff = intent.isLogOff
                                )
                            )
                        } else {
                            showToast(it.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    })
            }

            else -> {}
        }
    }

    /**
     * These are the intents this model accepts, and each one reaches handleIntents.
     */
    sealed class FeedBackIntent {

        data class SubmitFeedback(
            val feedbackRequest: FeedbackRequest,
            val isLogOff: Boolean
        ) : FeedBackIntent()

    }

    /**
     * These are the one-off states sent through sendStateEvent to the observing screen.
     */
    sealed class FeedBackState {

        data class FeedBackSuccess(
            val isLogOff: Boolean
        ) : FeedBackState()

    }
}
