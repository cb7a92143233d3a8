/*
 * Serves the single league-detail intent: it shows loading, fetches league review info through the
 * shared API, then either emits a State carrying the returned league or toasts the error. Loading
 * is hidden on both paths.
 */
package com.callevex.trac.camera.activity.league.detail

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest

class LeagueDetailViewModel : BaseViewModel<LeagueDetailViewModel.LeagueDetailIntent, LeagueDetailViewModel.State>(){

    sealed class LeagueDetailIntent{
        data class GetLeagueInfo(val request: LeagueReviewInfoRequest): LeagueDetailIntent()
    }


    sealed class State{
        data class GetLeagueInfo(val info: LeagueBean?): State()
    }


    override fun handleIntents(intent: LeagueDetailIntent) {
        when(intent){
            is LeagueDetailIntent.GetLeagueInfo ->{
                showLoading()
                requestData({ getApi().getLeagueGameReviewInfo(intent.request)!! }, true, {
                    hideLoading()
                    // it.data may be null, and State.GetLeagueInfo accepts a null league.
                    sendStateEvent(State.GetLeagueInfo(it.data))
                }, {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }
        }
    }
}
