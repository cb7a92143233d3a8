/*
 * MVI view model that turns tactic intents into network calls and posts the outcome as state
 * events. handleIntents sends each intent to one of three requests (create, update, or fetch by
 * id) through getApi and requestData. Every branch calls showLoading first and hideLoading in both
 * its success and fail callbacks. A reply whose success is true emits the matching TacticState
 * carrying its possibly null data; otherwise the reply's errorMessage, or the failure's message,
 * is shown as a toast.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.http.response.TacticResponse

class TacticsFormationModel :
    BaseViewModel<TacticsFormationModel.TacticIntent, TacticsFormationModel.TacticState>() {

    /**
     * Inputs fed to handleIntents; create and update carry the full tactic body, while fetch
     * carries only its id.
     */
    sealed class TacticIntent {
        data class CreateTactic(val req: TacticResponse) : TacticIntent()

        data class UpdateTactic(val req: TacticResponse) : TacticIntent()

        data class RequestTactic(val tacticId: Int) : TacticIntent()
    }

    /**
     * Outputs sent through sendStateEvent; resp is nullable because the reply's data may be null
     * even on success.
     */
    sealed class TacticState {
        data class CreateTacticSuccess(val resp: TacticResponse?) : TacticState()

        data class UpdateTacticSuccess(val resp: TacticResponse?) : TacticState()

        data class RequestTactic(val resp: TacticResponse?) : TacticState()
    }

    override fun handleIntents(intent: TacticIntent) {
        when (intent) {
            is TacticIntent.CreateTactic -> {
                showLoading()
                requestData(
                    { getApi().addTactic(intent.req) },
                    success = {
                        hideLoading()
                        if (it?.success == true) {
                            sendStateEvent(TacticState.CreateTacticSuccess(it?.data))
                        } else {
                            // A reply whose success is false or null, including a null reply,
                            // surfaces only as a toast, and no state is emitted.
                            showToast(it?.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    })
            }

            is TacticIntent.UpdateTactic -> {
                showLoading()
                requestData(
                    { getApi().updateTactic(intent.req) },
                    success = {
                        hideLoading()
                        if (it?.success == true) {
                            sendStateEvent(TacticState.UpdateTacticSuccess(it?.data))
                        } else {
                            showToast(it?.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    })
            }

            is TacticIntent.RequestTactic -> {
                showLoading()
                requestData(
                    {
                        // The id is wrapped in a QueryTacticRequest inside the request block, so
                        // it is built only when requestData runs the call.
                        val request = QueryTacticRequest(intent.tacticId)
                        getApi().getTacticInfo(request)
                    },
                    success = {
                        hideLoading()
                        if (it?.success == true) {
                            sendStateEvent(TacticState.RequestTactic(it?.data))
                        } else {
                            showToast(it?.errorMessage)
                        }
                    },
                    fail = {
                        hideLoading()
                        showToast(it?.message)
                    })
            }
        }
    }
}
