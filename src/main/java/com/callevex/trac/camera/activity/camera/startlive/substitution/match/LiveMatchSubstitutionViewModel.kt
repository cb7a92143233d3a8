/*
 * Turns substitution and team-member intents into network requests and reports each outcome as a
 * State event or a toast. Every branch follows the same path: it shows a loading indicator and
 * calls the API through requestData. On success it hides the indicator, then checks the response's
 * success flag to either emit a State or toast the server's error message. On fail it hides the
 * indicator and toasts the exception's message. The member branches also carry the caller's
 * homeTeam flag into their State, because the request itself does not say which side it updates.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.http.response.BatchAddTeamUserResponse
import com.callevex.trac.camera.http.response.PregameSettingResponse

class LiveMatchSubstitutionViewModel :
    BaseViewModel<LiveMatchSubstitutionViewModel.LiveMatchSubstitutionIntent, LiveMatchSubstitutionViewModel.State>() {
    sealed class LiveMatchSubstitutionIntent {
        data class GamePreSettingIntent(val req: PregameSettingRequest) : LiveMatchSubstitutionIntent() {
            override fun toString(): String = "GamePreSetting(req=$req)"
        }

        /**
         * Sends the same request type as GamePreSettingIntent to a different endpoint. Both end in
         * SubstitutionSettingSuccess, so an observer cannot tell which call produced the event.
         */
        data class SubstituteInGameIntent(val req: PregameSettingRequest) : LiveMatchSubstitutionIntent() {
            override fun toString(): String = "SubstituteInGame(req=$req)"
        }

        /**
         * 创建成员
         */
        data class CreateMemberIntent(val info: BatchAddTeamUserRequest, val homeTeam: Boolean) : LiveMatchSubstitutionIntent() {
            override fun toString(): String = "CreateMember(info=$info, homeTeam=$homeTeam)"
        }

        /**
         * 修改成员
         */
        data class ModifyMemberIntent(val info: UpdateMemberRequest, val homeTeam: Boolean) : LiveMatchSubstitutionIntent() {
            override fun toString(): String = "ModifyMember(info=$info, homeTeam=$homeTeam)"
        }
    }

    sealed class State {
        /**
         * resp can be null, because the pregame branch forwards it?.data even when the body's data
         * field is absent.
         */
        data class SubstitutionSettingSuccess(val resp: PregameSettingResponse?) : State()
        /**
         * homeTeam is copied from the intent, not read from the server response.
         */
        data class CreateMember(val resp: BatchAddTeamUserResponse?, val homeTeam: Boolean) : State()
        /**
         * Carries the original UpdateMemberRequest rather than response data, because the modify
         * branch never reads the response body.
         */
        data class ModifyMember(val req: UpdateMemberRequest, val homeTeam: Boolean) : State()
    }

    override fun handleIntents(intent: LiveMatchSubstitutionIntent) {
        when (intent) {
            is LiveMatchSubstitutionIntent.GamePreSettingIntent -> {
                showLoading()
                // The check "true == it?.success" treats a null response or a null success flag as
                // failure and routes it to the error toast. hideLoading runs first in both
                // callbacks, so the indicator clears on every outcome.
                requestData({
                    getApi().preSetting(intent.req)
                }, success = {
                    hideLoading()
                    if (true == it?.success) {
                        sendStateEvent(State.SubstitutionSettingSuccess(it?.data))
                    } else {
                        showToast(it?.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }

            is LiveMatchSubstitutionIntent.SubstituteInGameIntent -> {
                showLoading()
                // This is the same flow as the pregame branch, but success and errorMessage are
                // read without safe calls here.
                requestData({
                    getApi().substituteInGame(intent.req)
                }, success = {
                    hideLoading()
                    if (true == it.success) {
                        sendStateEvent(State.SubstitutionSettingSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }

            is LiveMatchSubstitutionIntent.CreateMemberIntent -> {
                showLoading()
                requestData({
                    getApi().batchAddTeamUsers(intent.info)
                }, success = {
                    hideLoading()
                    if (true == it.success) {
                        // The State is emitted before the success toast, so observers update even
                        // if the toast cannot be shown.
                        sendStateEvent(State.CreateMember(it.data, intent.homeTeam))
                        // The fixed success string is shared with the modify branch and is shown
                        // only when the success flag is true.
                        CustomToastUtil.showResToast(
                            R.string.football_formation_save_success,
                            CustomToastUtil.Type.SUCCEED
                        )
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }

            is LiveMatchSubstitutionIntent.ModifyMemberIntent -> {
                showLoading()
                requestData({
                    getApi().modifyTeamUser(intent.info)
                }, success = {
                    hideLoading()
                    if (true == it.success) {
                        // The edited values are echoed back so the observer can apply them to the
                        // side selected by homeTeam.
                        sendStateEvent(State.ModifyMember(intent.info, intent.homeTeam))
                        CustomToastUtil.showResToast(
                            R.string.football_formation_save_success,
                            CustomToastUtil.Type.SUCCEED
                        )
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
