/*
 * Turns three screen intents into API calls through requestData and reports the results as State
 * events. Each call shows a loading indicator first and hides it on both the success and fail
 * paths. Server errors and thrown failures surface as toasts. Only the report-setting request also
 * emits a fail state.
 */
package com.callevex.trac.camera.activity.league.setting

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest

class LeagueReportSettingViewModel :
    BaseViewModel<LeagueReportSettingViewModel.LeagueReportSettingIntent, LeagueReportSettingViewModel.State>() {

    sealed class LeagueReportSettingIntent {
        /**
         * isShare is not sent to the server; it is copied unchanged into
         * LeagueReportSettingSuccess so the screen knows what follows a successful save.
         */
        data class LeagueReportSetting(
            val request: LeagueReportSettingRequest,
            val isShare: Boolean //是否分享
        ) : LeagueReportSettingIntent()

        data class InviteUrl(
            val inviteUrlRequest: InviteMemberRequest
        ) : LeagueReportSettingIntent()

        /**
         * Its ChangeSignUpStatusRequest is passed unchanged to getLeagueGameInfo.
         */
        data class GetLeagueGameInfo(val request: ChangeSignUpStatusRequest) : LeagueReportSettingIntent()
    }

    sealed class State {
        data class LeagueReportSettingSuccess(val isShare: Boolean) : State()
        /**
         * In this view model errorCode is always filled from the response, so it can be null only
         * when the server sends none.
         */
        data class LeagueReportSettingFail(val errorCode: String? = null) : State()

        data class InviteUrl(
            val inviteUrlBean: InviteUrlBean
        ) : State()
        /**
         * leagueBean is nullable because a successful response is forwarded even when its data is
         * null.
         */
        data class GetLeagueGameInfo(val leagueBean: LeagueBean?) : State()
    }

    override fun handleIntents(intent: LeagueReportSettingIntent) {
        when (intent) {
            is LeagueReportSettingIntent.LeagueReportSetting -> {
                // 提交联赛配置
                showLoading(false)
                // The !! makes a null result from getSignUpSetting throw inside the request block
                // instead of reaching the success lambda.
                requestData({
                    getApi().getSignUpSetting(intent.request)!!
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.LeagueReportSettingSuccess(intent.isShare))
                    } else {
                        // no toast for error code 7038, only the fail state is sent
                        if (it.errorCode != "7038") {
                            showToast(it.errorMessage)
                        }
                        // Every unsuccessful response reaches this line, including code 7038, so
                        // the screen can branch on errorCode.
                        sendStateEvent(State.LeagueReportSettingFail(it.errorCode))
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
            is LeagueReportSettingIntent.InviteUrl -> {
                // 获取邀请链接
                showLoading()
                requestData({
                    getApi().getInviteUrl(intent.inviteUrlRequest)
                }, success = {
                    hideLoading()
                    if (it.success == true && it.data != null) {
                        // A successful response with null data takes the else branch and only
                        // shows a toast with errorMessage.
                        sendStateEvent(State.InviteUrl(it.data!!))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
            is LeagueReportSettingIntent.GetLeagueGameInfo -> {
                // 修改报名状态
                showLoading(false)
                requestData({
                    getApi().getLeagueGameInfo(intent.request)
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // Unlike InviteUrl, a null data field is not checked here and is emitted
                        // as a null leagueBean.
                        sendStateEvent(State.GetLeagueGameInfo(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
        }
    }
}
