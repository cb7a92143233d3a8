/*
 * Turns scoring-screen intents into network calls and results for the view. handleIntents picks a
 * branch per ScoringIntent; each branch shows loading, runs an API call through requestData and
 * then either sends a ScoringState to observers or shows a toast with the error text. The
 * start-game branch also posts a StartGameEvent on the default EventBus. No state is kept between
 * requests, so intents can arrive in any order.
 */
package com.callevex.trac.camera.activity.camera.startlive.choosescoring

import org.greenrobot.eventbus.EventBus
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import app.event.StartGameEvent

class ChooseScoringViewModel : BaseViewModel<ChooseScoringViewModel.ScoringIntent, ChooseScoringViewModel.ScoringState>() {


    /**
     * The when over the sealed ScoringIntent needs no else branch, so adding a new intent subclass
     * makes this stop compiling until a branch is written for it.
     */
    override fun handleIntents(intent: ScoringIntent) {
        when (intent) {
            is ScoringIntent.GetScoringSettingData -> {
                showLoading(true)
                // If the response is not marked successful, loading is hidden but no state is sent
                // and no toast is shown, so the screen gets no signal at all.
                requestData(
                    requestBody = {
                        this.getApi().getGamePreData(GamePreDataRequest(intent.gameId))
                    },
                    success = {response ->
                        hideLoading()
                        if(response?.success == true) {
                            // The data is passed through even when null, so observers must handle
                            // a successful response with no setup data.
                            sendStateEvent(ScoringState.GetScoringSettingDataSuccess(response?.data))
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.localizedMessage)
                    }
                )

            }
            is ScoringIntent.StartGame -> {
                showLoading(true)
                requestData(
                    requestBody = {
                        this.getApi().startGame(intent.startRequest)
                    },
                    success = { response ->
                        if(response.success == true) {
                            // Success is compared with true, so a null flag counts as failure.
                            // StartGameEvent goes out on the default dispatcher before the state is
                            // sent, so subscribers hear of the start first.
                            EventBus.getDefault().post(StartGameEvent)
                            // Loading is not hidden on this path, unlike the failure paths below.
                            sendStateEvent(ScoringState.StartGameSuccess)
                        }else{
                            hideLoading()
                            showToast(response.errorMessage)
                        }
                    }, fail = { error ->
                        hideLoading()
                        showToast(error?.message)
                    }
                )
            }
            is ScoringIntent.CreateVideo -> {
                showLoading(true)
                requestData(
                    requestBody = {
                        this.getApi().createVideo(intent.request)
                    },
                    success = { response ->
                        val videoId = response.data
                        if (response.success == true  && videoId != null) {
                            // Both checks must pass. A response with success true but null data
                            // falls to the else branch and toasts errorMessage, which may be null.
                            hideLoading()
                            sendStateEvent(ScoringState.CreateVideo(videoId))
                        }else{
                            hideLoading()
                            showToast(response.errorMessage)
                        }
                    }, fail = {
                        hideLoading()
                        showToast(it?.message)
                    }
                )
            }
        }
    }


    /**
     * Each subclass carries the input for exactly one API call in handleIntents.
     */
    sealed class ScoringIntent {
        data class GetScoringSettingData(val gameId: Long) : ScoringIntent()
        data class StartGame(val startRequest: GameStartRequest) : ScoringIntent()
        data class CreateVideo(val request: GetVideoListByIdRequest) : ScoringIntent()
    }

    /**
     * These are the results the view observes; only the three success outcomes are modelled, and
     * failures reach the user as toasts instead.
     */
    sealed class ScoringState {
        data class GetScoringSettingDataSuccess(val response: PregameSetUpTeamBean?) : ScoringState()
        object StartGameSuccess : ScoringState()
        /**
         * id holds the Int that createVideo returned as data, checked non-null before it is sent.
         */
        data class CreateVideo(val id: Int) : ScoringState()
    }

}
