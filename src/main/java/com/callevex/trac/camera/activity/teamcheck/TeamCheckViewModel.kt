/*
 * Turns team-application intents into API calls and publishes the results as State events. A fetch
 * reports the record list and error code, or shows a toast and falls back to IdleState on failure.
 * Handling an application shows a loading indicator and emits a result only when the response
 * flags success.
 */
package com.callevex.trac.camera.activity.teamcheck

import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.TeamCheckBean
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.extension.requestData
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.TeamCheckRequest

class TeamCheckViewModel : BaseViewModel<TeamCheckViewModel.TeamCheckIntent, TeamCheckViewModel.State>() {
  sealed class TeamCheckIntent {
    data class GetTeamApply(val request: TeamCheckRequest) : TeamCheckIntent()
    data class HandleTeamApply(val handlerTeamApplyRequest: HandlerTeamApplyRequest) :
      TeamCheckIntent()
  }

  sealed class State {
    object IdleState : State()
    /**
     * The list is null when the response has no data, and errorCode is passed along even when the
     * call succeeds.
     */
    data class GetTeamApply(val list: ArrayList<TeamCheckBean>?, val errorCode: String?) :
      State()

    data class HandlerTeamApply(val result: Boolean?) : State()
  }

  override fun handleIntents(intent: TeamCheckIntent) {
    when (intent) {
      is TeamCheckIntent.GetTeamApply -> {
        requestData(
          requestBody = { getApi().getTeamApplyRecordPage(intent.request) },
          success = { bean ->
            val teamMessageResponse = bean.data
            sendStateEvent(State.GetTeamApply(teamMessageResponse?.applyRecordList, bean.errorCode))
          },
          fail = { err ->
            showToast(err?.message)
            sendStateEvent(State.IdleState)
          })
      }
      is TeamCheckIntent.HandleTeamApply -> {
        // Both callbacks below call hideLoading, so this pairs with it whether the request
        // succeeds or fails.
        showLoading()
        requestData(
          requestBody = { getApi().handleTeamApplyRecord(intent.handlerTeamApplyRequest) },
          success = { bean ->
            hideLoading()
            if (bean.success == true) {
              sendStateEvent(State.HandlerTeamApply(bean.data))
            } else {
              // An unsuccessful response emits no state, so observers keep their previous state
              // and only see the toast.
              showToast(bean.errorMessage)
            }
          },
          fail = { err ->
            hideLoading()
            showToast(err?.message)
          })
      }
    }
  }
}
