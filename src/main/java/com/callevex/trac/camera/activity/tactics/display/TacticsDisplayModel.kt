/*
 * A view model for a tactic display screen: each intent from the view starts one network call
 * through requestData, and the result comes back as a state event or a toast. handleIntents
 * branches on the intent type. Every branch shows loading before the request and hides it in both
 * the success and fail callbacks, so the indicator clears however the call ends. A state is sent
 * only when the response's success flag is true; otherwise the server's errorMessage or the thrown
 * error's message is shown.
 */
package com.callevex.trac.camera.activity.tactics.display

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CollectResourceRequest
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.http.response.TacticResponse

class TacticsDisplayModel  : BaseViewModel<TacticsDisplayModel.TacticsDisplayIntent, TacticsDisplayModel.TacticsDisplayState>() {

    sealed class TacticsDisplayIntent {
        /**
         * 刷新战术信息
         */
        data class RequestTactic(val tacticId: Int) : TacticsDisplayIntent()

        /**
         * 删除战术
         */
        data class DeleteTactic(val tacticId: Int) : TacticsDisplayIntent()


        /**
         * 收藏/ 取消收藏
         */
        data class SwitchCollectTactic(val tacticId : Int?, val collect : Boolean) : TacticsDisplayIntent()
    }

    /**
     * These are the events sent back to the view, at most one for each intent and only after a
     * successful response.
     */
    sealed class TacticsDisplayState {
        data class RequestTactic(val resp: TacticResponse?) : TacticsDisplayState()
        /**
         * This is an object because a deletion reports nothing beyond the fact that it succeeded.
         */
        object TacticDeleted : TacticsDisplayState()
        /**
         * It echoes the intent's own id and flag rather than reading anything from the response,
         * so the view can update its collect state directly.
         */
        data class SwitchCollectTacticSuccess(val tacticId: Int?, val collect : Boolean) : TacticsDisplayState()
    }

    override fun handleIntents(intent: TacticsDisplayIntent) {
        when(intent){
            is TacticsDisplayIntent.RequestTactic -> {
                showLoading()

                requestData(
                    requestBody = {
                        getApi().getTacticInfo(QueryTacticRequest(intent.tacticId))
                    },
                    success = { response ->
                        hideLoading()
                        if(response?.success == true){
                            // The data field may still be null even on success, which is why
                            // RequestTactic carries a nullable TacticResponse.
                            sendStateEvent(TacticsDisplayState.RequestTactic(response?.data))
                        }else{
                            // A success flag that is false or null both land here, and the message
                            // passed to showToast may itself be null.
                            showToast(response?.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.message)
                    }
                )
            }
            is TacticsDisplayIntent.DeleteTactic -> {
                showLoading()
                // The deletion reuses QueryTacticRequest, which carries only the tactic id.
                requestData(
                    requestBody = {
                        getApi().deleteTactic(QueryTacticRequest(intent.tacticId))
                    },
                    success = { response ->
                        hideLoading()
                        if(response?.success == true){
                            sendStateEvent(TacticsDisplayState.TacticDeleted)
                        }else{
                            showToast(response?.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.message)
                    }
                )
            }
            is TacticsDisplayIntent.SwitchCollectTactic -> {
                showLoading()

                requestData(
                    requestBody = {
                        getApi().collectResource(CollectResourceRequest(if(intent.collect) 1 else 0, intent.tacticId, 1))
                    },
                    success = { response ->
                        hideLoading()
                        if(response?.success == true) {
                            sendStateEvent(
                                TacticsDisplayState.SwitchCollectTacticSuccess(intent.tacticId, intent.collect)
                            )
                        }else{
                            showToast(response?.errorMessage)
                        }
                    },
                    fail = { error ->
                        hideLoading()
                        showToast(error?.message)
                    }
                )

            }
        }
    }

}
