/*
 * Loads a league's ranking: one intent runs two serial API calls, the team list and the group
 * list, and merges them into a single success State. Each response counts only if its success flag
 * is true, so a failed call leaves its list null without failing the whole load. On the fail path
 * the loading indicator is hidden, the error toasted, and Idle sent.
 */
package com.callevex.trac.camera.activity.league.detail.ranking

import android.os.Parcelable
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestSerialData
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest

class LeagueRankingViewModel : BaseViewModel<LeagueRankingViewModel.LeagueRankingIntent, LeagueRankingViewModel.State>(){

    sealed class LeagueRankingIntent{
        data class GetRankData(val request: CreateLeagueRequest, val leagueGameId: Long?): LeagueRankingIntent()
    }

    sealed class State{
        object Idle: State()

        data class GetRankDataSuccess(val leagueBeanList: ArrayList<TeamBean>?, val leagueGroupList: List<LeagueGroupBean>?): State()
    }

    override fun handleIntents(intent: LeagueRankingIntent) {
        when(intent){
            is LeagueRankingIntent.GetRankData ->{
                // Typed as out List<Parcelable> so both requests, with different element types,
                // fit in one array; order matters because the success handler maps index 0 to
                // teams and any other index to groups.
                val requests: Array<suspend () -> BaseHttpResponse<out List<Parcelable>>> = arrayOf(
                    { getApi().getLeagueGameTeamList(intent.request)!! }, { getApi().listLeagueGameGroup(AddLeagueGameGroupRequest(intent.leagueGameId))!! }
                )
                requestSerialData(*requests, success = {
                    var leagueBeanList : ArrayList<TeamBean>? = null
                    var leagueGroupList : ArrayList<LeagueGroupBean>? = null
                    // 第一个请求返回排名列表，第二个返回分组列表
                    it.forEachIndexed { index, response ->
                        if(response.success == true){
                            if(index == 0){
                                // Index 0 is always the team-list call from the array above; any
                                // later index is the group list.
                                leagueBeanList = response.data as ArrayList<TeamBean>?
                            }else{
                                leagueGroupList = response.data as ArrayList<LeagueGroupBean>?
                            }
                        }
                    }
                    sendStateEvent(State.GetRankDataSuccess(leagueBeanList, leagueGroupList))
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                    sendStateEvent(State.Idle)
                })
            }
        }
    }
}
