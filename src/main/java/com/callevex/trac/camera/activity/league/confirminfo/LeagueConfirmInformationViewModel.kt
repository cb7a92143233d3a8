/*
 * Turns three screen intents into network calls and reports each outcome as a one-off state event
 * or a toast. handleIntents shows loading, runs the API call through requestData, and hides
 * loading in both the success and the fail callback before acting on the result. Sign-up and
 * invite-link results emit a state only when the response says success and carries data. The
 * league-info branch emits on success alone, so its state may hold null. Any other outcome shows
 * the server's error message or the exception's message.
 */
package com.callevex.trac.camera.activity.league.confirminfo

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueReportRequest

class LeagueConfirmInformationViewModel:BaseViewModel<LeagueConfirmInformationViewModel.LeagueConfirmInformationIntent,LeagueConfirmInformationViewModel.State>() {



    override fun handleIntents(intent: LeagueConfirmInformationIntent) {
        when (intent) {
            is LeagueConfirmInformationIntent.SignUpIntent -> {
                showLoading()
                requestData(
                    { getApi().signUpLeagueGame(intent.request)!! },
                    success = { response ->
                        hideLoading()
                        if (response.success == true && response.data != null) {
                            //注册成功
                            sendStateEvent(State.SignUpState)
                        } else {
                            // This branch is reached both when success is false or null and when
                            // success is true but data is null.
                            showToast(response.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.localizedMessage)
                    }
                )
            }

            is LeagueConfirmInformationIntent.ChangeSignUpStatusIntent -> {
                // Unlike the other two branches, this one passes false to showLoading.
                showLoading(false)
                // The ChangeSignUpStatusRequest is sent to the league game info endpoint, and the
                // reply becomes LeagueGameInfoState rather than a status change.
                requestData(
                    { getApi().getLeagueGameInfo(intent.request) },
                    success = { response ->
                        hideLoading()
                        if (response.success == true) {
                            //更新数据
                            sendStateEvent(State.LeagueGameInfoState(response.data))
                        } else {
                            // A successful response with null data does not reach here; it is
                            // emitted above as a state with a null bean.
                            showToast(response.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.localizedMessage)
                    }
                )
            }

            is LeagueConfirmInformationIntent.InviteUrlIntent -> {
                showLoading()
                requestData(
                    { getApi().getInviteUrl(intent.inviteUrlRequest) },
                    success = { response ->
                        hideLoading()
                        if (response.success == true && response.data != null) {
                            //获取邀请链接成功
                            sendStateEvent(State.InviteUrlState(response.data!!))
                        } else {
                            showToast(response.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.localizedMessage)
                    }
                )
            }
        }
    }

    /**
     * Each intent overrides toString with a short label, and ChangeSignUpStatusIntent prints as
     * GetLeagueGameInfo to match the call it makes.
     */
    sealed class LeagueConfirmInformationIntent{
        data class SignUpIntent(val request:LeagueReportRequest):LeagueConfirmInformationIntent(){
            override fun toString(): String {
                return "SignUp(request=$request)"
            }
        }

        data class ChangeSignUpStatusIntent(val request:ChangeSignUpStatusRequest):LeagueConfirmInformationIntent(){
            override fun toString(): String {
                return "GetLeagueGameInfo(request=$request)"
            }
        }

        data class InviteUrlIntent(val inviteUrlRequest:InviteMemberRequest):LeagueConfirmInformationIntent(){
            override fun toString(): String {
                return "InviteUrl(inviteUrlRequest=$inviteUrlRequest)"
            }
        }
    }

    /**
     * SignUpState carries no payload, so an observer learns only that sign-up succeeded.
     */
    sealed class State{

        //注册成功
        object SignUpState:State()
        /**
         * leagueBean is nullable because the info branch does not check data before emitting.
         */
        data class LeagueGameInfoState(val leagueBean:LeagueBean?):State(){
            override fun toString(): String {
                return "GetLeagueGameInfo(leagueBean=$leagueBean)"
            }
        }

        /**
         * Always non-null here, since the invite branch builds this state only after checking that
         * data is not null.
         */
        data class InviteUrlState(val inviteUrlBean:InviteUrlBean):State(){
            override fun toString(): String {
                return "InviteUrl(inviteUrlBean=$inviteUrlBean)"
            }
        }
    }
}
