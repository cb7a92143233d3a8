/*
 * Turns each create-league-match intent into one backend call through requestData, and reports the
 * outcome as a state event or a toast. Every branch shows a loading indicator before the call and
 * hides it first in both the success and fail callbacks, so the two calls stay paired. Results
 * reach observers only through sendStateEvent, and error text goes to showToast. Several branches
 * emit no state at all on failure, so observers must not wait for one.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.GameScheduleCategoryBean
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.GameScheduleTypeRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest

class CreateLeagueMatchViewModel : BaseViewModel<CreateLeagueMatchViewModel.CreateLeagueMatchIntent, CreateLeagueMatchViewModel.CreateLeagueMatchState>() {

    /**
     * 创建比赛意图
     */
    sealed class CreateLeagueMatchIntent {
        /**
         * leagueGameId may be null; it is passed unchanged into CreateLeagueRequest.
         */
        data class RequestTeamList(val leagueGameId: Long?) : CreateLeagueMatchIntent()
        data class GetListGameScheduleCategory(val request: GameScheduleTypeRequest) : CreateLeagueMatchIntent()
        data class CheckPackageInfo(val request: ServiceInfoRequest) : CreateLeagueMatchIntent()
        data class CreateMatch(val request: CreateMatchRequest) : CreateLeagueMatchIntent()
        data class DeleteMatch(val gameId: Long) : CreateLeagueMatchIntent()
    }

    /**
     * 创建比赛状态
     */
    sealed class CreateLeagueMatchState {
        /**
         * teamList is null on the fail path, and also when a successful response carried null
         * data, so null does not mean an empty team list.
         */
        data class RequestTeamListSuccess(val teamList: List<TeamBean>?) : CreateLeagueMatchState()
        data class GetListGameScheduleCategorySuccess(val categoryList: List<GameScheduleCategoryBean>) : CreateLeagueMatchState()
        data class CheckPackageInfoSuccess(val packageServerInfo: PackageServerInfoBean?) : CreateLeagueMatchState()
        object CreateMatchSuccess : CreateLeagueMatchState()
        /**
         * errorCode comes from a response whose success flag was not true; transport failures
         * never produce this state.
         */
        data class CreateMatchFail(val errorCode: String? = null) :CreateLeagueMatchState()
        object DeleteMatchSuccess : CreateLeagueMatchState()
    }


    /**
     * 意图处理
     */
    override fun handleIntents(intent: CreateLeagueMatchIntent) { when (intent) {
        is CreateLeagueMatchIntent.RequestTeamList -> {
            // 请求队伍列表
            showLoading()
            // Both outcomes emit RequestTeamListSuccess, the fail path with null, so the screen
            // gets a team-list state for this intent either way.
            requestData(
                requestBody = {
                    getApi().getLeagueGameTeamList(CreateLeagueRequest(intent.leagueGameId))!!
                },
                success = {
                    hideLoading()
                    sendStateEvent(CreateLeagueMatchState.RequestTeamListSuccess(it.data))
                },
                fail = { error ->
                    hideLoading()
                    sendStateEvent(CreateLeagueMatchState.RequestTeamListSuccess(null))
                    showToast(error?.localizedMessage)
                }
            )
        }

        is CreateLeagueMatchIntent.GetListGameScheduleCategory -> {
            // 获取编制类型数据
            showLoading(true)
            // orEmpty turns null category data into an empty list; a failed request emits no
            // state, only a toast.
            requestData(
                requestBody = {
                    getApi().listGameScheduleCategory(intent.request)!!
                },
                success = {
                    hideLoading()
                    sendStateEvent(CreateLeagueMatchState.GetListGameScheduleCategorySuccess(it.data.orEmpty()))
                },
                fail = { error ->
                    hideLoading()
                    showToast(error?.localizedMessage)
                }
            )

        }

        is CreateLeagueMatchIntent.CheckPackageInfo -> {
            showLoading(true)
            // 检查套餐信息
            requestData(
                requestBody = {
                    getApi().getServiceInfo(intent.request)!!
                },
                success = {
                    hideLoading()
                    if (it.success == true){
                        // A response counts only when success is exactly true; a false or null
                        // flag shows the server message and emits no state.
                        sendStateEvent(CreateLeagueMatchState.CheckPackageInfoSuccess(it.data))
                    }else{
                        showToast(it.errorMessage)
                    }

                },
                fail = { error ->
                    hideLoading()
                    showToast(error?.localizedMessage)
                }
            )
        }

        is CreateLeagueMatchIntent.CreateMatch -> {
            showLoading(true)
            // A transport failure only toasts and sends no CreateMatchFail; that state comes only
            // from a response whose success is not true.
            requestData(
                requestBody = {
                    getApi().saveGameV2(intent.request)!!
                },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(CreateLeagueMatchState.CreateMatchSuccess)
                    } else {
                        // For error code 7039 no toast is shown; any other code, including null,
                        // shows errorMessage. CreateMatchFail is sent with the code in both cases.
                        if (it.errorCode != "7039") {
                            showToast(it.errorMessage)
                        }
                        sendStateEvent(CreateLeagueMatchState.CreateMatchFail(it.errorCode))
                    }
                },
                fail = { error ->
                    hideLoading()
                    showToast(error?.localizedMessage)
                }
            )
        }

        is CreateLeagueMatchIntent.DeleteMatch -> {
            // The game id is wrapped in a CreateMatchRequest for deleteGame. Only success exactly
            // true emits DeleteMatchSuccess; anything else just shows the server message.
            showLoading(true)
            //删除比赛
            requestData(
                requestBody = {
                    getApi().deleteGame(CreateMatchRequest(intent.gameId))!!
                },
                success = {
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(CreateLeagueMatchState.DeleteMatchSuccess)
                    } else {
                        showToast(it.errorMessage)
                    }
                },
                fail = { error ->
                    hideLoading()
                    showToast(error?.localizedMessage)
                }
            )
        }
    } }
}
