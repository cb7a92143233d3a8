/*
 * Turns each review intent into one network call through requestData and reports the outcome to
 * the screen as a state event or a toast. Every branch runs in the same order: show loading, run
 * the API call, then hide loading in both the success and fail callbacks before dispatching. A
 * response counts as successful only when its success flag is exactly true, so a null flag takes
 * the errorMessage toast path. No state is kept between intents.
 */
package com.callevex.trac.camera.activity.league.review

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.LeagueCheckBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.LeagueGenerateSignUpFormRequest
import com.callevex.trac.camera.http.request.TeamCheckRequest

/**
 * @Description: 联赛审核ViewModel
 */
class LeagueReviewViewModel :
    BaseViewModel<LeagueReviewViewModel.LeagueReviewIntent, LeagueReviewViewModel.LeagueReviewState>() {

    /**
     * 界面意图
     */
    sealed class LeagueReviewIntent {

        /**
         * Sent to getLeagueGameApplyRecordList and answered by RequestTeamSuccess.
         */
        data class RequestTeamData(val request: TeamCheckRequest) : LeagueReviewIntent()

        /**
         * Sent to handleTeamApplyRecord and answered by HandlerTeamApply.
         */
        data class HandleTeamApply(val handlerTeamApplyRequest: HandlerTeamApplyRequest) :
            LeagueReviewIntent()

        data class GenerateSignUpForm(val request: LeagueGenerateSignUpFormRequest) :
            LeagueReviewIntent()

    }

    /**
     * 视图状态
     */
    sealed class LeagueReviewState {

        /**
         * list is response.data passed through unchanged, so it can be null even on success.
         */
        data class RequestTeamSuccess(val list: List<LeagueCheckBean>? = null) : LeagueReviewState()
        data class HandlerTeamApply(val result: Boolean?) : LeagueReviewState()
        data class GenerateSignUpForm(
            val result: String?
        ): LeagueReviewState()
    }

    /**
     * 处理意图的入口方法
     */
    override fun handleIntents(intent: LeagueReviewIntent) {
        // The when covers every subtype of the sealed intent class, so a new intent needs its own
        // branch here.
        when (intent) {
            is LeagueReviewIntent.RequestTeamData -> {
                // Passes false, while the HandleTeamApply branch relies on showLoading's default
                // argument.
                showLoading(false)
                requestData(requestBody = {
                    getApi().getLeagueGameApplyRecordList(intent.request)
                }, success = { response: BaseHttpResponse<List<LeagueCheckBean>> ->
                    hideLoading()
                    if (response.success == true) {
                        // Sent after hideLoading, so the indicator is already gone when the screen
                        // reacts.
                        sendStateEvent(LeagueReviewState.RequestTeamSuccess(response.data))
                    } else {
                        showToast(response.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }

            is LeagueReviewIntent.HandleTeamApply -> {
                showLoading()
                requestData(requestBody = {
                    getApi().handleTeamApplyRecord(intent.handlerTeamApplyRequest)

                }, success = { response: BaseHttpResponse<Boolean> ->
                    hideLoading()
                    if (response.success == true) {
                        sendStateEvent(LeagueReviewState.HandlerTeamApply(response.data))
                    } else {
                        showToast(response.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }
            is LeagueReviewIntent.GenerateSignUpForm ->{
                showLoading(false)
                requestData(requestBody = {
                    getApi().generateSignUpForm(intent.request)!!
                }, success = { response: BaseHttpResponse<String> ->
                    hideLoading()
                    if (response.success == true) {
                        // result may be null when the server reports success without data.
                        sendStateEvent(LeagueReviewState.GenerateSignUpForm(response.data))
                    } else {
                        showToast(response.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
        }
    }

}
