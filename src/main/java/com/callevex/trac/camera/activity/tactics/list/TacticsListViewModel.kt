/*
 * Handles the two tactic-list intents, listing tactics and toggling a tactic's collected flag, in
 * the MVI base view model. Each intent shows loading, calls the API through requestData, and hides
 * loading on both success and failure. A response whose success flag is true becomes a State
 * event, and any other outcome shows a toast with the error message.
 */
package com.callevex.trac.camera.activity.tactics.list

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.CollectResourceRequest
import com.callevex.trac.camera.http.request.QueryTacticRequest

class TacticsListViewModel : BaseViewModel<TacticsListViewModel.TacticsListIntent, TacticsListViewModel.State>() {

    override fun handleIntents(intent: TacticsListIntent) {
        when (intent) {
            is TacticsListIntent.RequestList -> {
                showLoading()
                // The list is sent on even when data is null, so observers must accept a null
                // list.
                requestData({ getApi().listTactics(intent.req) }, success = {
                    hideLoading()
                    if (it?.success == true){
                        sendStateEvent(State.RequestList(it?.data))
                    } else {
                        showToast(it?.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }
            is TacticsListIntent.SwitchCollectTactic -> {
                showLoading()
                requestData({
                    // The Boolean is sent as 1 for collect and 0 for uncollect.
                    getApi().collectResource(CollectResourceRequest(if(intent.collect) 1 else 0, intent.tacticId ,1))
                }, success = {
                    hideLoading()
                    if (it?.success == true) {
                        // Carries the requested id and flag, not values taken from the response.
                        sendStateEvent(State.SwitchCollectTacticSuccess(intent.tacticId, intent.collect))
                    } else {
                        showToast(it?.errorMessage)
                    }
                }, fail = {
                    hideLoading()
                    showToast(it?.message)
                })
            }
        }
    }

    sealed class TacticsListIntent {
        data class RequestList(val req: QueryTacticRequest): TacticsListIntent()
        /**
         * tacticId may be null and is passed unchanged to the request.
         */
        data class SwitchCollectTactic(val tacticId: Int?, val collect: Boolean): TacticsListIntent()
    }

    sealed class State {
        data class RequestList(val list: List<TacticInfoBean>?): State()
        data class SwitchCollectTacticSuccess(val tacticId: Int?, val collect: Boolean): State()
    }
}
