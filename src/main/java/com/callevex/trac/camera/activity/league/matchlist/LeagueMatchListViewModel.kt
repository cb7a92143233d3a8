/*
 * Turns each intent into one network call through requestData and reports the outcome to observers
 * as a UiState event. GetMatchList emits the page's game list along with the caller's pullUp flag
 * and the server error code. When that call fails, it shows a toast and emits GetMatchListFailed.
 * GetLeagueInfo wraps its call in showLoading/hideLoading and emits the league info on success.
 * The LiveData fields are never written by this intent handling.
 */
package com.callevex.trac.camera.activity.league.matchlist

import androidx.lifecycle.MutableLiveData
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest

class LeagueMatchListViewModel :
    BaseViewModel<LeagueMatchListViewModel.LeagueMatchListIntent, LeagueMatchListViewModel.UiState>() {

    /**
     * 设置比赛游戏时间
     */
    val needSetTimeGroupMatchCount = MutableLiveData(0)
    /**
     * Knockout counterpart of the count above, also starting at 0.
     */
    val needSetTimeKnockoutMatchCount = MutableLiveData(0)

    /**
     * 小组赛状态
     */
    val groupMatchStatus = MutableLiveData<Int>()


    /**
     * Has no initial value, so observers receive nothing until a value is set.
     */
    val createKnockoutMatchClick = MutableLiveData<Int>()

    /**
     * 淘汰赛列表大小
     */
    var knockoutMatchListSize: MutableLiveData<Int> = MutableLiveData()

    override fun handleIntents(intent: LeagueMatchListIntent) {
        when (intent) {
            is LeagueMatchListIntent.GetMatchList -> {
                requestData(
                    {
                        // The !! throws NullPointerException if the API returns null.
                        getApi().getGameOfLeaguePage(intent.request)!!
                    }, true,
                    {
                        // gameDtoList is null whenever data is null; pullUp is passed back
                        // unchanged from the intent.
                        sendStateEvent(
                            UiState.GetMatchList(
                                it.data?.gameDtoList,
                                intent.pullUp,
                                it.errorCode
                            )
                        )
                    },
                    {
                        showToast(it?.localizedMessage)
                        // No hideLoading is needed here because this branch never shows loading.
                        sendStateEvent(UiState.GetMatchListFailed)
                    }
                )
            }

            is LeagueMatchListIntent.GetLeagueInfo -> {
                // Both callbacks below hide loading, so it clears on success and on failure.
                showLoading()
                requestData(
                    {
                        getApi().getLeagueGameReviewInfo(intent.request)!!
                    }, true,
                    {
                        hideLoading()
                        sendStateEvent(UiState.GetLeagueInfo(it.data))
                    },
                    {
                        // Unlike the match list, failure here emits no UiState.
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )
            }
        }
    }

    sealed class UiState {
        data class GetMatchList(
            val gameTimeBeanList: ArrayList<GameTimeBean>?,
            val pullUp: Boolean?,
            val errorCode: String?
        ) : UiState()

        object GetMatchListFailed : UiState()

        data class GetLeagueInfo(val info: LeagueBean?) : UiState()
    }

    sealed class LeagueMatchListIntent {

        /**
         * pullUp defaults to null when the caller omits it.
         */
        data class GetMatchList(
            val request: GetGamePageRequest,
            val pullUp: Boolean? = null
        ) : LeagueMatchListIntent()

        data class GetLeagueInfo(val request: LeagueReviewInfoRequest) : LeagueMatchListIntent()
    }
}
