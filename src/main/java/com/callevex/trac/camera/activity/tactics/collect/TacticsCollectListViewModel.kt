/*
 * Turns list and collect-toggle intents into API calls and reports results as state events. Each
 * branch shows a loading indicator, runs the call through requestData, and hides the indicator in
 * both the response and the error callback. A success flag produces a state; otherwise the
 * server's error message or the exception message is shown as a toast.
 */
package com.callevex.trac.camera.activity.tactics.collect

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CollectResourceRequest
import com.callevex.trac.camera.http.request.QueryTacticRequest

class TacticsCollectListViewModel :
    BaseViewModel<TacticsCollectListViewModel.Intent, TacticsCollectListViewModel.State>() {

    override fun handleIntents(intent: Intent) {
        when (intent) {
            is Intent.RequestList -> {
                showLoading()
                requestData({
                    getApi().listTacticCollections(intent.req)
                }, false, { response ->
                    hideLoading()
                    // Only an explicit true counts as success, so a null response falls through to
                    // the toast with a null message.
                    if (response?.success == true) {
                        // The response data is passed on as is and may be null.
                        sendStateEvent(State.RequestList(response?.data))
                    } else {
                        showToast(response?.errorMessage)
                    }
                }, { throwable ->
                    hideLoading()
                    showToast(throwable?.message)
                })
            }

            is Intent.SwitchCollectTactic -> {
                showLoading()
                requestData({
                    // The collect flag becomes 1 when true and 0 when false. For example,
                    // uncollecting tactic 7 sends (0, 7, 1).
                    getApi().collectResource(
                        CollectResourceRequest(
                            if (intent.collect) 1 else 0,
                            intent.tacticId,
                            1
                        )
                    )
                }, false, { response ->
                    hideLoading()
                    if (response?.success == true) {
                        // The state carries the intent's own id and flag, not values from the
                        // response.
                        sendStateEvent(
                            State.SwitchCollectTacticSuccess(
                                intent.tacticId,
                                intent.collect
                            )
                        )
                    } else {
                        showToast(response?.errorMessage)
                    }
                }, { throwable ->
                    hideLoading()
                    showToast(throwable?.message)
                })
            }
        }
    }

    sealed class Intent {
        data class RequestList(val req: QueryTacticRequest) : Intent()
        /**
         * A null tacticId is forwarded unchanged into the request and into the success state.
         */
        data class SwitchCollectTactic(val tacticId: Int?, val collect: Boolean) :
            Intent()
    }

    sealed class State {
        data class RequestList(val list: List<TacticInfoBean?>?) : State()

        data class SwitchCollectTacticSuccess(val tacticId: Int?, val collect: Boolean) :
            State()
    }

}
