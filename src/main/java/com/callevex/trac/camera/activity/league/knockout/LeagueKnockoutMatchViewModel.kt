/*
 * Serves a league's knockout match screen by turning each intent into network calls and emitted
 * states. Loading the match list sends one request object to two endpoints and merges the results
 * into a single list, with the games that still need a time placed first. Deleting a match chooses
 * its endpoint from whether the game has a time yet. Loading league info emits the league only
 * when the response succeeds with data. Other outcomes surface as toasts.
 */
package com.callevex.trac.camera.activity.league.knockout

import com.angcyo.tablayout.size
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.extension.requestSerialData
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.DeleteAutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest
import com.callevex.trac.camera.http.response.GetGameTimeResponse

class LeagueKnockoutMatchViewModel : BaseViewModel<LeagueKnockoutMatchViewModel.LeagueKnockoutMatchIntent, LeagueKnockoutMatchViewModel.State>() {

    sealed class State {
        /**
         * needSetTimeCount is how many entries at the front of list came from the pre-game
         * request; with 3 pre-games and 5 scheduled games the list holds 8 and the count is 3.
         */
        data class GetMatchList(val list: List<GameTimeBean>?, val needSetTimeCount: Int) : State()
        /**
         * Carries no data and is sent only after a successful delete.
         */
        object Empty : State()
        object GetMatchListFailed : State()
        data class GetLeagueInfo(val info: LeagueBean?) : State()
    }

    sealed class LeagueKnockoutMatchIntent {
        data class GetMatchList(val request: GetGamePageRequest) : LeagueKnockoutMatchIntent()

        data class DeleteMatch(val gameTimeBean: GameTimeBean) : LeagueKnockoutMatchIntent()

        data class GetLeagueInfo(val request: LeagueReviewInfoRequest) : LeagueKnockoutMatchIntent()
    }

    override fun handleIntents(intent: LeagueKnockoutMatchIntent) {
        when (intent) {
            is LeagueKnockoutMatchIntent.GetMatchList -> {
                // Results are read by position, so this order must match the success block: index
                // 0 is cast to a game list and index 1 to GetGameTimeResponse, and swapping the
                // calls would break both casts.
                requestSerialData(*arrayOf<suspend () -> BaseHttpResponse<out Any>>(
                    suspend {
                        getApi().listPreGameOfLeague(intent.request)!!
                    },
                    suspend {
                        getApi().getGameOfLeaguePage(intent.request)!!
                    }
                ), success = {
                    val list = arrayListOf<GameTimeBean>()
                    var needSetTimeCount = 0
                    // Games from the first request still need a time to be set
                    if (it[0].success == true) {
                        (it[0].data as List<GameTimeBean>?)?.apply {
                            needSetTimeCount = size()
                            list.addAll(this)
                        }
                    }
                    if (it[1].success == true) {
                        (it[1].data as GetGameTimeResponse?)?.apply {
                            this.gameDtoList?.apply {
                                list.addAll(this)
                            }
                        }
                    }
                    sendStateEvent(State.GetMatchList(list, needSetTimeCount))
                }, fail = {
                    showToast(it?.localizedMessage)
                    sendStateEvent(State.GetMatchListFailed)
                })
            }

            is LeagueKnockoutMatchIntent.DeleteMatch -> {
                // The spinner is hidden on both the success and fail paths, so neither path leaves
                // it showing.
                showLoading(true)
                requestData(suspend {
                    // A game without a time is an auto-created pre-game and has its own delete request
                    if (intent.gameTimeBean.gameTime == null) {
                        getApi().deletePreGameOfLeague(DeleteAutoCreateLeagueGroupMatchRequest(intent.gameTimeBean.leagueGamePreGameId))!!
                    } else {
                        getApi().deleteGame(CreateMatchRequest(intent.gameTimeBean.gameId))!!
                    }
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // The list is not reloaded here; Empty only tells the observer that the
                        // delete worked.
                        sendStateEvent(State.Empty)
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
            is LeagueKnockoutMatchIntent.GetLeagueInfo -> {
                requestData(suspend {
                    getApi().getLeagueGameReviewInfo(intent.request)!!
                }, success = {
                    if (it.success == true && it.data != null) {
                        sendStateEvent(State.GetLeagueInfo(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    showToast(it?.localizedMessage)
                })
            }
        }
    }
}
