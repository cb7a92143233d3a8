/*
 * Turns two screen intents into network calls and reports the results as state events: one submits
 * a batch of team members, the other loads pregame setup data for a game id. Each branch shows a
 * loading indicator before its request and hides it in both the success and fail callbacks, so
 * every outcome clears it. Results reach the screen only through sendStateEvent, wrapped in the
 * matching State subclass, while errors go to toasts.
 */
package com.callevex.trac.camera.activity.camera.startlive.aichoosemember

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.response.BatchAddTeamUserResponse

class AIChooseMemberViewModel : BaseViewModel<AIChooseMemberViewModel.AIChooseMemberIntent, AIChooseMemberViewModel.State>() {
    override fun handleIntents(intent: AIChooseMemberIntent) {
        when (intent) {
            is AIChooseMemberIntent.CreateMember -> {
                showLoading()
                requestData({ getApi().batchAddTeamUsers(intent.info) }, success = { it: BaseHttpResponse<BatchAddTeamUserResponse> ->
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.CreateMember(it.data))
                        CustomToastUtil.showResToast(R.string.football_formation_save_success, type = CustomToastUtil.Type.SUCCEED)
                    } else {
                        showToast(it.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }

            is AIChooseMemberIntent.GetAiGameInfo -> {
                showLoading(true)
                requestData({ getApi().getAiGameInfo(GamePreDataRequest(intent.gameId)) }, success = { it: BaseHttpResponse<PregameSetUpTeamBean> ->
                    hideLoading()
                    if (it.success == true) {
                        sendStateEvent(State.GetAiGameInfo(it.data))
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.localizedMessage)
                })
            }


        }
    }

    sealed class AIChooseMemberIntent {
        data class CreateMember(val info: BatchAddTeamUserRequest) : AIChooseMemberIntent()
        data class GetAiGameInfo(val gameId: Long) : AIChooseMemberIntent()

    }

    /**
     * Both payloads are nullable, so observers must handle an event that carries no data.
     */
    sealed class State {
        data class CreateMember(val resp: BatchAddTeamUserResponse?) : State()
        data class GetAiGameInfo(val response: PregameSetUpTeamBean?) : State()

    }
}
