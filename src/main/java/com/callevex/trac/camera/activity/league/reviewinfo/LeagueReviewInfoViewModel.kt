/*
 * Turns the two review-screen intents into API calls and state events. handleIntents dispatches on
 * the intent type, and each branch follows the same pattern. It shows loading, runs the call
 * inside requestData, and hides loading in both the result and failure callbacks. When the
 * response's success flag is true, the response data is emitted as a matching ReviewInfoState.
 * Otherwise the error text is shown as a toast.
 */
package com.callevex.trac.camera.activity.league.reviewinfo

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest

class LeagueReviewInfoViewModel : BaseViewModel<LeagueReviewInfoViewModel.ReviewInfoIntent, LeagueReviewInfoViewModel.ReviewInfoState>() {

    /**
     * 每个Intent代表一条数据请求
     * */
    sealed class ReviewInfoIntent {

        /**
         * Handled by calling getLeagueGameReviewInfo; a successful response is emitted as
         * RequestLeagueReviewSuccess with the league data.
         */
        data class RequestLeagueReview(val request: LeagueReviewInfoRequest) :
            ReviewInfoIntent()

        data class HandleTeamApply(
            val request: HandlerTeamApplyRequest
        ) : ReviewInfoIntent()

    }

    /**
     * 每个State代表一个VM的变化data
     * */
    sealed class ReviewInfoState {

        data class RequestLeagueReviewSuccess(val info: LeagueBean?) : ReviewInfoState()
        /**
         * The result is the nullable Boolean taken directly from response.data, so observers must
         * handle null as well as true and false.
         */
        data class HandlerTeamApply(val result: Boolean?) : ReviewInfoState()
    }

    override fun handleIntents(intent: ReviewInfoIntent) {
        when (intent) {
            is ReviewInfoIntent.RequestLeagueReview -> {
                showLoading(false)
                requestData({
                    // The non-null assertion makes a null return from getLeagueGameReviewInfo
                    // throw a NullPointerException inside the request block instead of producing a
                    // response.
                    getApi().getLeagueGameReviewInfo(intent.request)!!

                }, false, { response->
                    hideLoading()
                    // Comparing with true makes a null success flag take the error branch, the
                    // same as false.
                    if (response.success == true) {
                        sendStateEvent(ReviewInfoState.RequestLeagueReviewSuccess(response.data))
                    } else {
                        showToast(response.errorMessage)
                    }
                }, {
                    // Loading is hidden here as well so that a failed request does not leave the
                    // indicator showing.
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
            is ReviewInfoIntent.HandleTeamApply -> {
                showLoading()
                requestData({
                    getApi().handleTeamApplyRecord(intent.request)

                }, false, {response->
                    hideLoading()
                    if (response.success == true) {
                        sendStateEvent(ReviewInfoState.HandlerTeamApply(response.data))
                    } else {
                        showToast(response.errorMessage)
                    }
                }, {
                    hideLoading()
                    showToast(it?.message)
                })
            }
        }
    }

}
