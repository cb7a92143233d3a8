/*
 * Loads and deletes the matches of one league group in response to intents from the screen, and
 * answers with state events. A match-list request runs two API calls. Its first result is read as
 * the pending pre-games and its second as the page of real games. Both lists are joined into one
 * list, pre-games first. A delete request removes one pre-game and reports either a deleted state
 * or the server's error message.
 */
package com.callevex.trac.camera.activity.league.grouplist

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.extension.requestSerialData
import com.callevex.trac.camera.http.request.DeleteAutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.response.GetGameTimeResponse

class LeagueGroupMatchViewModel :
    BaseViewModel<LeagueGroupMatchViewModel.LeagueGroupMatchIntent, LeagueGroupMatchViewModel.LeagueGroupMatchState>() {

    override fun handleIntents(intent: LeagueGroupMatchIntent) {
        when (intent) {
            is LeagueGroupMatchIntent.GetMatchList -> requestSerialData(
                {
                    // The success block reads `it[0]` as this call's result and `it[1]` as the
                    // next call's result, so the two lambdas must stay in this order.
                    getApi().listPreGameOfLeague(intent.request)!!
                }, {
                    getApi().getGameOfLeaguePage(intent.request)!!
                }, success = {
                    val dataList = arrayListOf<GameTimeBean>()
                    var countToSetTimeMatch = 0
                    val preGameResponse = it[0]
                    val realGameResponse = it[1]

                    (preGameResponse.data as List<GameTimeBean>?)?.let { preGames ->
                        countToSetTimeMatch = preGames.size
                        // Pre-games are added before real games, and their count is sent as
                        // `needSetTimeCount`. For example, 3 pre-games and 5 real games give a
                        // list of 8 with a count of 3, so indexes 0 to 2 are the matches that
                        // still need a time.
                        dataList.addAll(preGames)
                    }

                    (realGameResponse.data as GetGameTimeResponse).gameDtoList?.let { realGameList ->
                        dataList.addAll(realGameList)
                    }
                    sendStateEvent(LeagueGroupMatchState.GetMatchList(dataList, countToSetTimeMatch))
                }, fail = {
                    showToast(it?.localizedMessage)
                })

            is LeagueGroupMatchIntent.DeleteMatch -> {
                // Loading is shown before the request starts, and both the success branch and the
                // fail branch hide it again.
                showLoading(true)
                requestData({
                    getApi().deletePreGameOfLeague(
                        DeleteAutoCreateLeagueGroupMatchRequest(
                            intent.preGameId
                        )
                    )!!
                },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // `MatchDeleted` carries no data, so the screen has to decide for
                            // itself what to do after a deletion, for example asking for the list
                            // again.
                            sendStateEvent(LeagueGroupMatchState.MatchDeleted)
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

    /**
     * These are the state events sent back to the view. `GetMatchList` pairs the joined list with
     * the number of leading entries that are pre-games.
     */
    sealed class LeagueGroupMatchState {
        data class GetMatchList(
            val list: List<GameTimeBean>?,
            val needSetTimeCount: Int
        ) : LeagueGroupMatchState()

        object MatchDeleted : LeagueGroupMatchState()
    }

    sealed class LeagueGroupMatchIntent {
        data class GetMatchList(val request: GetGamePageRequest) : LeagueGroupMatchIntent()

        /**
         * The id may be null, and it is passed unchanged into the delete request.
         */
        data class DeleteMatch(val preGameId: Int?) : LeagueGroupMatchIntent()
    }
}
