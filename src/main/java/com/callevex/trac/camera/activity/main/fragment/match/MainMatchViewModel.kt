/*
 * Turns match-screen intents into network calls and publishes their results as state events.
 * handleIntents picks a branch by intent type, and each branch calls requestData with an API call
 * plus success and fail callbacks. The callbacks emit a MatchState via sendStateEvent, show a
 * toast, or both. No state is kept between intents; everything an event needs comes from the
 * intent or the response.
 */
package com.callevex.trac.camera.activity.main.fragment.match

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchViewModel.MatchIntent
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchViewModel.MatchState
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.http.response.GetGameTimeResponse
import com.callevex.trac.camera.http.response.GetLeagueListResponse

class MainMatchViewModel : BaseViewModel<MatchIntent, MatchState>() {

    sealed class MatchIntent {

        data class GetLeagueList(val request: GetLeaguePageRequest) : MatchIntent()

        /**
         * pullUp is not part of the request; it is copied unchanged into the GetMatchList state
         * that answers this intent.
         */
        data class GetMatchList(val request: GetGamePageRequest, val pullUp: Boolean?) :
            MatchIntent()

        data class ChangeSignUpStatus(val request: ChangeSignUpStatusRequest) : MatchIntent()

        /**
         * Carries no data; its branch sends an empty BaseCommonRequest.
         */
        object CheckSignUpAccessIntent : MatchIntent()

    }

    sealed class MatchState {


        /**
         * Both fields can be null, because the success callback reads them through safe calls on
         * the response.
         */
        data class GetLeagueList(
            val leagueBeans: ArrayList<LeagueBean>?,
            val errorCode: String?
        ) :
            MatchState()

        data class GetMatchList(
            val gameTimeBeanList: ArrayList<GameTimeBean>?,
            val pullUp: Boolean?,
            val errorCode: String?
        ) :
            MatchState()

        /**
         * Echoes the request that was sent, and is emitted only after the server confirms the
         * change.
         */
        data class ChangeSignUpStatus(val request: ChangeSignUpStatusRequest) : MatchState()

        data class CheckOwnSignUpListAccess(val result: Boolean) : MatchState()

        /**
         * Carries no detail; the error text goes to a toast instead.
         */
        object LeagueListFailedState : MatchState()

        object GameListFailedState : MatchState()
    }

    override fun handleIntents(intent: MatchIntent) {
        when (intent) {

            is MatchIntent.GetLeagueList -> {
                // A null response still emits GetLeagueList, with a null list and a null
                // errorCode.
                requestData(requestBody = {
                    getApi().getLeagueGamePage(intent.request)
                }, success = {
                    sendStateEvent(MatchState.GetLeagueList(it?.data?.gameDtoList, it?.errorCode))
                }, fail = {
                    showToast(it?.localizedMessage)
                    sendStateEvent(MatchState.LeagueListFailedState)
                })
            }
            is MatchIntent.GetMatchList -> {
                // Here the failure state is emitted before the toast, the reverse of the league
                // branch.
                requestData(
                    requestBody = {
                        getApi().getGamePage(intent.request)
                    }, success = {
                        sendStateEvent(
                            MatchState.GetMatchList(
                                it.data?.gameDtoList, intent.pullUp, it.errorCode
                            )
                        )
                    }, fail = {
                        sendStateEvent(MatchState.GameListFailedState)
                        showToast(it?.localizedMessage)
                    })
            }
            is MatchIntent.ChangeSignUpStatus -> {
                requestData(requestBody = {
                    getApi().changeSignUpStatus(intent.request)
                }, success = {
                    if (it?.data == true) {
                        sendStateEvent(MatchState.ChangeSignUpStatus(intent.request))
                    } else {
                        showToast(it?.errorMessage)
                    }
                }, fail = {
                    showToast(it?.localizedMessage)
                })
            }
            is MatchIntent.CheckSignUpAccessIntent -> {
                // Every outcome emits CheckOwnSignUpListAccess. It is true only when success and
                // data are both true, so success true with data null yields false.
                requestData(requestBody = {
                    getApi().checkOwnSignUpListAccess(BaseCommonRequest())
                }, success = {
                    if (it?.success == true) {
                        sendStateEvent(MatchState.CheckOwnSignUpListAccess(it?.data == true))
                    } else {
                        // A response with success not true gives false, the same as a failed
                        // request.
                        sendStateEvent(MatchState.CheckOwnSignUpListAccess(false))
                    }
                }, fail = {
                    sendStateEvent(MatchState.CheckOwnSignUpListAccess(false))
                })
            }
        }
    }


}
