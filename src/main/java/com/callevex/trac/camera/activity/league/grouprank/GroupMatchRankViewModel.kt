package com.callevex.trac.camera.activity.league.grouprank

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.LeagueGroupRankBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.ConfirmLeagueGroupRankRequest
import com.callevex.trac.camera.http.request.QueryLeagueGameGroupRequest

class GroupMatchRankViewModel : BaseViewModel<GroupMatchRankViewModel.Intent2, GroupMatchRankViewModel.State>() {

    sealed class Intent2 {

        //请求用户排名
        data class RequestRankings(val groupId: Int?) : Intent2()

        data class ConfirmGroupRank(val req: ConfirmLeagueGroupRankRequest) : Intent2()
    }


    sealed class State {

        /**
         * The list may be null; it is passed to the view unchanged.
         */
        data class RequestRankingsSuccess(val list: List<LeagueGroupRankBean>?) : State()

        object Completed : State()

    }

    override fun handleIntents(intent: Intent2) {

        when (intent) {
            is Intent2.RequestRankings -> {
                //请求比赛排名
                showLoading()
                // Both the success and error callbacks hide the loading shown above, so it does
                // not stay up.
                requestData({
                    getApi().listGroupRankings(QueryLeagueGameGroupRequest(intent.groupId))!!
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.RequestRankingsSuccess(it.data))
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
            is Intent2.ConfirmGroupRank -> {
                showLoading()
                requestData({
                    getApi().confirmGroupRankings(intent.req)!!
                }, success = {
                    hideLoading()
                    if (it.success == true) {
                        // Only a confirmed success closes the screen; on failure it stays open so
                        // the ranking can be sent again.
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
