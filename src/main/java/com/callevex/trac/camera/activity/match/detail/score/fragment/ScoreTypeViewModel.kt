/*
 * Turns a scoring-settings intent into a pre-game data request for the given game id and reports
 * the result as a state for the fragment. A loading indicator is shown before the call and hidden
 * on both success and failure. A failure shows its message as a toast and emits no state.
 */
package com.callevex.trac.camera.activity.match.detail.score.fragment

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.GamePreDataRequest

class ScoreTypeViewModel : BaseViewModel<ScoreTypeViewModel.ScoreTypeIntent, ScoreTypeViewModel.ScoreTypeState>() {

    override fun handleIntents(intent: ScoreTypeIntent) {
        when (intent) {
            is ScoreTypeIntent.GetScoringSettingData -> {
                showLoading(true)
                requestData(
                    requestBody = {
                        getApi().getGamePreData(GamePreDataRequest(intent.gameId))!!
                    },
                    success = {
                        hideLoading()
                        if (it.success == true) {
                            // A state is emitted only when the response is flagged as a success.
                            // Its data may still be null, and the fragment then ignores it.
                            sendStateEvent(ScoreTypeState.GetScoringSettingDataSuccess(it.data))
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

    sealed class ScoreTypeIntent {
        data class GetScoringSettingData(val gameId: Long) : ScoreTypeIntent()
    }

    sealed class ScoreTypeState {
        /**
         * The response is nullable because the request's data field is passed through unchanged.
         */
        data class GetScoringSettingDataSuccess(val response: PregameSetUpTeamBean?) : ScoreTypeState()
    }
}
