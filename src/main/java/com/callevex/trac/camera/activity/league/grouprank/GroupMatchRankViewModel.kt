/*
 * Turns the screen's two intents into API calls: one fetches a group's rankings and one confirms a
 * submitted order. Each call shows loading and hides it on either outcome. A State is emitted only
 * when the response's success flag is true. Otherwise the server's errorMessage, or the
 * exception's message on failure, is shown as a toast.
 */
package com.callevex.trac.camera.activity.league.grouprank

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.LeagueGroupRankBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ConfirmLeagueGroupRankRequest
import com.callevex.trac.camera.http.request.QueryLeagueGameGroupRequest

class GroupMatchRankViewModel : BaseViewModel<GroupMatchRankViewModel.GroupMatchRankIntent, GroupMatchRankViewModel.State>() {

    sealed class GroupMatchRankIntent {

        //请求用户排名
        data class RequestRankings(val groupId: Int?) : GroupMatchRankIntent()

        data class ConfirmGroupRank(val req: ConfirmLeagueGroupRankRequest) : GroupMatchRankIntent()
    }


    sealed class State {

        /**
         * The list may be null and is forwarded unchanged.
         */
        data class RequestRankingsSuccess(val list: List<LeagueGroupRankBean>?) : State()

        /**
         * Carries no data; it only signals that the server accepted the confirmed ranking.
         */
        object Completed : State()

    }

    override fun handleIntents(intent: GroupMatchRankIntent) {

        when (intent) {
            is GroupMatchRankIntent.RequestRankings -> {
                //请求比赛排名
                showLoading()
                requestData({
                    // The !! turns a null API result into a NullPointerException inside the
                    // request block.
                    getApi().listGroupRankings(QueryLeagueGameGroupRequest(intent.groupId))!!
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // Reached only when success is explicitly true; a null flag takes the
                        // toast path, just as false does.
                        sendStateEvent(State.RequestRankingsSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
            is GroupMatchRankIntent.ConfirmGroupRank -> {
                showLoading()
                requestData({
                    getApi().confirmGroupRankings(intent.req)!!
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // On this state the Activity closes and posts its refresh events, so
                        // nothing else should be queued after it.
                        sendStateEvent(State.Completed)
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
