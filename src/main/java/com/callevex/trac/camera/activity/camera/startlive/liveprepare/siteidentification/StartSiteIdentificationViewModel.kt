/*
 * Turns the screen's three intents into network calls through requestData and reports the outcomes
 * as State events. Each branch shows a loading indicator first. If the call fails, or the
 * response's success flag is not true, the branch hides the indicator and toasts the error
 * message. Only the scoring-settings branch hides loading on success. The create-video and
 * start-game branches leave it showing and emit a state, either the new video id or Idle, for the
 * screen to act on.
 */
package com.callevex.trac.camera.activity.camera.startlive.liveprepare.siteidentification

import app.event.StartGameEvent
import org.greenrobot.eventbus.EventBus
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest

/**
 * 赛前准备页面的数据处理
 */
class StartSiteIdentificationViewModel : BaseViewModel<StartSiteIdentificationViewModel.StartSiteIdentificationIntent, StartSiteIdentificationViewModel.State>(){

    /**
     * Each intent carries the request object that its branch in handleIntents passes unchanged to
     * the matching API call.
     */
    sealed class StartSiteIdentificationIntent {
        //获取比赛数据
        data class GetScoringSettingData(val request: GamePreDataRequest) : StartSiteIdentificationIntent()

        //开始比赛
        data class StartGame(val startRequest: GameStartRequest) : StartSiteIdentificationIntent()

        //创建视频
        data class CreateVideo(val request: GetVideoListByIdRequest) : StartSiteIdentificationIntent()
    }


    /**
     * These are emitted through sendStateEvent. Loading and toasts go through the base class's
     * separate helpers, not through State.
     */
    sealed class State {
        data class GetScoringSettingDataSuccess(val response: PregameSetUpTeamBean?) : State()

        object Idle : State()

        /**
         * Holds the Int id taken from the createVideo response data.
         */
        data class CreateVideo(val id: Int) : State()
    }

    /**
     * The when covers every subclass of the sealed intent class, so adding a new intent means
     * adding a branch here.
     */
    override fun handleIntents(intent: StartSiteIdentificationIntent) {
        when (intent) {
            is StartSiteIdentificationIntent.CreateVideo -> {
                showLoading(true)
                requestData(
                    requestBody = { getApi().createVideo(intent.request) },
                    success = { response: BaseHttpResponse<Int> ->
                        if (response.success == true && response.data != null) {
                            // This runs only when success is true and data is non-null. A response
                            // with success true but null data falls to the else branch, which
                            // hides loading and toasts errorMessage.
                            sendStateEvent(State.CreateVideo(response.data!!))
                        } else {
                            hideLoading()
                            showToast(response.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.message)
                    }
                )
            }

            is StartSiteIdentificationIntent.StartGame -> {
                showLoading(true)
                requestData(
                    requestBody = { getApi().startGame(intent.startRequest) },
                    success = { response: BaseHttpResponse<Boolean> ->
                        if (response.success == true) {
                            // Subscribers get StartGameEvent before the Idle state arrives. On
                            // success the loading indicator stays visible; only the failure paths
                            // hide it.
                            EventBus.getDefault().post(StartGameEvent)
                            sendStateEvent(State.Idle)

                        } else {
                            hideLoading()
                            showToast(response.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.message)
                    }
                )
            }

            is StartSiteIdentificationIntent.GetScoringSettingData -> {
                showLoading(true)
                // Unlike the other two branches, this passes smartWrapBizError = false, and its
                // fail path shows localizedMessage instead of message.
                requestData(
                    smartWrapBizError = false,
                    requestBody = { getApi().getGamePreData(intent.request)!! },
                    success = { response: BaseHttpResponse<PregameSetUpTeamBean> ->
                        hideLoading()
                        if (response.success == true) {
                            // Only the success flag is checked here, so data may still be null;
                            // the state therefore carries a nullable bean.
                            sendStateEvent(State.GetScoringSettingDataSuccess(response.data))
                        } else {
                            showToast(response.errorMessage)
                        }

                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.localizedMessage)
                    }
                )
            }
        }
    }

}
